/*
 * Holds one-way flight detail page state and passes trip context on to the round-trip list page.
 * saveViewData first lets the base class copy its own data. Only when the target is a
 * FlightListReturnCacheBean does it then copy trip type, cities, dates, the go transition model,
 * the cabin class filter, the transaction number, tracking data and ticket-support flags.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 * 国内机票单程详情页页面信息cache
 */
public class FlightDetailGoCacheBean extends FlightDetailBaseCacheBean {
    /**
     * 详情页转行ViewModel
     */
    public FlightTransitionViewModel flightTransitionGoViewModel;
    /**
     * 详情页筛选舱位简单筛选数据模型
     */
    public FlightFilterSimpleDataModel inquirePagefilterClassSimpleModel;

    public int mutiplePackageSegmentNo;
    public long flag;

    public FlightDetailGoCacheBean() {
        super();
        flightTransitionGoViewModel = new FlightTransitionViewModel();
        inquirePagefilterClassSimpleModel = new FlightFilterSimpleDataModel();
        // Starts at -1 rather than the int default of 0.
        mutiplePackageSegmentNo = -1;
        flag = 0;
    }

    @Override
    public void saveViewData(String sourcePage, FlightCacheBean sourceData) {
        super.saveViewData(sourcePage, sourceData);
        if (sourceData instanceof FlightListReturnCacheBean) {
            FlightListReturnCacheBean viewData = (FlightListReturnCacheBean) sourceData;
            viewData.tripType = tripType;
            // Cities go through DeepCloneUtil.cloneObject instead of being assigned directly. A
            // null clone result leaves the target's existing city in place.
            Object departCityObj = DeepCloneUtil.cloneObject(departCity);
            if (departCityObj != null) {
                viewData.departCity = (FlightCityModel) departCityObj;
            }
            Object arriveCityObj = DeepCloneUtil.cloneObject(arriveCity);
            if (arriveCityObj != null) {
                viewData.arriveCity = (FlightCityModel) arriveCityObj;
            }
            viewData.departDate = departDate;
            viewData.returnDate = returnDate;
            // The transition model and class filter are assigned by reference, so both caches then
            // point at the same objects.
            viewData.flightTransitionGoViewModel = flightTransitionGoViewModel;
            viewData.flightFilterModel.selectFlightClass = inquirePagefilterClassSimpleModel;
            viewData.flightTransitionGoViewModel = flightTransitionGoViewModel;
            viewData.transactionNo = this.transactionNo;
            viewData.locationCity = locationCity;

            // The target's legacy trace field receives this page's current actionTrace, paired
            // with the same message token.
            viewData.actionTraceModel.actionTraceLegacy = actionTraceModel.actionTrace;
            viewData.actionTraceModel.messageToken = actionTraceModel.messageToken;

            viewData.filterReturnFlightNo = this.filterReturnFlightNo;

            viewData.supportInlandBabyTicketType = this.supportInlandBabyTicketType;
            viewData.supportInlandChildTicketType = this.supportInlandChildTicketType;
            viewData.tempTraceForBooking = this.tempTraceForBooking;
        }
    }
}
