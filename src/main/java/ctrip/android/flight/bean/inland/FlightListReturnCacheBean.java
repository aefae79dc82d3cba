/*
 * Cache bean for the return-flight list. It holds the chosen outbound leg, the outbound segment
 * list, a recommended round-trip price model and a single-recommendation flag. Each new instance
 * registers itself over the bus. On save, it forwards itself to the same bus save route the
 * outbound list bean uses, under its own save type.
 */
package ctrip.android.flight.bean.inland;

import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;

import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;

import ctrip.android.bus.Bus;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.subbundle.biztype.FlightCommonOrderBizType;
import ctrip.android.flight.subbundle.interfaces.FlightTransitionViewModelInterface;
import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class FlightListReturnCacheBean extends FlightListBaseCacheBean {
    public FlightTransitionViewModelInterface flightTransitionGoViewModel;
    public List<FlightSegmentBaseViewModel> flightSegmentListForGo = new ArrayList<>();
    public FlightRecommendReturnPriceViewModel flightRecommendReturnPriceViewModel = new FlightRecommendReturnPriceViewModel();
    public boolean isSingleRecommendRound = false;

    public FlightListReturnCacheBean() {
        // Runs on every construction, so each instance, including subclass instances, is passed to
        // "flightOrder/setInlandMiddlePageModel" with the application instance as context.
        Bus.callData(CtripBaseApplication.getInstance(), "flightOrder/setInlandMiddlePageModel", this);
    }

    @Override
    public void saveViewData(String orderID, FlightCacheBean bus) {
        super.saveViewData(orderID, bus);
        // The superclass save runs before the bus call. The bus handler is told, through the save
        // type, which conversion to apply from this bean to the target.
        Bus.callData(null, "flightOrder/saveViewData", FlightCommonOrderBizType.SaveType.FlightListReturnCacheBean_To_FlightDetailBaseCacheBean, this, bus, orderID);
    }
}
