/*
 * Cache bean for the outbound flight list; it adds a filter-class model and extends saving so that
 * its data also reaches the target bean through the bus.
 */
package ctrip.android.flight.bean.inland;

import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;

import ctrip.android.bus.Bus;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.subbundle.biztype.FlightCommonOrderBizType;

public class FlightListGoCacheBean extends FlightListBaseCacheBean {
    public FlightFilterSimpleDataModel filterClassSimpleModel = new FlightFilterSimpleDataModel();

    @Override
    public void saveViewData(String orderID, FlightCacheBean bus) {
        super.saveViewData(orderID, bus);
        // The base save runs first. The "flightOrder/saveViewData" route then gets this bean's
        // save type, this bean as source, the target bean and the order ID, with a null context.
        Bus.callData(null, "flightOrder/saveViewData", FlightCommonOrderBizType.SaveType.FlightListGoCacheBean_TO_FlightDetailBaseCacheBean, this, bus, orderID);
    }
}
