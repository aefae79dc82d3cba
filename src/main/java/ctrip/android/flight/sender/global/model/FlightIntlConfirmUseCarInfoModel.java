/*
 * Holds the airport transfer choice for one flight segment on the international confirmation page:
 * the flight and airport details, the chosen address, vehicle, contact, time window, prices and
 * coupon. clone gives a copy whose address, vehicle, contact, vehicle list and coupon are copied,
 * while the segment model stays shared. isFilled tells whether the four required inputs are
 * present, and getUseCarCity picks the city from the segment by useCarType. Both depend on fields
 * set by the caller.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightCarContactInformationModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * IBU 确认页用车相关
 */
public class FlightIntlConfirmUseCarInfoModel extends ViewModel {

    // 是否被选中
    public boolean isSelected = false;
    // 是否折叠
    public boolean isFoldable = true;
    // 行程类型
    public TripTypeEnum tripType = TripTypeEnum.OW;
    // 航空公司名
    public String airlineName = "";
    // 航班号
    public String flightNo = "";
    // 舱位
    public String flightClass = "";
    public String airportName = "";
    public String airportShortName = "";
    public String airportCode = "";
    public String airportTerminalId = "";
    public String airportTerminal = "";
    public String departureDate = "";
    public String departureTime = "";
    public String arrivalDate = "";
    public String arrivalTime = "";
    // 地址信息
    public FlightUseCarAddressViewModel useCarAddressInfoModel = new FlightUseCarAddressViewModel();
    // 用车时间
    public String useCarDateTime = "";
    // 时间范围最早时间
    public String earliestUseCarDateTime = "";
    // 时间范围最晚时间
    public String latestUseCarDateTime = "";
    // 车型信息
    public FlightVehicleInfoModel vehicleInfoModel = new FlightVehicleInfoModel();
    // 联系人信息
    public FlightCarContactInformationModel carContactInfoModel = new FlightCarContactInformationModel();

    // 价格描述
    public String priceMark = "";
    // 车型列表
    public ArrayList<FlightVehicleInfoModel> queryResultInfoModelList = new ArrayList<>();

    // 航班出发时间
    public String flightDepartDateTime = "";
    // 航班到达时间
    public String flightArriveDateTime = "";

    /**
     * These three ints have no initializer, so they start at 0.
     */
    public int segmentIndex;
    public int serviceType;
    public int useCarType;

    // 用车城市 / 车型描述
    public boolean isShowByCity = false;// 按航段展示为false
    public String pickupProductDesc = "";
    public String dropoffProductDesc = "";

    // 原价、现价
    public PriceType oldPrice = new PriceType();
    public PriceType newPrice = new PriceType();

    // 上次选中的车型
    public FlightVehicleInfoModel lastSelectedVehicleType = new FlightVehicleInfoModel();
    /**
     * Starts false; this class only sets the default, and callers set it.
     */
    public boolean isModified = false;

    // 复制地址、车型、联系人、车型列表和优惠券信息，航段信息共用
    @Override
    public FlightIntlConfirmUseCarInfoModel clone() {
        // Stays null if cloning throws, so the method then returns null.
        FlightIntlConfirmUseCarInfoModel flightIntlConfirmUseCarInfoModel = null;
        try {
            flightIntlConfirmUseCarInfoModel = (FlightIntlConfirmUseCarInfoModel) super.clone();
            // The segment model is assigned by reference, so the copy and the original share one
            // segment.
            flightIntlConfirmUseCarInfoModel.segmentDetailViewModel = this.segmentDetailViewModel;
            // The address, vehicle, contact and coupon get their own clones, so editing them in
            // the copy leaves the original unchanged.
            flightIntlConfirmUseCarInfoModel.useCarAddressInfoModel = (FlightUseCarAddressViewModel) this.useCarAddressInfoModel.clone();
            flightIntlConfirmUseCarInfoModel.vehicleInfoModel = this.vehicleInfoModel.clone();
            flightIntlConfirmUseCarInfoModel.carContactInfoModel = this.carContactInfoModel.clone();
            // ArrayList.clone copies only the list, so both models hold the same vehicle objects.
            flightIntlConfirmUseCarInfoModel.queryResultInfoModelList = (ArrayList<FlightVehicleInfoModel>) this.queryResultInfoModelList.clone();
            flightIntlConfirmUseCarInfoModel.couponInfoModel = this.couponInfoModel.clone();
        } catch (Exception e) {
            // Any failure is only printed, and the caller receives null.
            e.printStackTrace();
        }
        return flightIntlConfirmUseCarInfoModel;
    }

    public boolean isFilled() {
        // True only when phone, passenger name, vehicle name and address title are all non-empty;
        // one empty string makes it false.
        return !carContactInfoModel.phone.isEmpty()
                && !carContactInfoModel.passengerName.isEmpty()
                && !vehicleInfoModel.vehicleName.isEmpty()
                && !useCarAddressInfoModel.addressTitle.isEmpty();
    }

    /**
     * Has no initializer, so it starts null and must be set before getUseCarCity is called.
     */
    public FlightSegmentBaseViewModel segmentDetailViewModel;

    // 获取用车城市
    public String getUseCarCity() {
        // With useCarType 1 this gives the segment's arrival city code; any other value, including
        // the default 0, gives the departure city code.
        return this.useCarType == 1 ? this.segmentDetailViewModel.arriveCityCode : this.segmentDetailViewModel.departCityCode;
    }

    public boolean isShowCouponGroup = false;
    public FlightUseCarCouponInfoModel couponInfoModel = new FlightUseCarCouponInfoModel();

    /**
     * These default coupon texts are fixed strings that callers may replace.
     */
    public String couponDescLabelText = "用券享特权接送机立减优惠";
    public String couponRemarkText = "特权接送机";
    public String couponDescDetailText = "预订特权接送机可获得优先派单权益，并有机会体验车型升级惊喜";
}
