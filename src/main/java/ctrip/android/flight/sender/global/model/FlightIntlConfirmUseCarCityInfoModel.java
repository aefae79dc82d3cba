/*
 * Holds one segment's airport-transfer city entry for the international confirmation page: the
 * product, flight date and number, location text, price text, a validity flag and promotion info.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.viewmodel.common.model.FlightUseCarPromotionInfoModel;
import ctrip.business.ViewModel;

/**
 * IBU 确认页用车城市相关
 */
public class FlightIntlConfirmUseCarCityInfoModel extends ViewModel {
    /**
     * Starts as an empty product model, so a new entry can be read before it is filled.
     */
    public FlightIntlConfirmProductInfoModel productInfoModel = new FlightIntlConfirmProductInfoModel();

    // 航班日期 (20日10:03-11:55)
    public String flightDateTime = "";
    // 用车城市 (用车城市：重庆\磁器口古镇)
    public String useCarLocationSample = "";

    // 航段序号
    public int segmentIndex = 0;

    // 航班号
    public String flightNo = "";
    // 用车产品金额
    public String useCarPriceDesc = "";
    // 是否有效
    public boolean isValid = false;
    // 用车优惠信息
    public FlightUseCarPromotionInfoModel promotionModel = new FlightUseCarPromotionInfoModel();
}
