/*
 * Holds round-trip list page state: the go leg's transition model, received from the one-way
 * detail page, along with a go segment list and a recommended round-trip price model. When the
 * user moves to the round-trip detail page, saveViewData hands over the go transition model by
 * reference. It also fills the return transition's segment list from the flight selected here, so
 * the detail page receives both legs.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内机票往返列表页数据cache
 */
public class FlightListReturnCacheBean extends FlightListBaseCacheBean {

    /**
     * 详情页转行ViewModel
     */
    public FlightTransitionViewModel flightTransitionGoViewModel;
    public List<FlightSegmentTransitionViewModel> flightSegmentListForGo;

    /**
     * 推荐往返模型
     */
    public FlightRecommendReturnPriceViewModel flightRecommendReturnPriceViewModel;

    /**
     * Starts false.
     */
    public boolean isSingleRecommendRound;

    public FlightListReturnCacheBean() {
        super();
        flightTransitionGoViewModel = new FlightTransitionViewModel();
        flightSegmentListForGo = new ArrayList<>();
        flightRecommendReturnPriceViewModel = new FlightRecommendReturnPriceViewModel();
        isSingleRecommendRound = false;
    }

    @Override
    public void saveViewData(String sourcePage, FlightCacheBean sourceData) {
        super.saveViewData(sourcePage, sourceData);
        if (sourceData instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean viewData = (FlightDetailReturnCacheBean) sourceData;
            viewData.flightTransitionGoViewModel = flightTransitionGoViewModel;
            // Only the segment list is replaced. The rest of the target's return transition model
            // stays as its constructor or an earlier assignment left it.
            viewData.flightTransitionReturnViewModel.flightSegmentList = FlightDetailBaseSender.getFlightSegmentListWithSelectFlight(selectedInforItemModel);
        }
    }
}
