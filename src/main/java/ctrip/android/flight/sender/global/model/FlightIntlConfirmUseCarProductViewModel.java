/*
 * Holds one city's airport pickup and drop-off car offers on the international flight confirm
 * page, and moves the user's car selections between these models and the JSON exchanged with the
 * car-booking page. initSelectModelsFromCityProductInfo builds one selection per valid offer in
 * selectedUseCarMap, then may swap in still-matching selections cached in FlightCoverManager.
 * setSelectUseCarInfo merges a returned "cards" JSON into that same map by card id.
 * parseSelectUseCarParam writes the map back into the kept JSON together with flight, passenger
 * and coupon data. The price and label methods read the selected entries of the map to build price
 * and payment rows.
 */
package ctrip.android.flight.sender.global.model;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.common.model.FlightXProductCouponPolicyInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightCoverManager;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightIntlConfirmUseCarProductViewModel extends ViewModel {
    /**
     * Used as the key for the city lookup and for finding this city's cached view model in
     * FlightCoverManager; it is also written into every card.
     */
    public String cityCode = "";
    public String cityName = "";
    public FlightIntlConfirmUseCarCityInfoModel pickUpUseCarCityModel = new FlightIntlConfirmUseCarCityInfoModel();//接
    public FlightIntlConfirmUseCarCityInfoModel dropOffUseCarCityModel = new FlightIntlConfirmUseCarCityInfoModel();//送
    /**
     * Selections keyed by card index, which is also the card's position in the JSON "cards" array.
     * Init fills keys from 0 with pickup before drop-off, so with both offers valid pickup is 0
     * and drop-off is 1, and with only drop-off valid it is 0.
     */
    public Map<Integer, FlightIntlConfirmUseCarSelectInfoModel> selectedUseCarMap = new HashMap(); //已经选择的内容
    public String departAirportCode = "";
    public String departAirport4Display = "";
    public String departTerminal4Display = "";

    public String arriveAirportCode = "";
    public String arriveAirport4Display = "";
    public String arriveTernimal4Display = "";
    public String pickUpCarProductDesc = "";
    public String dropOffCarProductDesc = "";
    /**
     * Passed with each flight time to FlightUseCarUtil to derive the earliest, latest and default
     * use-car times of each selection.
     */
    public String useCarTimeLimit = "";
    public String logoImageUrl = "";
    /**
     * When false, coupons are allowed only for cities that the city lookup resolves as domestic;
     * see canCurrentCityUseCarCoupon.
     */
    private boolean canIntlCityUseCarCoupon = false;
    /**
     * Last JSON received by setSelectUseCarInfo. parseSelectUseCarParam mutates and returns this
     * same object, so cards beyond the current map size keep their received values.
     */
    private JSONObject selectUseCarJson = null;

    /**
     * Builds the product label shown after the city name in price rows: pickup and drop-off
     * together, pickup only, or drop-off only. With neither offer valid it returns an empty
     * string.
     */
    public String getContainedProductDesc() {
        String desc = "";
        if (pickUpUseCarCityModel.isValid && dropOffUseCarCityModel.isValid) {
            desc = "接送机";
        } else if (pickUpUseCarCityModel.isValid) {
            desc = "接机";
        } else if (dropOffUseCarCityModel.isValid) {
            desc = "送机";
        }
        return desc;
    }

    /**
     * True when at least one offer is valid, which is when init creates at least one selection.
     */
    public boolean isValid() {
        return pickUpUseCarCityModel.isValid || dropOffUseCarCityModel.isValid;
    }

    public void setCanIntlCityUseCarCoupon(boolean coupon) {
        canIntlCityUseCarCoupon = coupon;
    }

    /**
     * Starts from allowed and can only deny when the flag is off. In that case the city is looked
     * up by cityCode, and both a missing city and a non-domestic country deny, so an unknown code
     * is treated like a foreign city.
     */
    public boolean canCurrentCityUseCarCoupon() {
        boolean canUsed = true;
        if (!canIntlCityUseCarCoupon) { //大陆以外城市不让使用优惠券
            FlightCityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, cityCode);
            if (cityModel != null && cityModel.countryEnum != FlightCityModel.CountryEnum.Domestic) {
                canUsed = false;
            } else if (cityModel == null) {
                canUsed = false;
            }
        }
        return canUsed;
    }

    /**
     * Merges the car page's result into selectedUseCarMap. Each card with an integer "id" updates,
     * or first creates, the selection at that key; cards without an id are skipped. Each group of
     * fields is copied only when all of its required values are present, so a partial group leaves
     * the old values in place.
     */
    public void setSelectUseCarInfo(JSONObject jsonObject, ArrayList<FlightUseCarCouponInfoModel> couponInfoModels) {
        selectUseCarJson = jsonObject;
        JSONArray jArray = FlightCommUtil.getFromJSON(jsonObject, "cards", JSONArray.class);
        int count = FlightCommUtil.getJArrayLength(jArray);
        for (int i = 0; i < count; i++) {
            JSONObject jObject = FlightCommUtil.getFromJArray(jArray, i);
            Integer id = FlightCommUtil.getFromJSON(jObject, "id", Integer.class);
            if (id != null) {
                FlightIntlConfirmUseCarSelectInfoModel selectModel = getOrCreateSelectModel(id);
                Boolean selected = FlightCommUtil.getFromJSON(jObject, "selected", Boolean.class);
                String useCarDateTime = FlightCommUtil.getFromJSON(jObject, "useCarDateTime", String.class);//用车时间
                String priceMark = FlightCommUtil.getFromJSON(jObject, "priceMark", String.class);
                // Selected flag, use time and price mark are copied together or not at all;
                // cityName here is this object's field, not a card value.
                if (selected != null && useCarDateTime != null &&
                        cityName != null && priceMark != null
                ) {
                    selectModel.selected = selected;
                    selectModel.useCarDateTime = useCarDateTime;
                    selectModel.priceMark = priceMark;
                }
                JSONObject useAddressInfo = FlightCommUtil.getFromJSON(jObject, "useCarAddress", JSONObject.class);
                if (useAddressInfo != null) {
                    String cityNameStr = FlightCommUtil.getFromJSON(useAddressInfo, "cityName", String.class);
                    String addressTitle = FlightCommUtil.getFromJSON(useAddressInfo, "addressTitle", String.class);
                    String addressDetail = FlightCommUtil.getFromJSON(useAddressInfo, "addressDetail", String.class);
                    String latitude = FlightCommUtil.getFromJSON(useAddressInfo, "latitude", String.class);
                    String longitude = FlightCommUtil.getFromJSON(useAddressInfo, "longitude", String.class);
                    String encryptLocation = FlightCommUtil.getFromJSON(useAddressInfo, "encryptLocation", String.class);
                    // All five address values must be present. encryptLocation is optional and
                    // becomes an empty string when missing, and the address title also becomes the
                    // displayed location.
                    if (cityNameStr != null && addressTitle != null && addressDetail != null &&
                            latitude != null && longitude != null
                    ) {
                        selectModel.useCarAddressInfoModel.addressTitle = addressTitle;
                        selectModel.useCarAddressInfoModel.addressDetail = addressDetail;
                        selectModel.useCarAddressInfoModel.latitude = latitude;
                        selectModel.useCarAddressInfoModel.longitude = longitude;
                        selectModel.useCarAddressInfoModel.cityName = cityNameStr;
                        selectModel.useCarAddressInfoModel.encryptLocation = encryptLocation != null ? encryptLocation : "";
                        selectModel.useCarLocation = addressTitle;
                    }
                }
                //车型选择
                Integer selectedVehicleIndex = FlightCommUtil.getFromJSON(jObject, "selectedVehicleIndex", Integer.class);
                JSONArray vehicleInfoList = FlightCommUtil.getFromJSON(jObject, "vehicleInfoList", JSONArray.class);
                // The vehicle list is replaced on every card, with null when the key is absent,
                // while the chosen vehicle's details below change only when an index is given.
                selectModel.jsonVehicleInfoList = vehicleInfoList;
                if (selectedVehicleIndex != null) {
                    selectModel.selectedVehicleIndex = selectedVehicleIndex;
                    // The index picks the entry from the card's own vehicle list. Vehicle type,
                    // name, price, seat count, time length and note list must all be present
                    // before any of them is copied.
                    JSONObject vehicleInfoObject = FlightCommUtil.getFromJArray(vehicleInfoList, selectedVehicleIndex);
                    Integer vehicleType = FlightCommUtil.getFromJSON(vehicleInfoObject, "vehicleType", Integer.class);
                    String vehicleName = FlightCommUtil.getFromJSON(vehicleInfoObject, "vehicleName", String.class);
                    JSONObject salePriceObject = FlightCommUtil.getFromJSON(vehicleInfoObject, "salePrice", JSONObject.class);
                    Long priceValue = FlightCommUtil.getFromJSON(salePriceObject, "priceValue", Long.class);
                    String seatCount = FlightCommUtil.getFromJSON(vehicleInfoObject, "seatCount", String.class);
                    String timeLength = FlightCommUtil.getFromJSON(vehicleInfoObject, "timeLength", String.class);
                    JSONArray vehicleNoteList = FlightCommUtil.getFromJSON(vehicleInfoObject, "vehicleNoteList", JSONArray.class);
                    // 必要属性赋值
                    if (vehicleType != null && vehicleName != null && priceValue != null &&
                            seatCount != null && timeLength != null && vehicleNoteList != null
                    ) {
                        selectModel.vehicleType = vehicleType;
                        selectModel.vehicleName = vehicleName;
                        selectModel.salePrice = new PriceType(priceValue);
                        selectModel.seatCount = seatCount;
                        selectModel.estimateTimeRemark = timeLength;
                        // Only the first note of type 3 that has content becomes the luggage
                        // description; the break skips any later ones.
                        int count2 = FlightCommUtil.getJArrayLength(vehicleNoteList);
                        for (int j = 0; j < count2; j++) {
                            JSONObject jObject2 = FlightCommUtil.getFromJArray(vehicleNoteList, j);
                            Integer vehicleNoteType = FlightCommUtil.getFromJSON(jObject2, "vehicleNoteType", Integer.class);
                            String vehicleNoteContent = FlightCommUtil.getFromJSON(jObject2, "vehicleNoteContent", String.class);
                            if (vehicleNoteType != null && vehicleNoteType == 3 && vehicleNoteContent != null) {
                                selectModel.carRiageDesc = vehicleNoteContent; //行李说明
                                break;
                            }
                        }
                    }
                }
                // 优惠券信息
                Integer xCouponIndex = FlightCommUtil.getFromJSON(jObject, "xCouponIndex", Integer.class);
                //选择的时候判断当前数据是否在配置中
                if (xCouponIndex != null && xCouponIndex >= 0 && xCouponIndex < couponInfoModels.size()) {
                    // A valid index picks the coupon from couponInfoModels; a missing, negative or
                    // too-large index takes the else branch. Example: with 3 coupons, index 2
                    // selects the third one and index 3 clears the selection.
                    FlightUseCarCouponInfoModel couponInfoModel = couponInfoModels.get(xCouponIndex);

                    //当前选择的优惠券如果和当前已经选择的不一致，那么已经使用的状态需要先设置为false。
                    if (selectModel.selectCoupon != couponInfoModel) {
                        // isUsed lives on the coupon objects in the shared list, so the previous
                        // coupon is released before the new one is marked. Picking the same object
                        // again changes nothing.
                        selectModel.selectCoupon.isUsed = false;
                        selectModel.selectCoupon = couponInfoModel;
                        selectModel.selectCoupon.isUsed = true;
                    }
                } else {
                    // Without a valid index, the old coupon's code is marked unused in the list
                    // and the selection gets a fresh, empty coupon model.
                    FlightUseCarUtil.setCouponCodeStatus(couponInfoModels, selectModel.selectCoupon.couponCode, false);
                    selectModel.selectCoupon = new FlightUseCarCouponInfoModel();
                }
            }
        }

        // The received JSON is logged as a trace after conversion to a fastjson object. Any
        // exception here is caught and ignored, so logging cannot interrupt the caller after the
        // merge above.
        try {
            CtripActionLogUtil.logTrace("o_flt_car_business_data_from_usecar", com.alibaba.fastjson.JSONObject.parse(jsonObject.toString()));
        } catch (Exception e) {

        }
    }

    //根据城市产品信息初始化子表单
    public void initSelectModelsFromCityProductInfo() {
        // Builds fresh selections from the two city offers, then replaces any of them with a
        // cached selection for the same city that still matches the current flight. It must run
        // after the city models, airport fields and useCarTimeLimit are set, since it copies from
        // them, and it discards whatever setSelectUseCarInfo merged earlier.
        ArrayList<FlightIntlConfirmUseCarSelectInfoModel> uncoverSelectModels = new ArrayList<>();
        if (pickUpUseCarCityModel.isValid) {
            FlightIntlConfirmUseCarSelectInfoModel pickUpModel = new FlightIntlConfirmUseCarSelectInfoModel();
            uncoverSelectModels.add(pickUpModel);
            // Pickup is type 1 and serves the arriving airport; its default use time equals the
            // flight time.
            pickUpModel.useCarType = 1;
            pickUpModel.airportCode = arriveAirportCode;
            pickUpModel.airportName = arriveAirport4Display;
            pickUpModel.airportTerminal = arriveTernimal4Display;
            pickUpModel.flightArriveDateTime = pickUpUseCarCityModel.flightDateTime;
            pickUpModel.flightDateTime = pickUpUseCarCityModel.flightDateTime;
            pickUpModel.earliestUseCarTime = FlightUseCarUtil.getEarliestUseCarTime(pickUpUseCarCityModel.flightDateTime, useCarTimeLimit);
            pickUpModel.latestUseCarTime = FlightUseCarUtil.getLatestUseCarTime(pickUpUseCarCityModel.flightDateTime, useCarTimeLimit);
            pickUpModel.segmentIndex = pickUpUseCarCityModel.segmentIndex;
            pickUpModel.serviceType = pickUpUseCarCityModel.productInfoModel.getServiceType();
            pickUpModel.responseJsonString = pickUpUseCarCityModel.productInfoModel.getResponseJsonString();
            pickUpModel.extendType = pickUpUseCarCityModel.productInfoModel.getExtendType();
            pickUpModel.productName = pickUpUseCarCityModel.productInfoModel.getProductName();
            pickUpModel.flightNo = pickUpUseCarCityModel.flightNo;
            pickUpModel.useCarDateTime = pickUpUseCarCityModel.flightDateTime;
            pickUpModel.useCarPromotionModel = pickUpUseCarCityModel.promotionModel;
        }
        if (dropOffUseCarCityModel.isValid) {
            FlightIntlConfirmUseCarSelectInfoModel dropOffModel = new FlightIntlConfirmUseCarSelectInfoModel();
            uncoverSelectModels.add(dropOffModel);
            // Drop-off is type 2 and serves the departing airport; unlike pickup, it gets no
            // flightArriveDateTime.
            dropOffModel.useCarType = 2;
            dropOffModel.airportCode = departAirportCode;
            dropOffModel.airportName = departAirport4Display;
            dropOffModel.airportTerminal = departTerminal4Display;
            dropOffModel.flightDateTime = dropOffUseCarCityModel.flightDateTime;
            dropOffModel.earliestUseCarTime = FlightUseCarUtil.getEarliestUseCarTime(dropOffUseCarCityModel.flightDateTime, useCarTimeLimit);
            dropOffModel.latestUseCarTime = FlightUseCarUtil.getLatestUseCarTime(dropOffUseCarCityModel.flightDateTime, useCarTimeLimit);
            dropOffModel.segmentIndex = dropOffUseCarCityModel.segmentIndex;
            dropOffModel.serviceType = dropOffUseCarCityModel.productInfoModel.getServiceType();
            dropOffModel.responseJsonString = dropOffUseCarCityModel.productInfoModel.getResponseJsonString();
            dropOffModel.extendType = dropOffUseCarCityModel.productInfoModel.getExtendType();
            dropOffModel.productName = dropOffUseCarCityModel.productInfoModel.getProductName();
            dropOffModel.flightNo = dropOffUseCarCityModel.flightNo;

            // Unlike pickup, the default drop-off time comes from FlightUseCarUtil based on the
            // flight time and the time limit.
            dropOffModel.useCarDateTime = FlightUseCarUtil.getDefaultUseCarTime(dropOffUseCarCityModel.flightDateTime, useCarTimeLimit);
            dropOffModel.useCarPromotionModel = dropOffUseCarCityModel.promotionModel;
        }

        // Keys restart at 0 after clearing, pickup first, matching the card ids used by the JSON
        // methods.
        selectedUseCarMap.clear();
        for (int i = 0; i < uncoverSelectModels.size(); i++) {
            selectedUseCarMap.put(i, uncoverSelectModels.get(i));
        }

        //如果已经选购了缓存的值，需要做处理，只有当前选购的跟当前载入的数据时候全部一样，才会做覆盖操作，这里才用比较傻的做法直接对比数据
        FlightIntlConfirmUseCarProductViewModel productViewModel = null;
        // Only the first cached view model whose cityCode equals this one is considered.
        for (FlightIntlConfirmUseCarProductViewModel tempModel : FlightCoverManager.getInstance().getUseCarProductViewModels()) {
            if (tempModel.cityCode.equals(cityCode)) {
                productViewModel = tempModel;
                break;
            }
        }
        ArrayList<FlightIntlConfirmUseCarSelectInfoModel> coverSelectModels = new ArrayList<>();
        // The cache is used only if it has at least one selected entry and the same pickup and
        // drop-off validity as now; otherwise every fresh selection stays.
        if (productViewModel != null && productViewModel.isSelectBuy() && productViewModel.pickUpUseCarCityModel.isValid == pickUpUseCarCityModel.isValid && productViewModel.dropOffUseCarCityModel.isValid
                == dropOffUseCarCityModel.isValid) {
            for (FlightIntlConfirmUseCarSelectInfoModel selectModel : productViewModel.getOperatedUseCarList()) {
                boolean isValid = false;
                if (selectModel.selected) {
                    if (selectModel.useCarType == 1) {
                        // A cached pickup is kept only when its flight number, airport and flight
                        // time equal the current ones, it has a use time, DateUtil.calcTwoDateTime
                        // from that time to now is at least 30, and its promotion type and coupon
                        // code still match the current offer. Example: the same flight with a
                        // changed promotion coupon code drops the cached pickup.
                        if (selectModel.flightNo.equals(pickUpUseCarCityModel.flightNo)
                                && selectModel.airportCode.equals(arriveAirportCode)
                                && selectModel.flightDateTime.equals(pickUpUseCarCityModel.flightDateTime)
                                && !StringUtil.emptyOrNull(selectModel.useCarDateTime)) {
                            long differenceDateInMin = DateUtil.calcTwoDateTime(selectModel.useCarDateTime, DateUtil.getCurrentTime());
                            if (differenceDateInMin >= 30) {
                                if (selectModel.useCarPromotionModel.promotionType == pickUpUseCarCityModel.promotionModel.promotionType && selectModel.useCarPromotionModel.couponCode.equals(pickUpUseCarCityModel.promotionModel.couponCode)) {
                                    isValid = true;
                                }
                            }
                        }
                    } else if (selectModel.useCarType == 2) {
                        // The same checks for a cached drop-off, compared against the departure
                        // airport and the drop-off offer.
                        if (selectModel.flightNo.equals(dropOffUseCarCityModel.flightNo)
                                && selectModel.airportCode.equals(departAirportCode)
                                && selectModel.flightDateTime.equals(dropOffUseCarCityModel.flightDateTime)
                                && !StringUtil.emptyOrNull(selectModel.useCarDateTime)) {
                            long differenceDateInMin = DateUtil.calcTwoDateTime(selectModel.useCarDateTime, DateUtil.getCurrentTime());
                            if (differenceDateInMin >= 30) {
                                if (selectModel.useCarPromotionModel.promotionType == dropOffUseCarCityModel.promotionModel.promotionType && selectModel.useCarPromotionModel.couponCode.equals(dropOffUseCarCityModel.promotionModel.couponCode)) {
                                    isValid = true;
                                }
                            }
                        }
                    }
                }

                //满足条件才保存起来
                if (isValid) {
                    coverSelectModels.add(selectModel);
                }
            }
        }

        //将缓存的selectModel和当前uncoverSelectModes进行覆盖。
        HashMap<Integer, FlightIntlConfirmUseCarSelectInfoModel> coverDic = new HashMap<>();
        // Each kept cached model is mapped to every fresh key with the same useCarType, collected
        // in coverDic and then written into the map. Example: with both offers valid and only a
        // matching cached drop-off, key 1 gets the cached object itself and key 0 keeps the fresh
        // pickup.
        for (FlightIntlConfirmUseCarSelectInfoModel coverModel : coverSelectModels) {
            for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : selectedUseCarMap.entrySet()) {
                if (entry.getValue().useCarType == coverModel.useCarType) {
                    coverDic.put(entry.getKey(), coverModel);
                }
            }
        }
        for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : coverDic.entrySet()) {
            selectedUseCarMap.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Writes the current selections into the kept JSON, or into a new one with an empty "cards"
     * array, and returns that same object. Card i is rebuilt from selection i for each i below the
     * map size, reusing an existing card object when present. The GUID, passenger, coupon and
     * remark entries are set on every call.
     */
    public JSONObject parseSelectUseCarParam(List<FlightUseCarCouponInfoModel> couponInfoModels, List<Integer> usedCouponIds, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> flightSegmentDetailViewModelss
            , IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel, ArrayList<CtripPassengerModel> allPassengers, String guid,
                                             String couponRemark, String promotionRemark) {
        if (selectUseCarJson == null) {
            selectUseCarJson = new JSONObject();
            FlightCommUtil.putToJSON(selectUseCarJson, "cards", new JSONArray());
        }
        JSONArray jArray = FlightCommUtil.getFromJSON(selectUseCarJson, "cards", JSONArray.class);
        int count = selectedUseCarMap.size();
        for (int i = 0; i < count; i++) {
            JSONObject jObject = FlightCommUtil.getFromJArray(jArray, i);
            if (jObject == null) {
                jObject =  new JSONObject();
                FlightCommUtil.putToJArray(jArray, i, jObject);
            }
            // Uses getOrCreateSelectModel, so a key missing from the map gets an empty selection
            // inserted instead of failing.
            FlightIntlConfirmUseCarSelectInfoModel selectInfoModel = getOrCreateSelectModel(i);
            // The coupon index is found by matching coupon codes against couponInfoModels. It
            // stays -1 when no code matches, and setSelectUseCarInfo reads -1 back as no coupon.
            int xCouponIndex = -1;
            int count2 = couponInfoModels.size();
            for (int j = 0; j < count2; j++) {
                if (couponInfoModels.get(j).couponCode.equals(selectInfoModel.selectCoupon.couponCode)) {
                    xCouponIndex = j;
                    break;
                }
            }
            //传送航班信息
            JSONObject jSegmentInfo = new JSONObject();
            FlightCommUtil.putToJSON(jSegmentInfo, "flightNo", selectInfoModel.flightNo);
            FlightCommUtil.putToJSON(jSegmentInfo, "flightClass", intlFlightPolicyInfoViewModel.findFlightClassByFlightNo(selectInfoModel.flightNo));
            ArrayList<IntlFlightSegmentDetailViewModel> segmentDetailViewModels = null;
            // segmentIndex is 1-based here: 1 reads the first entry of
            // flightSegmentDetailViewModelss. A value of 0 or one beyond the list size leaves the
            // route fields out of segmentInfo.
            if (selectInfoModel.segmentIndex > 0 && selectInfoModel.segmentIndex <= flightSegmentDetailViewModelss.size()) {
                segmentDetailViewModels = flightSegmentDetailViewModelss.get(selectInfoModel.segmentIndex - 1);
            }
            if (segmentDetailViewModels != null && segmentDetailViewModels.size() > 0) {
                // Departure fields come from the first leg and arrival fields from the last, so a
                // connecting trip is sent as a single origin-to-destination pair.
                IntlFlightSegmentDetailViewModel frist = segmentDetailViewModels.get(0);
                IntlFlightSegmentDetailViewModel last = segmentDetailViewModels.get(segmentDetailViewModels.size() - 1);
                FlightCommUtil.putToJSON(jSegmentInfo, "departAirportCode", frist.departureAirportCode);
                FlightCommUtil.putToJSON(jSegmentInfo, "departTerminalName", frist.departureTerminal4Display);
                FlightCommUtil.putToJSON(jSegmentInfo, "arriveAirportCode", last.arrivalAirportCode);
                FlightCommUtil.putToJSON(jSegmentInfo, "arriveTerminalName", last.arrivalTerminal4Display);
                FlightCommUtil.putToJSON(jSegmentInfo, "departDateTime", frist.departDateTime);
                FlightCommUtil.putToJSON(jSegmentInfo, "arriveDateTime", last.arriveDateTime);
                FlightCommUtil.putToJSON(jSegmentInfo, "departCityID", frist.departCityId);
                FlightCommUtil.putToJSON(jSegmentInfo, "arriveCityID", last.arriveCityId);
                FlightCommUtil.putToJSON(jSegmentInfo, "departCityName", frist.departCityName);
                FlightCommUtil.putToJSON(jSegmentInfo, "arriveCityName", last.arriveCityName);

            }
            // 用车地址
            JSONObject jUseCarAdress = new JSONObject();
            FlightCommUtil.putToJSON(jUseCarAdress, "cityName", selectInfoModel.useCarAddressInfoModel.cityName);
            FlightCommUtil.putToJSON(jUseCarAdress, "addressTitle", selectInfoModel.useCarAddressInfoModel.addressTitle);
            FlightCommUtil.putToJSON(jUseCarAdress, "addressDetail", selectInfoModel.useCarAddressInfoModel.addressDetail);
            FlightCommUtil.putToJSON(jUseCarAdress, "latitude", selectInfoModel.useCarAddressInfoModel.latitude);
            FlightCommUtil.putToJSON(jUseCarAdress, "longitude", selectInfoModel.useCarAddressInfoModel.longitude);
            FlightCommUtil.putToJSON(jUseCarAdress, "encryptLocation", selectInfoModel.useCarAddressInfoModel.encryptLocation);

            // A city that the lookup cannot find keeps the default of 1 here.
            int orderType = 1;// 1 国内， 2 国际
            FlightCityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, cityCode);
            if (cityModel != null) {
                orderType = cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2;
            } 
            FlightCommUtil.putToJSON(jObject, "id", i); // 序号
            FlightCommUtil.putToJSON(jObject, "useCarType", selectInfoModel.useCarType); // 用车类型：1表示接机，2表示送机
            FlightCommUtil.putToJSON(jObject, "cityName", cityName); // 用车城市名称
            FlightCommUtil.putToJSON(jObject, "useCarDateTime", selectInfoModel.useCarDateTime); // 用车时间
            // tripType carries the same segmentIndex used above to pick the segment list.
            FlightCommUtil.putToJSON(jObject, "tripType", selectInfoModel.segmentIndex); // 行程类型
            FlightCommUtil.putToJSON(jObject, "serviceType", orderType); // 服务类型：1表示国内，2表示国际
            FlightCommUtil.putToJSON(jObject, "selected", selectInfoModel.selected); // 是否选中
            FlightCommUtil.putToJSON(jObject, "cityCode", cityCode); // 用车城市CityCode
            FlightCommUtil.putToJSON(jObject, "airportCode", selectInfoModel.airportCode); // 用车机场三字码
            FlightCommUtil.putToJSON(jObject, "airportName", selectInfoModel.airportName); // 用车机场名称
            FlightCommUtil.putToJSON(jObject, "airportTerminal", selectInfoModel.airportTerminal); // 用车机场航站楼
            FlightCommUtil.putToJSON(jObject, "flightDateTime", selectInfoModel.flightDateTime); // 航班时间
            FlightCommUtil.putToJSON(jObject, "priceMark", selectInfoModel.priceMark); // 类别
            FlightCommUtil.putToJSON(jObject, "earliestUseCarTime", selectInfoModel.earliestUseCarTime); // 最早用车时间
            FlightCommUtil.putToJSON(jObject, "latestUseCarTime", selectInfoModel.latestUseCarTime); // 最晚用车时间
            FlightCommUtil.putToJSON(jObject, "xCouponIndex", xCouponIndex); // 可用优惠券索引，-1表示未指定
            // 获取报价信息
            FlightCommUtil.putToJSON(jObject, "responseJsonString", selectInfoModel.responseJsonString);
            FlightCommUtil.putToJSON(jObject, "segmentInfo", jSegmentInfo); //传送航班信息
            FlightCommUtil.putToJSON(jObject, "useCarAddress", jUseCarAdress);//用车地址对象

            FlightCommUtil.putToJSON(jObject, "selectedVehicleType", selectInfoModel.vehicleType); //选中车型种类
            FlightCommUtil.putToJSON(jObject, "vehicleInfoList", selectInfoModel.jsonVehicleInfoList); //车型列表
            FlightCommUtil.putToJSON(jObject, "selectedVehicleIndex", selectInfoModel.selectedVehicleIndex); //选中车型index

            //附加x-promotion优惠券选上信息
            if (selectInfoModel.useCarPromotionModel.promotionType > 0) {
                JSONObject jPromotionInfo = new JSONObject();
                FlightCommUtil.putToJSON(jPromotionInfo, "couponType", 3); // 优惠券类型
                FlightCommUtil.putToJSON(jPromotionInfo, "couponCode", selectInfoModel.useCarPromotionModel.couponCode); // 优惠券编码
                FlightCommUtil.putToJSON(jPromotionInfo, "unitType", selectInfoModel.useCarPromotionModel.promotionType); // 促销类型

                JSONArray jPolicyList = new JSONArray();
                for (int k = 0; k < selectInfoModel.useCarPromotionModel.policyInfo.size(); k++) {
                    FlightXProductCouponPolicyInformationModel xProductCouponPolicyInformationModel = selectInfoModel.useCarPromotionModel.policyInfo.get(k);
                    JSONObject jPolicy = new JSONObject();
                    FlightCommUtil.putToJSON(jPolicy, "segmentNo", xProductCouponPolicyInformationModel.segmentNo);//行程编号
                    FlightCommUtil.putToJSON(jPolicy, "xproductItemType", xProductCouponPolicyInformationModel.xproductItemType);//服务品类
                    FlightCommUtil.putToJArray(jPolicyList, k, jPolicy);
                }
                FlightCommUtil.putToJSON(jPromotionInfo, "policyList", jPolicyList);

                FlightCommUtil.putToJSON(jObject, "promotionInfo", jPromotionInfo);
            } else {
                FlightCommUtil.putToJSON(jObject, "promotionInfo", null);
            }

        }

        FlightCommUtil.putToJSON(selectUseCarJson, "GUID", guid); // guid
        //需要提交参与用车子单的乘机人
        JSONArray passengerArray = new JSONArray();
        int i = 0;
        for (CtripPassengerModel dic : allPassengers) {
            JSONObject passenger = new JSONObject();
            // The sent passenger type is flightTicketType plus one; for example, a
            // flightTicketType of 0 is sent as 1. The English name is used.
            FlightCommUtil.putToJSON(passenger, "type", dic.passengerExtendModel.flightTicketType + 1);
            FlightCommUtil.putToJSON(passenger, "name", dic.nameEN);
            FlightCommUtil.putToJArray(passengerArray, i, passenger);
            i++;
        }
        FlightCommUtil.putToJSON(selectUseCarJson, "passengerList", passengerArray);
        // 优惠券信息
        JSONObject jCouponInfo = new JSONObject();
        // When the city may not use coupons, both lists are sent empty whatever ids and coupons
        // were passed in. Otherwise every id and every coupon is listed in order, each coupon with
        // type 1 and its deduction amount.
        if (canCurrentCityUseCarCoupon()) {
            JSONArray jCanCouponIDs = new JSONArray();
            int count3 = usedCouponIds.size();
            for (int kk = 0; kk < count3; kk++) {
                FlightCommUtil.putToJArray(jCanCouponIDs, kk, usedCouponIds.get(kk));
            }
            FlightCommUtil.putToJSON(jCouponInfo, "usedCouponIds", jCanCouponIDs); // 可用优惠券ID列表
            JSONArray jCanCoupons = new JSONArray();
            int count2 = couponInfoModels.size();
            for (int j = 0; j < count2; j++) {
                JSONObject jCoupon = new JSONObject();
                FlightUseCarCouponInfoModel couponInfoModel = couponInfoModels.get(j);
                FlightCommUtil.putToJSON(jCoupon, "type", 1); // 优惠券类型
                FlightCommUtil.putToJSON(jCoupon, "couponCode", couponInfoModel.couponCode); // 优惠券编码
                FlightCommUtil.putToJSON(jCoupon, "deductionAmount", couponInfoModel.deductionAmount.priceValue); // 优惠券价值
                FlightCommUtil.putToJArray(jCanCoupons, j, jCoupon);
            }
            FlightCommUtil.putToJSON(jCouponInfo, "couponList", jCanCoupons); // 可用优惠券信息列表
        } else {
            FlightCommUtil.putToJSON(jCouponInfo, "usedCouponIds", new JSONArray()); // 可用优惠券ID列表
            FlightCommUtil.putToJSON(jCouponInfo, "couponList", new JSONArray()); // 可用优惠券信息列表
        }

        FlightCommUtil.putToJSON(selectUseCarJson, "xCoupon", jCouponInfo); // 可用优惠信息（包含优惠券x-promotion）

        // 抵用券和优惠券提示文案
        JSONObject jRemark = new JSONObject();
        FlightCommUtil.putToJSON(jRemark, "couponRemark", couponRemark);
        FlightCommUtil.putToJSON(jRemark, "promotionRemark", promotionRemark);
        FlightCommUtil.putToJSON(selectUseCarJson, "remarks", jRemark); // 文案提示
        return selectUseCarJson;
    }

    //获取操作的列表model
    public ArrayList<FlightIntlConfirmUseCarSelectInfoModel> getOperatedUseCarList() {
        // Collects selections for keys 0 up to size minus one, in key order; keys outside that
        // range are not included. initSelectModelsFromCityProductInfo reads a cached model's
        // selections through this.
        ArrayList<FlightIntlConfirmUseCarSelectInfoModel> operatedUseCarList = new ArrayList<>();
        int size = selectedUseCarMap.size();
        for (int i = 0; i < size; i++) {
            if (selectedUseCarMap.containsKey(i)) {
                operatedUseCarList.add(selectedUseCarMap.get(i));
            }
        }
        return operatedUseCarList;
    }

    @NonNull
    private FlightIntlConfirmUseCarSelectInfoModel getOrCreateSelectModel(int i) {
        // Returns the selection at key i, inserting a new empty one first if absent, so callers
        // can write into the result directly.
        FlightIntlConfirmUseCarSelectInfoModel selectInfoModel = null;
        if (!selectedUseCarMap.containsKey(i)) {
            selectInfoModel = new FlightIntlConfirmUseCarSelectInfoModel();
            selectedUseCarMap.put(i, selectInfoModel);
        } else {
            selectInfoModel = selectedUseCarMap.get(i);

        }
        return selectInfoModel;
    }

    /**
     * True when any selection, pickup or drop-off, is marked selected; init requires this of a
     * cached model before reusing it.
     */
    public boolean isSelectBuy() {
        for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : selectedUseCarMap.entrySet()) {
            if (entry.getValue().selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums salePrice.priceValue over selected entries, counting free promotions as 0 and skipping
     * unselected ones. Example: a selected free pickup and a selected drop-off priced 15000 give
     * 15000; nothing selected gives 0.
     */
    public long getCurrentCityUseCarPrice() {
        long price = 0;
        for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : selectedUseCarMap.entrySet()) {
            FlightIntlConfirmUseCarSelectInfoModel info = entry.getValue();
            if (info.selected) {
                if (info.useCarPromotionModel.isFreePromotion) {
                    price += 0;
                } else {
                    price += info.salePrice.priceValue;
                }

            }
        }
        return price;
    }

    /**
     * Returns true as soon as one selected entry has a positive promotionType.
     */
    public boolean isHasBuyPromotionProduct() {
        for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : selectedUseCarMap.entrySet()) {
            FlightIntlConfirmUseCarSelectInfoModel info = entry.getValue();
            if (info.selected) {
                if (info.useCarPromotionModel.promotionType > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否包含免费接送机特惠
    public boolean isContainFreePromotionProduct() {
        // Unlike the other checks, this also counts entries that are not selected.
        for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : selectedUseCarMap.entrySet()) {
            FlightIntlConfirmUseCarSelectInfoModel info = entry.getValue();
            if (info.useCarPromotionModel.isFreePromotion) {
                return true;
            }
        }
        return false;
    }

    //获取该城市接送机的价格明细，选中的均为免费产品时显示免费
    public FlightOrderPriceDetailModel getFreePromotionPriceDetail() {
        // The label is the city name followed by getContainedProductDesc. The value is the free
        // text only when isFreePromotionOnly holds; otherwise it is a yuan sign plus the summed
        // price formatted by StringUtil.toDecimalString, which shows a zero total when nothing is
        // selected.
        FlightOrderPriceDetailModel priceDetailModel = new FlightOrderPriceDetailModel();
        if(isFreePromotionOnly()) {
            priceDetailModel.labelStr = cityName + getContainedProductDesc();
            priceDetailModel.valueStr = "免费";
            priceDetailModel.countStr = "";
            priceDetailModel.type = 2;
        } else {
            priceDetailModel.labelStr = cityName + getContainedProductDesc();
            priceDetailModel.valueStr = "￥" + StringUtil.toDecimalString(getCurrentCityUseCarPrice());
            priceDetailModel.countStr = "";
            priceDetailModel.type = 2;
        }
        return priceDetailModel;
    }

    public FlightOrderPriceDetailModelForGlobal getNewFreePromotionPriceDetail() {
        // Uses the same label and value rule as getFreePromotionPriceDetail, filled into the
        // global row model with type 3 and the count hidden.
        FlightOrderPriceDetailModelForGlobal priceDetailModel = new FlightOrderPriceDetailModelForGlobal();
        if(isFreePromotionOnly()) {
            priceDetailModel.labelStr = cityName + getContainedProductDesc();
            priceDetailModel.valueStr = "免费";
            priceDetailModel.showCount = false;
            priceDetailModel.type = 3;
        } else {
            priceDetailModel.labelStr = cityName + getContainedProductDesc();
            priceDetailModel.valueStr = "￥" + StringUtil.toDecimalString(getCurrentCityUseCarPrice());
            priceDetailModel.showCount = false;
            priceDetailModel.type = 3;
        }
        return priceDetailModel;
    }

    /**
     * True only when at least one entry is selected and every selected entry is a free promotion;
     * once a selected non-free entry is seen, the result stays false. Example: a selected free
     * pickup and a selected paid drop-off give false in either iteration order, and nothing
     * selected also gives false.
     */
    private boolean isFreePromotionOnly() {
        boolean isFreePromotion = false;//选中的均为免费产品
        boolean isContainOtherPromotion = false;//包含非免费产品
        for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : selectedUseCarMap.entrySet()) {
            FlightIntlConfirmUseCarSelectInfoModel info = entry.getValue();
            if (info.selected) {
                if (info.useCarPromotionModel.isFreePromotion&&!isContainOtherPromotion) {
                    isFreePromotion = true;
                } else {
                    isContainOtherPromotion = true;
                    isFreePromotion = false;
                }
            }
        }
        return isFreePromotion;
    }

    //获取该城市接送机的支付明细，选中的均为免费产品时显示免费
    public PayOrderAdditionalDetailInfoModel getFreePromotionPayDetail() {
        PayOrderAdditionalDetailInfoModel priceDetailModel = new PayOrderAdditionalDetailInfoModel();
        boolean containFreePromotion = false;
        boolean containOtherPromotion = false;
        // Repeats the isFreePromotionOnly rule inline: the free value is shown only when at least
        // one entry is selected and every selected entry is a free promotion.
        for (Map.Entry<Integer, FlightIntlConfirmUseCarSelectInfoModel> entry : selectedUseCarMap.entrySet()) {
            FlightIntlConfirmUseCarSelectInfoModel info = entry.getValue();
            if (info.selected) {
                if (info.useCarPromotionModel.isFreePromotion&&!containOtherPromotion) {
                    containFreePromotion = true;
                } else {
                    containOtherPromotion = true;
                    containFreePromotion = false;
                }
            }
        }
        if (containFreePromotion) {
            priceDetailModel.name = cityName + getContainedProductDesc();
            priceDetailModel.value = "免费";

        } else {
            priceDetailModel.name = cityName + getContainedProductDesc();
            priceDetailModel.value = "￥" + StringUtil.toDecimalString(getCurrentCityUseCarPrice());
        }
        return priceDetailModel;
    }
}
