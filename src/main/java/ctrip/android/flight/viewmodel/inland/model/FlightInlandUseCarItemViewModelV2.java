/*
 * Holds the view state for one car-service option attached to a flight booking, and keeps it in
 * step with an RN page. setup takes a priced product and the booking cache, chooses the flight
 * segment and fare policy on the arrival or departure side, reads the note texts, and fills
 * useCarCardViewModel. The remaining methods read or update that one card. createRNContextObject
 * turns the card into a JSONObject, and parseRNContext writes the page's result back into it, so
 * both must use the same keys and the same meaning for the vehicle and coupon indices.
 * isMatchHistoryRecord decides whether a previously saved item's choice still fits this newly
 * built one.
 */
package ctrip.android.flight.viewmodel.inland.model;

import com.alibaba.fastjson.JSON;

import ctrip.android.flight.business.common.model.FlightXProductNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.common.model.FlightXProductRemarkItemInformationModel;
import ctrip.android.flight.business.common.model.VehicleInformationModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarCardViewModel;
import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new instance is only a placeholder: isValid stays false until setup runs with non-null inputs,
 * and isMatchHistoryRecord rejects any item that is not valid.
 */
public class FlightInlandUseCarItemViewModelV2 {
    public boolean isValid;
    public int tripType;
    /**
     * In setup and selectSegment, 1 selects the arrival side and any other value the departure
     * side. fillUseCarCard instead tests for 2 to select the departure side.
     */
    public int useCarType;
    public int serviceType;
    /**
     * setup replaces this default with the product's own PriceType reference, so changes made
     * through either object are seen by both.
     */
    public PriceType unitPrice;
    public String responseJsonString;
    public String packageString;
    public String logoImgURL;
    /**
     * setup assigns the product's list by reference, so the list is shared rather than copied.
     */
    public ArrayList<FlightXProductRemarkItemInformationModel> remarkList;
    public String airportName;
    public String airportTerminalName;
    public String pickupCarProductDesc;
    public String dropoffCarProductDesc;
    /**
     * Filled from note type 11 and passed to FlightUseCarUtil to derive the default, earliest and
     * latest use-car times for departure-side cars.
     */
    public String useCarTimeRule;
    /**
     * The card that every method after setup reads and writes; it is created once here and then
     * filled in place, never replaced.
     */
    public FlightUseCarCardViewModel useCarCardViewModel;

    /**
     * Empty strings rather than nulls let string fields be read before setup without a null check.
     */
    public FlightInlandUseCarItemViewModelV2() {
        this.isValid = false;
        this.tripType = 0;
        this.useCarType = 1;
        this.serviceType = 1;
        this.unitPrice = new PriceType();
        this.responseJsonString = "";
        this.packageString = "";
        this.logoImgURL = "";
        this.airportName = "";
        this.airportTerminalName = "";
        this.remarkList = new ArrayList<>();
        this.useCarCardViewModel = new FlightUseCarCardViewModel();
        this.pickupCarProductDesc = "";
        this.dropoffCarProductDesc = "";
        this.useCarTimeRule = "";
    }

    /**
     * Either null argument leaves the item untouched and invalid. The segment and policy are
     * picked before any field is written, so the choice depends only on the product's extendType,
     * the trip type and selectedGoDataService. The note list is applied before the card is filled
     * because fillUseCarCard reads pickupCarProductDesc, dropoffCarProductDesc and useCarTimeRule.
     */
    public void setup(FlightXProductPriceInfomationModel xProductPriceInfomationModel, FlightDetailBaseCacheBean cacheBean, boolean selectedGoDataService, ArrayList<FlightXProductNoteInformationModel> noteInfomationModelList) {
        if (xProductPriceInfomationModel == null)
            return;

        if (cacheBean == null)
            return;

        FlightSegmentBaseViewModel selectedSegmentDetailModel = selectSegment(xProductPriceInfomationModel.extendType, selectedGoDataService, cacheBean);
        FlightPolicyInfoViewModel selectedPolicyModel = selectPolicy(xProductPriceInfomationModel.extendType, selectedGoDataService, cacheBean);


        // The item is marked valid before the segment is dereferenced below. For a trip type other
        // than OW or RT the selected segment is null.
        this.isValid = true;
        this.tripType = xProductPriceInfomationModel.tripType;
        this.useCarType = xProductPriceInfomationModel.extendType;
        this.serviceType = xProductPriceInfomationModel.serviceType;
        this.unitPrice = xProductPriceInfomationModel.unitPrice;
        this.responseJsonString = xProductPriceInfomationModel.responseJsonString;
        this.packageString = xProductPriceInfomationModel.packageString;
        this.logoImgURL = xProductPriceInfomationModel.logoImgURL;
        this.remarkList = xProductPriceInfomationModel.remarkList;

        // useCarType was set from extendType on the line above, so this uses the same side that
        // selectSegment picked.
        this.airportName = (this.useCarType == 1 ? selectedSegmentDetailModel.arrivalAirport4Display : selectedSegmentDetailModel.departureAirport4Display);
        this.airportTerminalName = (this.useCarType == 1 ? selectedSegmentDetailModel.arrivalTerminal4Display : selectedSegmentDetailModel.departureTerminal4Display);

        applyNoteInfo(noteInfomationModelList);

        fillUseCarCard(selectedSegmentDetailModel, selectedPolicyModel, cacheBean);
    }

    /**
     * Only OW and RT are handled; for any other trip type both candidates stay null and null is
     * returned. Each segment list must be non-empty for the case that reads it.
     */
    private FlightSegmentBaseViewModel selectSegment(int useCarType, boolean selectedGoDataService, FlightDetailBaseCacheBean cacheBean) {
        FlightSegmentBaseViewModel arrivalDetailModel = null;
        FlightSegmentBaseViewModel departureDetailModel = null;

        List<FlightSegmentOrderViewModel> flightSegmentListGo = cacheBean.flightDetailViewModel4Order.flightSegmentListForGo;
        List<FlightSegmentOrderViewModel> flightSegmentListReturn = cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn;
        // Example: RT with selectedGoDataService true and useCarType 1 returns the last segment of
        // the return list; with the flag false it returns the last segment of the go list. For OW,
        // type 1 gives the last go segment and other types the first.
        switch (cacheBean.tripType) {
            case OW:
                arrivalDetailModel = flightSegmentListGo.get(flightSegmentListGo.size() - 1);
                departureDetailModel = flightSegmentListGo.get(0);
                break;
            case RT:
                if (selectedGoDataService) {
                    arrivalDetailModel = flightSegmentListReturn.get(flightSegmentListReturn.size() - 1);
                    departureDetailModel = flightSegmentListGo.get(0);
                } else {
                    arrivalDetailModel = flightSegmentListGo.get(flightSegmentListGo.size() - 1);
                    departureDetailModel = flightSegmentListReturn.get(0);
                }
                break;
        }
        return (useCarType == 1) ? arrivalDetailModel : departureDetailModel;
    }

    /**
     * Follows the same side rules as selectSegment, so the policy and the segment always come from
     * the same leg. For OW both sides share the go policy, and for any trip type other than OW or
     * RT null is returned.
     */
    private FlightPolicyInfoViewModel selectPolicy(int useCarType, boolean selectedGoDataService, FlightDetailBaseCacheBean cacheBean) {
        FlightPolicyInfoViewModel arrivalPolicyModel = null;
        FlightPolicyInfoViewModel departurePolicyModel = null;

        switch (cacheBean.tripType) {
            case OW:
                arrivalPolicyModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
                departurePolicyModel = arrivalPolicyModel;
                break;
            case RT:
                if (selectedGoDataService) {
                    arrivalPolicyModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
                    departurePolicyModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
                } else {
                    arrivalPolicyModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
                    departurePolicyModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
                }
                break;
        }

        return (useCarType == 1) ? arrivalPolicyModel : departurePolicyModel;
    }

    /**
     * Only note types 7, 8 and 11 are used and all others are ignored. If a type repeats, the last
     * entry in the list wins. A type that is absent leaves its field at its previous value.
     */
    private void applyNoteInfo(ArrayList<FlightXProductNoteInformationModel> noteInfomationModelList) {
        for (FlightXProductNoteInformationModel xProductNoteInformationModel : noteInfomationModelList) {
            switch (xProductNoteInformationModel.noteType) {
                case 7: {
                    this.pickupCarProductDesc = xProductNoteInformationModel.noteContent;
                }
                break;
                case 8: {
                    this.dropoffCarProductDesc = xProductNoteInformationModel.noteContent;
                }
                break;
                case 11: {
                    this.useCarTimeRule = xProductNoteInformationModel.noteContent;
                }
                break;
                default:
                    break;
            }
        }

    }

    /**
     * Recounts against the card's stored departure time, so it only gives a meaningful count after
     * fillUseCarCard has set flightDepartDateTime.
     */
    public void updateValidPsgCount(ArrayList<CtripPassengerModel> passengerModels) {
        useCarCardViewModel.validPsgCount = getAdultAndChildNum(passengerModels, useCarCardViewModel.flightDepartDateTime);
    }

    private void fillUseCarCard(FlightSegmentBaseViewModel segmentDetailViewModel, FlightPolicyInfoViewModel policyModel, FlightDetailBaseCacheBean cacheBean) {
        useCarCardViewModel.segmentDetailViewModel = segmentDetailViewModel;
        useCarCardViewModel.tripType = cacheBean.tripType;
        useCarCardViewModel.useCarType = useCarType;
        useCarCardViewModel.serviceType = serviceType;
        // segmentIndex receives this item's product tripType, not the cache's trip type that was
        // written two lines above.
        useCarCardViewModel.segmentIndex = this.tripType;
        useCarCardViewModel.jsonString = this.responseJsonString;

        useCarCardViewModel.pickupProductDesc = pickupCarProductDesc;
        useCarCardViewModel.dropoffProductDesc = dropoffCarProductDesc;

        useCarCardViewModel.airlineName = segmentDetailViewModel.airlineName4Display;
        useCarCardViewModel.flightNo = segmentDetailViewModel.flightNo;

        // Type 2 copies the departure-side airport, city and terminal; every other type copies the
        // arrival side.
        if (useCarType == 2) {
            useCarCardViewModel.airportName = segmentDetailViewModel.departureAirport4Display;
            useCarCardViewModel.airportShortName = segmentDetailViewModel.departureAirportShortName;
            useCarCardViewModel.airportCode = segmentDetailViewModel.departureAirportCode;
            useCarCardViewModel.cityCode = segmentDetailViewModel.departCityCode;
            useCarCardViewModel.cityName = segmentDetailViewModel.departCityName;

            useCarCardViewModel.airportTerminalId = segmentDetailViewModel.departureTerminalID;
            useCarCardViewModel.airportTerminal = segmentDetailViewModel.departureTerminal4Display;
        } else {
            useCarCardViewModel.airportName = segmentDetailViewModel.arrivalAirport4Display;
            useCarCardViewModel.airportShortName = segmentDetailViewModel.arrivalAirportShortName;
            useCarCardViewModel.airportCode = segmentDetailViewModel.arrivalAirportCode;
            useCarCardViewModel.cityCode = segmentDetailViewModel.arriveCityCode;
            useCarCardViewModel.cityName = segmentDetailViewModel.arriveCityName;

            useCarCardViewModel.airportTerminalId = segmentDetailViewModel.arrivalTerminalID;
            useCarCardViewModel.airportTerminal = segmentDetailViewModel.arrivalTerminal4Display;
        }

        // Depends on the policy chosen by selectPolicy having a flight grade with a non-null class
        // grade.
        useCarCardViewModel.flightClass = policyModel.flightGradeModel.classGrade.name();
        useCarCardViewModel.arrivalDate = segmentDetailViewModel.arrivalDate4Display;
        useCarCardViewModel.arrivalTime = segmentDetailViewModel.arrivalTime4Display;

        // This arrival time is the default for every type; the block below replaces it when
        // useCarType is 2.
        useCarCardViewModel.useCarDateTime = segmentDetailViewModel.arriveDateTime;

        useCarCardViewModel.flightDepartDateTime = segmentDetailViewModel.departDateTime;
        useCarCardViewModel.flightArriveDateTime = segmentDetailViewModel.arriveDateTime;
        useCarCardViewModel.departureDate = segmentDetailViewModel.departureDate4Display;
        useCarCardViewModel.departureTime = segmentDetailViewModel.departureTime4Display;


        // For type 2 the time is derived from the flight's departure and useCarTimeRule, then
        // raised to the earliest allowed time if it comes before it. Example: if the default works
        // out before the earliest time, compareTo returns a positive value and the earliest time
        // is used. Both strings must parse through DateUtil, because compareTo is called on the
        // parsed earliest Calendar.
        if (useCarType == 2) {
            String departDateTime = segmentDetailViewModel.departDateTime;
            useCarCardViewModel.useCarDateTime = FlightUseCarUtil.getDefaultUseCarTime(departDateTime, useCarTimeRule);

            useCarCardViewModel.earliestUseCarDateTime = FlightUseCarUtil.getEarliestUseCarTime(departDateTime, useCarTimeRule);
            useCarCardViewModel.latestUseCarDateTime = FlightUseCarUtil.getLatestUseCarTime(departDateTime, useCarTimeRule);
            Calendar earliestUseCarDateTime = DateUtil.getCalendarByDateTimeStr(useCarCardViewModel.earliestUseCarDateTime);
            Calendar useCarDateTime = DateUtil.getCalendarByDateTimeStr(useCarCardViewModel.useCarDateTime);
            if (earliestUseCarDateTime.compareTo(useCarDateTime) > 0) {
                useCarCardViewModel.useCarDateTime = useCarCardViewModel.earliestUseCarDateTime;
            }
        }

        // The contact name comes from the first passenger, so passengerListV2 must hold at least
        // one entry when setup runs.
        useCarCardViewModel.carContactInfoModel.passengerName = FlightPersonUtil.getPassengerUseNameForInland(cacheBean.flightOrderViewModel.passengerListV2.get(0));
        useCarCardViewModel.carContactInfoModel.phone = cacheBean.flightOrderViewModel.contactMobile;

        useCarCardViewModel.validPsgCount = getAdultAndChildNum(cacheBean.flightOrderViewModel.passengerListV2, useCarCardViewModel.flightDepartDateTime);
        // Seat count starts equal to the adult-and-child count; parseRNContext may later replace
        // it with the page's seatCount.
        useCarCardViewModel.airBusCount = useCarCardViewModel.validPsgCount;
    }

    /**
     * Adds one for each of the two tests a passenger passes, with both judged against
     * departDatetime. Example: two adults, one child and one passenger who passes neither test
     * give 3. An empty list gives 0.
     */
    protected int getAdultAndChildNum(ArrayList<CtripPassengerModel> passengerViewModels, String departDatetime) {
        int count = 0;
        for (CtripPassengerModel passengerViewModel : passengerViewModels) {
            if (FlightPersonUtil.isAdultPerson(passengerViewModel, departDatetime))
                count++;
            if (FlightPersonUtil.isChildPerson(passengerViewModel, departDatetime))
                count++;
        }
        return count;
    }

    public boolean isSelected() {
        return useCarCardViewModel.isSelected;
    }

    /**
     * Every check must pass for a match. Both items must be valid, the saved item must be
     * selected, and flight number, departure and arrival times, airport code and terminal ID must
     * all be equal. Seat-based vehicles also need an unchanged passenger count. The string fields
     * are compared with equals on this item's values, so they must be non-null here.
     */
    public boolean isMatchHistoryRecord(FlightInlandUseCarItemViewModelV2 recordViewModel, ArrayList<CtripPassengerModel> passengerViewModels) {
        if (!this.isValid || !recordViewModel.isValid)
            return false;

        if (!recordViewModel.isSelected())
            return false;

        if (!useCarCardViewModel.flightNo.equals(recordViewModel.useCarCardViewModel.flightNo))
            return false;

        if (!useCarCardViewModel.flightDepartDateTime.equals(recordViewModel.useCarCardViewModel.flightDepartDateTime))
            return false;

        if (!useCarCardViewModel.flightArriveDateTime.equals(recordViewModel.useCarCardViewModel.flightArriveDateTime))
            return false;

        if (!useCarCardViewModel.airportCode.equals(recordViewModel.useCarCardViewModel.airportCode))
            return false;

        if (!useCarCardViewModel.airportTerminalId.equals(recordViewModel.useCarCardViewModel.airportTerminalId))
            return false;

        // Rejects the saved choice when DateUtil.calcTwoDateTime, taken from its use-car time to
        // the current time, is below 30.
        if (DateUtil.calcTwoDateTime(recordViewModel.useCarCardViewModel.useCarDateTime, DateUtil.getCurrentTime()) < 30)
            return false;

        // For a vehicle that isAirBus, the saved validPsgCount must equal a fresh count of the
        // given passengers. Example: a saved count of 3 against 2 current adults and children
        // fails.
        if (recordViewModel.useCarCardViewModel.vehicleInfoModel.isAirBus()) {
            int currentAdultAndChildNum = getAdultAndChildNum(passengerViewModels, useCarCardViewModel.flightDepartDateTime);
            if (!(currentAdultAndChildNum == recordViewModel.useCarCardViewModel.validPsgCount)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Both indices start at -1 and stay -1 when nothing matches, which tells the page that nothing
     * is selected. Each uses indexOf on the matching element and keeps the last match found in the
     * loop.
     */
    public JSONObject createRNContextObject(int index, FlightCityModel cityModel, ArrayList<FlightUseCarCouponInfoModel> xCouponInfoList) {
        int selectedVehicleIndex = -1;
        int selectedXCouponIndex = -1;

        for (FlightUseCarCouponInfoModel flightUseCarCouponInfoViewModel : xCouponInfoList) {
            // Compares by coupon code, so the card's coupon must have a non-null code only where
            // the list's codes are non-null; the list entry's code is the receiver of equals.
            if (flightUseCarCouponInfoViewModel.couponCode.equals(useCarCardViewModel.couponInfoModel.couponCode)) {
                selectedXCouponIndex = xCouponInfoList.indexOf(flightUseCarCouponInfoViewModel);
            }
        }

        for (FlightVehicleInfoModel flightVehicleInfoModel : useCarCardViewModel.queryResultInfoModelList) {
            // Vehicles are matched by vehicleType alone, so this index points into the same
            // queryResultInfoModelList that is serialized below as vehicleInfoList.
            if (flightVehicleInfoModel.vehicleType == useCarCardViewModel.vehicleInfoModel.vehicleType) {
                selectedVehicleIndex = useCarCardViewModel.queryResultInfoModelList.indexOf(flightVehicleInfoModel);
            }
        }

        JSONObject result = new JSONObject();

        JSONObject segmentInfo = new JSONObject();
        // The nested object is attached before it is filled; the code relies on putToJSON storing
        // the object reference so that later puts still appear in the result.
        FlightCommUtil.putToJSON(result, "segmentInfo", segmentInfo);
        FlightCommUtil.putToJSON(segmentInfo, "flightNo", useCarCardViewModel.segmentDetailViewModel.flightNo);
        FlightCommUtil.putToJSON(segmentInfo, "flightClass", useCarCardViewModel.flightClass);
        FlightCommUtil.putToJSON(segmentInfo, "departCityID", useCarCardViewModel.segmentDetailViewModel.departCityId);
        FlightCommUtil.putToJSON(segmentInfo, "departCityName", useCarCardViewModel.segmentDetailViewModel.departCityName);
        FlightCommUtil.putToJSON(segmentInfo, "departAirportCode", useCarCardViewModel.segmentDetailViewModel.departureAirportCode);
        FlightCommUtil.putToJSON(segmentInfo, "departTerminalName", useCarCardViewModel.segmentDetailViewModel.departureTerminal4Display);
        FlightCommUtil.putToJSON(segmentInfo, "departTerminalID", useCarCardViewModel.segmentDetailViewModel.departureTerminalID);
        FlightCommUtil.putToJSON(segmentInfo, "arriveCityID", useCarCardViewModel.segmentDetailViewModel.arriveCityId);
        FlightCommUtil.putToJSON(segmentInfo, "arriveCityName", useCarCardViewModel.segmentDetailViewModel.arriveCityName);
        FlightCommUtil.putToJSON(segmentInfo, "arriveAirportCode", useCarCardViewModel.segmentDetailViewModel.arrivalAirportCode);
        FlightCommUtil.putToJSON(segmentInfo, "arriveTerminalName", useCarCardViewModel.segmentDetailViewModel.arrivalTerminal4Display);
        FlightCommUtil.putToJSON(segmentInfo, "arriveTerminalID", useCarCardViewModel.segmentDetailViewModel.arrivalTerminalID);
        FlightCommUtil.putToJSON(segmentInfo, "departDateTime", useCarCardViewModel.segmentDetailViewModel.departDateTime);
        FlightCommUtil.putToJSON(segmentInfo, "arriveDateTime", useCarCardViewModel.segmentDetailViewModel.arriveDateTime);

        JSONObject superBusInfo = new JSONObject();
        FlightCommUtil.putToJSON(result, "superBusInfo", superBusInfo);
        FlightCommUtil.putToJSON(superBusInfo, "beginTime", useCarCardViewModel.selectBusLineBeginTime);
        FlightCommUtil.putToJSON(superBusInfo, "lineSkuCode", useCarCardViewModel.selectBusLineSkuCode);
        FlightCommUtil.putToJSON(superBusInfo, "seatCount", useCarCardViewModel.airBusCount);

        FlightCommUtil.putToJSON(result, "adultAndChildCount", useCarCardViewModel.validPsgCount);

        JSONArray vehicleInfoList = new JSONArray();
        FlightCommUtil.putToJSON(result, "selectedVehicleIndex", selectedVehicleIndex);
        FlightCommUtil.putToJSON(result, "vehicleInfoList", vehicleInfoList);

        // Each vehicle is converted with fastjson and reparsed as an org.json object. On a
        // JSONException an empty object is still added, so the array keeps one entry per vehicle
        // and selectedVehicleIndex stays aligned with it.
        for (FlightVehicleInfoModel flightVehicleInfoModel : useCarCardViewModel.queryResultInfoModelList) {
            JSONObject flightVehicleInfoJSON;
            try {
                String flightVehicleInfoModelJsonString = JSON.toJSONString(flightVehicleInfoModel);
                flightVehicleInfoJSON = new JSONObject(flightVehicleInfoModelJsonString);
            } catch (JSONException e) {
                flightVehicleInfoJSON = new JSONObject();
                e.printStackTrace();
            }
            vehicleInfoList.put(flightVehicleInfoJSON);
        }

        JSONObject useCarAddressInfo = new JSONObject();
        FlightCommUtil.putToJSON(result, "useCarAddress", useCarAddressInfo);
        FlightCommUtil.putToJSON(useCarAddressInfo, "cityName", useCarCardViewModel.useCarAddressInfoModel.cityName);
        FlightCommUtil.putToJSON(useCarAddressInfo, "addressTitle", useCarCardViewModel.useCarAddressInfoModel.addressTitle);
        FlightCommUtil.putToJSON(useCarAddressInfo, "addressDetail", useCarCardViewModel.useCarAddressInfoModel.addressDetail);
        FlightCommUtil.putToJSON(useCarAddressInfo, "latitude", useCarCardViewModel.useCarAddressInfoModel.latitude);
        FlightCommUtil.putToJSON(useCarAddressInfo, "longitude", useCarCardViewModel.useCarAddressInfoModel.longitude);
        FlightCommUtil.putToJSON(useCarAddressInfo, "encryptLocation", useCarCardViewModel.useCarAddressInfoModel.encryptLocation);

        FlightCommUtil.putToJSON(result, "id", index);
        FlightCommUtil.putToJSON(result, "useCarType", useCarType);
        // City name and code come from the cityModel argument, not from the card's cityName and
        // cityCode set in fillUseCarCard.
        FlightCommUtil.putToJSON(result, "cityName", cityModel.cityName);
        FlightCommUtil.putToJSON(result, "useCarDateTime", useCarCardViewModel.useCarDateTime);
        FlightCommUtil.putToJSON(result, "tripType", tripType);
        // serviceType is always written as the constant 1, whatever the field holds.
        FlightCommUtil.putToJSON(result, "serviceType", 1);
        FlightCommUtil.putToJSON(result, "selected", useCarCardViewModel.isSelected);
        FlightCommUtil.putToJSON(result, "cityCode", cityModel.cityCode);
        FlightCommUtil.putToJSON(result, "airportCode", useCarCardViewModel.airportCode);
        FlightCommUtil.putToJSON(result, "airportName", useCarCardViewModel.airportName);
        FlightCommUtil.putToJSON(result, "airportTerminal", useCarCardViewModel.airportTerminal);
        // Type 1 sends the flight's arrival time and every other type its departure time, matching
        // the side rules used in setup.
        FlightCommUtil.putToJSON(result, "flightDateTime", useCarType == 1 ? useCarCardViewModel.flightArriveDateTime : useCarCardViewModel.flightDepartDateTime);
        FlightCommUtil.putToJSON(result, "priceMark", useCarCardViewModel.priceMark);
        FlightCommUtil.putToJSON(result, "earliestUseCarTime", useCarCardViewModel.earliestUseCarDateTime);
        FlightCommUtil.putToJSON(result, "latestUseCarTime", useCarCardViewModel.latestUseCarDateTime);
        FlightCommUtil.putToJSON(result, "xCouponIndex", selectedXCouponIndex);
        FlightCommUtil.putToJSON(result, "responseJsonString", useCarCardViewModel.jsonString);
        return result;
    }

    /**
     * The page's result overwrites the card in place. The address, use-car time, bus data and
     * priceMark are assigned without a presence check, while selected is applied only when
     * present. The vehicle list is rebuilt before the vehicle index is applied, and the vehicle is
     * chosen before the seat-vehicle coupon rule below reads it.
     */
    public void parseRNContext(JSONObject rnResultContentJSON, ArrayList<FlightUseCarCouponInfoModel> couponInfoModelList) {
        Boolean isSelect = FlightCommUtil.getFromJSON(rnResultContentJSON, "selected", Boolean.class);
        if (isSelect != null)
            useCarCardViewModel.isSelected = isSelect;

        JSONObject useCarAddressJSONObject = FlightCommUtil.getFromJSON(rnResultContentJSON, "useCarAddress", JSONObject.class);
        useCarCardViewModel.useCarAddressInfoModel.addressTitle = FlightCommUtil.getFromJSON(useCarAddressJSONObject, "addressTitle", String.class);
        useCarCardViewModel.useCarAddressInfoModel.addressDetail = FlightCommUtil.getFromJSON(useCarAddressJSONObject, "addressDetail", String.class);
        useCarCardViewModel.useCarAddressInfoModel.latitude = FlightCommUtil.getFromJSON(useCarAddressJSONObject, "latitude", String.class);
        useCarCardViewModel.useCarAddressInfoModel.longitude = FlightCommUtil.getFromJSON(useCarAddressJSONObject, "longitude", String.class);
        useCarCardViewModel.useCarAddressInfoModel.encryptLocation = FlightCommUtil.getFromJSON(useCarAddressJSONObject, "encryptLocation", String.class);
        useCarCardViewModel.useCarDateTime = FlightCommUtil.getFromJSON(rnResultContentJSON, "useCarDateTime", String.class);

        JSONObject superBusInfoJSONObject = FlightCommUtil.getFromJSON(rnResultContentJSON, "superBusInfo", JSONObject.class);
        useCarCardViewModel.airBusCount = FlightCommUtil.getFromJSON(superBusInfoJSONObject, "seatCount", Integer.class);
        useCarCardViewModel.selectBusLineSkuCode = FlightCommUtil.getFromJSON(superBusInfoJSONObject, "lineSkuCode", String.class);
        useCarCardViewModel.selectBusLineBeginTime = FlightCommUtil.getFromJSON(superBusInfoJSONObject, "beginTime", String.class);

        useCarCardViewModel.priceMark = FlightCommUtil.getFromJSON(rnResultContentJSON, "priceMark", String.class);

        JSONArray vehicleInfoListJSONArray = FlightCommUtil.getFromJSON(rnResultContentJSON, "vehicleInfoList", JSONArray.class);
        // The Integer result is unboxed into an int, so selectedVehicleIndex is expected in every
        // result.
        int selectedVehicleIndex = FlightCommUtil.getFromJSON(rnResultContentJSON, "selectedVehicleIndex", Integer.class);

        // Cleared even when the result has no vehicleInfoList, which leaves the list empty.
        // Entries that getFromJArray returns as null are skipped.
        useCarCardViewModel.queryResultInfoModelList.clear();
        if (vehicleInfoListJSONArray != null) {
            for (int i = 0; i < vehicleInfoListJSONArray.length(); i++) {
                JSONObject vehicleInfoJSONObject = FlightCommUtil.getFromJArray(vehicleInfoListJSONArray, i);
                FlightVehicleInfoModel flightVehicleInfoModel = new FlightVehicleInfoModel();
                if (vehicleInfoJSONObject != null) {
                    VehicleInformationModel vehicleInformationModel = JSON.parseObject(vehicleInfoJSONObject.toString(), VehicleInformationModel.class);
                    flightVehicleInfoModel.setViewModelFromServiceModel(vehicleInformationModel);
                    useCarCardViewModel.queryResultInfoModelList.add(flightVehicleInfoModel);
                }
            }
        }


        // An out-of-range index, including -1, keeps the card's previous vehicleInfoModel rather
        // than clearing it.
        if (selectedVehicleIndex >= 0 && selectedVehicleIndex < useCarCardViewModel.queryResultInfoModelList.size()) {
            useCarCardViewModel.vehicleInfoModel = useCarCardViewModel.queryResultInfoModelList.get(selectedVehicleIndex);
        }

        // Unlike the vehicle index, an out-of-range coupon index, including -1, resets the coupon
        // to an empty model.
        int selectedXCouponIndex = FlightCommUtil.getFromJSON(rnResultContentJSON, "xCouponIndex", Integer.class);
        if (selectedXCouponIndex >= 0 && selectedXCouponIndex < couponInfoModelList.size()) {
            useCarCardViewModel.couponInfoModel = couponInfoModelList.get(selectedXCouponIndex);
        } else {
            useCarCardViewModel.couponInfoModel = new FlightUseCarCouponInfoModel();
        }

        // A seat-based vehicle takes no coupon: the chosen coupon's status is set to false in the
        // shared coupon list through FlightUseCarUtil, and the card's coupon is reset to an empty
        // model.
        if (useCarCardViewModel.vehicleInfoModel.isAirBus()) {
            FlightUseCarUtil.setCouponCodeStatus(couponInfoModelList, useCarCardViewModel.couponInfoModel.couponCode, false);
            useCarCardViewModel.couponInfoModel = new FlightUseCarCouponInfoModel();
        }
    }
}
