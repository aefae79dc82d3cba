/*
 * Holds round-trip detail page state: go and return transition view models and a temporary
 * combined-price model, each created non-null. saveViewData adds nothing beyond the base class, so
 * outgoing data is only what FlightDetailBaseCacheBean copies.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 * 国内机票往返详情页页面信息cache
 */
public class FlightDetailReturnCacheBean extends FlightDetailBaseCacheBean {
    /**
     * 详情页转行ViewModel
     */
    public FlightTransitionViewModel flightTransitionGoViewModel;

    /**
     * 往返详情页转行ViewModel
     */
    public FlightTransitionViewModel flightTransitionReturnViewModel;

    /**
     * 往返组合价,临时组合数据
     */
    public FlightPolicyInfoViewModel flightCombineTempViewModel;

    public int mutiplePackageSegmentNo;

    public FlightDetailReturnCacheBean() {
        super();
        flightTransitionGoViewModel = new FlightTransitionViewModel();
        flightTransitionReturnViewModel = new FlightTransitionViewModel();
        flightCombineTempViewModel = new FlightPolicyInfoViewModel();
        // Starts at -1 rather than the int default of 0.
        mutiplePackageSegmentNo = -1;
    }

    @Override
    public void saveViewData(String sourcePage, FlightCacheBean sourceData) {
        super.saveViewData(sourcePage, sourceData);
    }
}
