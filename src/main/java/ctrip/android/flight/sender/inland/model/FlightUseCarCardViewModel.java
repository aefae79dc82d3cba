/*
 * View model for one airport car card of a flight segment. It holds flight and airport details,
 * the chosen service, address, time, vehicle and contact, prices, coupon data, airport-bus
 * selections and a logParams map for trace logging. The constructor gives every instance field of
 * reference type a non-null default. clone gives the copy its own address, vehicle, contact,
 * coupon and result-list objects. The log methods share logParams, so Title and the default
 * entries reach the Exit trace only if initLogInfo and logLoadInfo ran earlier on the same
 * instance.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightCarContactInformationModel;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;

public class FlightUseCarCardViewModel extends ViewModel {

    //! Common
    public int segmentIndex;
    public TripTypeEnum tripType;
    public FlightSegmentBaseViewModel segmentDetailViewModel;
    public String airlineName;
    public String flightNo;
    public String flightClass;
    public String airportName;
    public String airportShortName;
    public String airportCode;
    public String cityCode;
    public String cityName;
    public String airportTerminalId;
    public String airportTerminal;
    public String departureDate;
    public String departureTime;
    public String arrivalDate;
    public String arrivalTime;

    public int serviceType;
    public FlightUseCarAddressViewModel useCarAddressInfoModel;
    public String useCarDateTime;
    public String earliestUseCarDateTime;               // 最早用车时间
    public String latestUseCarDateTime;                 // 最晚用车时间
    public FlightVehicleInfoModel vehicleInfoModel;
    public FlightCarContactInformationModel carContactInfoModel;
    public String priceMark;
    public ArrayList<FlightVehicleInfoModel> queryResultInfoModelList;
    public boolean isSelected;
    public boolean isFoldable;
    /**
     * initLogInfo reads 1 and 2 to build the Title; any other value adds no suffix.
     */
    public int useCarType;

    // UseCarList
    public String flightDepartDateTime;
    public String flightArriveDateTime;
    public String pickupProductDesc;
    public String couponRemark;
    public String dropoffProductDesc;
    public PriceType oldPrice;
    public PriceType newPrice;
    public FlightVehicleInfoModel lastSelectedVehicleType;

    public boolean isModified;
    public boolean isShowCouponGroup;   //是否展示优惠券投底信息
    public FlightUseCarCouponInfoModel couponInfoModel;
    public String couponDescLabelText;
    public String couponRemarkText;
    public String couponDescDetailText;
    public String jsonString;
    public ArrayList<CtripPassengerModel> passengerList;
    /**
     * Logged as NumDefault in the Load trace and airBusCount as NumChoose in the Exit trace, both
     * only when the vehicle is an airport bus.
     */
    public int validPsgCount;
    public int airBusCount;
    public boolean isForcedCloseCoupon; //true:强制关闭项目优惠券
    //机场巴士
    public boolean isAirBusSoldOut;
    /**
     * clone shares this instance instead of copying it, so cached coupon states are common to a
     * card and its copies.
     */
    public FlightUseCarCouponStateModel couponStateModel;
    public String selectBusLineSkuCode;
    /**
     * Logged as the time instead of useCarDateTime whenever vehicleInfoModel.isAirBus() is true.
     */
    public String selectBusLineBeginTime;
    public static final int FlightUseCarProductType = 999;
    public String airBusUnsupportCouponDesc;
    public String airBusUnSelectAddress;
    public String airBusUnSelectTime;
    public String airBusSelectTimeHint;
    public String airBusSoldOut;
    // LOG
    public String searchParamsString;
    /**
     * One map reused by all four log methods; entries persist across calls until overwritten, and
     * a clone shares the same map.
     */
    public HashMap<String, Object> logParams;

    public FlightUseCarCardViewModel() {
        isSelected = false;
        isFoldable = true;
        tripType = TripTypeEnum.OW;
        segmentDetailViewModel = new FlightSegmentBaseViewModel();
        airlineName = "";
        flightNo = "";
        flightClass = "";
        airportName = "";
        airportCode = "";
        airportShortName = "";
        cityCode = "";
        cityName = "";
        airportTerminalId = "";
        airportTerminal = "";
        departureDate = "";
        departureTime = "";
        arrivalDate = "";
        arrivalTime = "";
        useCarAddressInfoModel = new FlightUseCarAddressViewModel();
        useCarDateTime = "";
        earliestUseCarDateTime = "";
        latestUseCarDateTime = "";
        vehicleInfoModel = new FlightVehicleInfoModel();
        carContactInfoModel = new FlightCarContactInformationModel();
        priceMark = "";
        queryResultInfoModelList = new ArrayList<>();

        //UseCarList
        flightDepartDateTime = "";
        flightArriveDateTime = "";
        pickupProductDesc = "";
        couponRemark = "";
        dropoffProductDesc = "";

        oldPrice = new PriceType();
        newPrice = new PriceType();
        lastSelectedVehicleType = new FlightVehicleInfoModel();

        isModified = false;
        isShowCouponGroup = false;
        couponInfoModel = new FlightUseCarCouponInfoModel();
        couponDescLabelText = "用券享特权接送机立减优惠";
        couponRemarkText = "特权接送机";
        couponDescDetailText = "预订特权接送机可获得优先派单权益，并有机会体验车型升级惊喜";
        jsonString = "";
        passengerList = new ArrayList<>();
        validPsgCount = 0;
        airBusCount = 0;
        isForcedCloseCoupon = false;
        isAirBusSoldOut = false;
        couponStateModel = new FlightUseCarCouponStateModel();
        selectBusLineSkuCode = "";
        selectBusLineBeginTime = "";
        airBusUnsupportCouponDesc = "";
        airBusUnSelectAddress = "";
        airBusUnSelectTime = "";
        airBusSelectTimeHint = "";
        airBusSoldOut = "";
        // LOG
        searchParamsString = "";
        logParams = new HashMap<>();
    }

    /**
     * Starts from the superclass clone, then gives the copy its own address, vehicle, contact and
     * coupon-info objects and a new result list. segmentDetailViewModel and couponStateModel stay
     * shared, as do fields not named here, such as passengerList, oldPrice, newPrice and
     * logParams. On an exception the stack trace is printed and cloneObj is returned as it stands:
     * null if super.clone failed, otherwise a partly copied card.
     */
    @Override
    public FlightUseCarCardViewModel clone() {
        FlightUseCarCardViewModel cloneObj = null;
        try {
            cloneObj = (FlightUseCarCardViewModel) super.clone();
            cloneObj.segmentDetailViewModel = this.segmentDetailViewModel;
            cloneObj.useCarAddressInfoModel = (FlightUseCarAddressViewModel) this.useCarAddressInfoModel.clone();
            cloneObj.vehicleInfoModel = this.vehicleInfoModel.clone();
            cloneObj.carContactInfoModel = this.carContactInfoModel.clone();
            // ArrayList.clone is shallow: the copied list can be resized alone, but its
            // FlightVehicleInfoModel elements are the same objects.
            cloneObj.queryResultInfoModelList = (ArrayList<FlightVehicleInfoModel>) this.queryResultInfoModelList.clone();

            cloneObj.couponInfoModel = this.couponInfoModel.clone();
            cloneObj.couponStateModel = this.couponStateModel;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }

    // 判断是否已填写完成集
    public boolean isFilled() {
        return !carContactInfoModel.phone.isEmpty()
                && !carContactInfoModel.passengerName.isEmpty()
                && !this.vehicleInfoModel.vehicleName.isEmpty()
                && !useCarAddressInfoModel.addressTitle.isEmpty();
    }

    // 返回优惠券与地址组合的状态标识
    public String getCouponStateTag() {
        String result;
        String couponCodeState = (Objects.isNull(this.couponInfoModel) || Objects.isNull(this.couponInfoModel.couponCode) || this.couponInfoModel.couponCode.isEmpty() ? "nullCoupon" : this.couponInfoModel.couponCode);
        String addressState = (Objects.isNull(this.useCarAddressInfoModel) || Objects.isNull(this.useCarAddressInfoModel.addressTitle) || this.useCarAddressInfoModel.addressTitle.isEmpty() ? "nullAddress" : this.useCarAddressInfoModel.addressTitle);
        result = couponCodeState + "_" + addressState;
        return result;
    }

    /**
     * Sets Title to the city name followed by the service word for useCarType 1 or 2, so cityName
     * "A" with type 1 gives "A接机". Any exception is logged and swallowed.
     */
    public void initLogInfo() {
        try {
            String useCarTypeText = "";
            if (this.useCarType == 1) {
                useCarTypeText = "接机";
            } else if (this.useCarType == 2) {
                useCarTypeText = "送机";
            }
            String title = this.cityName + useCarTypeText;
            logParams.put("Title",title);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }
    }

    /**
     * Records the defaults and blanks every Choose key plus AddList and AddChoose, so a repeated
     * load resets earlier choices. Carlist is the vehicle names of queryResultInfoModelList as a
     * JSON array string. CouponDefault is 1 when a coupon code is present and 0 otherwise.
     */
    public void logLoadInfo() {
        try {

            logParams.put("CarDefault", vehicleInfoModel.vehicleName);
            logParams.put("NumDefault", vehicleInfoModel.isAirBus() ? validPsgCount : "");
            logParams.put("CarChoose", "");
            logParams.put("NumChoose", "");
            JSONArray carTypes = new JSONArray();
            for (FlightVehicleInfoModel model : this.queryResultInfoModelList) {
                carTypes.put(model.vehicleName);
            }
            logParams.put("Carlist", carTypes.toString());
            logParams.put("AddList", "");
            logParams.put("AddChoose", "");
            logParams.put("CouponDefault", couponInfoModel.couponCode.isEmpty() ? 0 : 1);
            logParams.put("CouponChoose", "");
            logParams.put("TimeDefault", vehicleInfoModel.isAirBus() ? selectBusLineBeginTime : useCarDateTime);
            logParams.put("TimeChoose", "");
            logParams.put("TriggerType", "Load");
            CtripActionLogUtil.logTrace("o_flt_car_inland_input",logParams);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }

    }
    /**
     * Copies every entry of the given map into logParams, replacing same-key entries; a null map
     * throws inside the try and is only logged.
     */
    public void updateAddressInfo( HashMap<String, Object> addressPointLogMap) {
        try {
            logParams.putAll(addressPointLogMap);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }
    }

    /**
     * Overwrites only the Choose keys, Carlist and TriggerType and keeps the Default and address
     * entries from earlier calls, so the Exit trace reports both initial and final selections.
     */
    public void logExitInfo() {
        try {
            logParams.put("CarChoose", vehicleInfoModel.vehicleName);
            logParams.put("NumChoose", vehicleInfoModel.isAirBus() ? airBusCount : "");
            JSONArray carTypes = new JSONArray();
            for (FlightVehicleInfoModel model : this.queryResultInfoModelList) {
                carTypes.put(model.vehicleName);
            }
            logParams.put("Carlist", carTypes.toString());
            logParams.put("CouponChoose", couponInfoModel.couponCode.isEmpty() ? 0 : 1);
            logParams.put("TimeChoose", vehicleInfoModel.isAirBus() ? selectBusLineBeginTime : useCarDateTime);
            logParams.put("TriggerType", "Exit");
            CtripActionLogUtil.logTrace("o_flt_car_inland_input",logParams);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }
      }
}
