/*
 * Holds one-way list page state, including a cabin class filter and low-price alert values. When
 * the user moves to the one-way detail page, saveViewData passes on the selected cabin class
 * filter and builds the detail page's segment list from the chosen flight item.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 * 国内机票单程列表页数据cache
 */
public class FlightListGoCacheBean extends FlightListBaseCacheBean {
    /**
     * 单程列表页筛选舱位简单筛选数据模型
     */
    public FlightFilterSimpleDataModel filterClassSimpleModel;
    /**
     * 低价提醒推送的价格和折扣（从低价关注页进入时带入）
     */
    public String attentionDiscountPrice = "";
    /**
     * Both alert values start as empty strings, not null.
     */
    public String attentionDiscountRate = "";

    public FlightListGoCacheBean() {
        super();
        filterClassSimpleModel = new FlightFilterSimpleDataModel();
    }

    @Override
    public void saveViewData(String sourcePage, FlightCacheBean sourceData) {
        super.saveViewData(sourcePage, sourceData);
        if (sourceData instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean viewData = (FlightDetailGoCacheBean) sourceData;
            viewData.inquirePagefilterClassSimpleModel = flightFilterModel.selectFlightClass;
            // The segment list is derived by FlightDetailBaseSender from selectedInforItemModel,
            // the item chosen on this list and inherited from the base class.
            viewData.flightTransitionGoViewModel.flightSegmentList = FlightDetailBaseSender.getFlightSegmentListWithSelectFlight(selectedInforItemModel);
        }
    }
}
