/*
 * Holds the airport transfer choice for one segment on the international confirmation page:
 * transfer type, flight and airport, time window, address, vehicle, price, coupon, order
 * parameters and the vehicle list as raw JSON. getAirportDisplayInfo is its only method; the other
 * fields are public and set by callers.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarPromotionInfoModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import org.json.JSONArray;

/**
 * initSelected and selected are kept apart, so the first choice can be compared with the current
 * one; selectedVehicleIndex starts at -1, before the first list index.
 */
public class FlightIntlConfirmUseCarSelectInfoModel extends ViewModel {
    // 用车方式(1接机 2送机)
    public int useCarType = 1;
    // 数量描述
    public String priceMark = "";
    // 服务名称
    public String productName = "";
    // 到达时间
    public String flightArriveDateTime = "";
    // 用车时间
    public String useCarDateTime = "";
    // 最早用车时间
    public String earliestUseCarTime = "";
    // 最晚用车时间
    public String latestUseCarTime = "";
    // 机场三字码
    public String airportCode = "";
    // 机场名
    public String airportName = "";
    // 航站楼
    public String airportTerminal = "";
    // 航班日期
    public String flightDateTime = "";
    // 航班号
    public String flightNo = "";

    // 航班序号
    public int segmentIndex = 0;
    // 用车区域
    public String useCarLocation = "";
    // 原始是否选中
    public boolean initSelected = false;
    // 选中
    public boolean selected = false;
    // 产品售价
    public PriceType salePrice = new PriceType();
    // 选中的用车券
    public FlightUseCarCouponInfoModel selectCoupon = new FlightUseCarCouponInfoModel();
    // 用车地址信息
    public FlightUseCarAddressViewModel useCarAddressInfoModel = new FlightUseCarAddressViewModel();
    // 用车特权描述信息
    public FlightUseCarPromotionInfoModel useCarPromotionModel = new FlightUseCarPromotionInfoModel();
    // 选中默认车型 车型(1经济型 2舒适型 3商务型 4SUV/MPV 5豪华型)
    public int vehicleType = 0;
    // 车名
    public String vehicleName = "";
    // 乘坐人数
    public String seatCount = "";
    // 装载数量
    public String carRiageDesc = "";
    /**
     * Starts empty, next to the carRiageDesc text.
     */
    public String carRiageNum = "";
    // 预估时间
    public String estimateTimeRemark = "";
    // 下单参数
    public String responseJsonString = "";
    // 产品类型
    public int serviceType = 0;
    // 扩展类型
    public int extendType = 0;
    // 车辆信息列表json
    public JSONArray jsonVehicleInfoList = new JSONArray();
    // 选择的车辆
    public int selectedVehicleIndex = -1;
    // 机场名（截取至11个字符）+ 航站楼
    public String getAirportDisplayInfo() {
        // The name and terminal are joined with no separator, so a short name and "T2" give the
        // name followed directly by "T2".
        return FlightUtil.parseTextLength(airportName, 11) + airportTerminal;
    }
}
