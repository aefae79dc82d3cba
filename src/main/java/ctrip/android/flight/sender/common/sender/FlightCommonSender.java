/*
 * Sends the flight module's shared service requests and writes each answer into the cache bean or
 * view model the caller passes in, or, for the React Native coupon check, into a Callback. Most
 * request methods follow one path: build a request bean, wrap it in a BusinessRequestEntity, pick
 * protocol buffers by service code and sometimes set a timeout, then hand a SenderResultModel, an
 * anonymous SenderCallBack and the entity to senderService inherited from Sender. The callbacks
 * fill the caller's objects from the response or set fallback values on failure, so those objects
 * hold new values only after senderSuccess or senderFail has run. The class declares no instance
 * fields, so all state lives in the passed-in beans and in the static shared instance. Private
 * helpers do the repeated work: building city suggestion rows and their flag bits, mapping a class
 * grade to request bits, ordering coupon deduction strategies by start amount, and copying
 * vehicles onto car cards.
 */
package ctrip.android.flight.sender.common.sender;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.FlightOrderModifyV2Request;
import ctrip.android.flight.business.common.FlightUseCarAddressSearchRequest;
import ctrip.android.flight.business.common.FlightUseCarAddressSearchResponse;
import ctrip.android.flight.business.common.FlightUseCarPriceSearchRequest;
import ctrip.android.flight.business.common.FlightUseCarPriceSearchResponse;
import ctrip.android.flight.business.common.model.CarPriceDefaultSearchItemInformationModel;
import ctrip.android.flight.business.common.model.FlightCarBasicInformationModel;
import ctrip.android.flight.business.common.model.FlightUseCarAddressInformationModel;
import ctrip.android.flight.business.common.model.FlightUseCarPassengerInformationModel;
import ctrip.android.flight.business.common.model.VehicleInformationModel;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.bean.FlightUseCarAddressCacheBean;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightUseCarCardViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.sender.inland.bean.FlightUseCarCacheBean;
import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.flight.business.common.FlightOrderModifyV2Response;
import ctrip.android.flight.sender.common.bean.FlightOrderDetailModifyDeliveryBaseCacheBean;
import ctrip.android.flight.sender.global.model.FlightModifyINvoiceAndDeliveryViewModel;
import ctrip.android.flight.business.common.CheckEligibleDeliveryRequest;
import ctrip.android.flight.business.common.CheckEligibleDeliveryResponse;
import ctrip.android.flight.business.common.FlightCityBasicInforSearchRequest;
import ctrip.android.flight.business.common.FlightCityBasicInforSearchResponse;
import ctrip.android.flight.business.common.FlightCouponCheckRequest;
import ctrip.android.flight.business.common.FlightCouponCheckResponse;
import ctrip.android.flight.business.common.FlightFirstOrderCheckRequest;
import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchRequest;
import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchResponse;
import ctrip.android.flight.business.common.FlightLowPriceSubscriptionListSearchRequest;
import ctrip.android.flight.business.common.FlightLowPriceSubscriptionListSearchResponse;
import ctrip.android.flight.business.common.FlightMessageByUserSearchRequest;
import ctrip.android.flight.business.common.FlightMessageByUserSearchResponse;
import ctrip.android.flight.business.common.FlightNearAirportSearchRequest;
import ctrip.android.flight.business.common.FlightNearAirportSearchResponse;
import ctrip.android.flight.business.common.FlightPassageNamePinYinSearchRequest;
import ctrip.android.flight.business.common.FlightPassageNamePinYinSearchResponse;
import ctrip.android.flight.business.common.FlightSimilarNearAirportSearchRequest;
import ctrip.android.flight.business.common.FlightSimilarNearAirportSearchResponse;
import ctrip.android.flight.business.common.FlightValidCouponListSearchRequest;
import ctrip.android.flight.business.common.FlightValidCouponListSearchResponse;
import ctrip.android.flight.business.common.FlightXDescriptionSearchRequest;
import ctrip.android.flight.business.common.FlightXDescriptionSearchResponse;
import ctrip.android.flight.business.common.MemberInterestPackageSearchRequest;
import ctrip.android.flight.business.common.MemberInterestPackageSearchResponse;
import ctrip.android.flight.business.common.POICityByCodeSearchRequest;
import ctrip.android.flight.business.common.POICityByCodeSearchResponse;
import ctrip.android.flight.business.common.QueryCouponUrlRequest;
import ctrip.android.flight.business.common.QueryCouponUrlResponse;
import ctrip.android.flight.business.common.PinYinCheckRequest;
import ctrip.android.flight.business.common.PinYinCheckResponse;
import ctrip.android.flight.business.common.model.CheckEligibleDeliveryEDTypeInfoModel;
import ctrip.android.flight.business.common.model.CheckEligibleDeliveryTypeInfoModel;
import ctrip.android.flight.business.common.model.CheckPinYinInfoModel;
import ctrip.android.flight.business.common.model.CheckResultInfoModel;
import ctrip.android.flight.business.common.model.FlightCheckCouponInformationModel;
import ctrip.android.flight.business.common.model.FlightCheckCouponUserInformationModel;
import ctrip.android.flight.business.common.model.FlightCheckDeductionStrategyModel;
import ctrip.android.flight.business.common.model.FlightCityBasicInformationModel;
import ctrip.android.flight.business.model.FlightCloseAirportInformationModel;
import ctrip.android.flight.business.common.model.FlightCouponExtentInfomationModel;
import ctrip.android.flight.business.common.model.FlightDeliveryExtendInformationModel;
import ctrip.android.flight.business.common.model.FlightMessageExtentInformationModel;
import ctrip.android.flight.business.common.model.FlightMessageInfromationModel;
import ctrip.android.flight.business.common.model.FlightPassengerNameToPinYinInformationModel;
import ctrip.android.flight.business.model.FlightPublicAirportInformationModel;
import ctrip.android.flight.business.common.model.FlightUserCouponCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightUserCouponInformationModel;
import ctrip.android.flight.business.common.model.FlightXKeyInformationModel;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.bean.TimeZoneCacheBean;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.model.city.FlightCityThinkModel;
import ctrip.android.flight.sender.common.model.FlightTravelMemberModel;
import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.bean.common.FlightCouponJumpUrlCacheBean;
import ctrip.android.flight.bean.inland.FlightCityThinkCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.NearAirportCacheBean;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewInterval;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightTransChineseNameResultModel;
import ctrip.android.flight.viewmodel.PassengerNameCheckModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Every public send method pairs createSenderResult with senderService from Sender; the class
 * itself declares no instance fields, so any instance sends the same requests.
 */
public class FlightCommonSender extends Sender {
    /**
     * Created when the class loads; the field is public and not final, so code that reassigns it
     * changes what getIns returns from then on.
     */
    public static FlightCommonSender instance = new FlightCommonSender();

    /**
     * Still public, so separate instances can be made besides the shared one; nothing here depends
     * on which instance is used.
     */
    public FlightCommonSender() {
    }

    /**
     * Returns the current value of the static field, with no lazy creation or locking.
     */
    public static FlightCommonSender getIns() {
        return instance;
    }

    //首单校验
    public void sendFirstOrderCheck(final String deviceToken, final SenderCallBack callBack) {

        // The result model is named after the method, the same pattern every sender here follows.
        SenderResultModel srm = createSenderResult("sendFirstOrderCheck");

        final FlightFirstOrderCheckRequest firstOrderCheckRequest = new FlightFirstOrderCheckRequest();
        firstOrderCheckRequest.deviceToken = deviceToken;

        // No protocol-buffer flag or timeout is set on this entity, so it keeps the defaults it
        // starts with.
        BusinessRequestEntity firstOrderCheck = BusinessRequestEntity.getInstance();

        firstOrderCheck.setRequestBean(firstOrderCheckRequest);

        // Unlike the other senders this one returns nothing and hands the caller's own callBack
        // straight to senderService, so the caller parses the response itself and never sees the
        // result model.
        senderService(srm, callBack, firstOrderCheck);
    }

    //发送就近查机场的请求 single request
    public SenderResultModel sendNearAirportService(final NearAirportCacheBean nearAirportCacheBean) {
        // Without a cached geo address no request is sent and null comes back instead of a
        // SenderResultModel, so callers must check for null before using the result.
        CTGeoAddress cachedGeoAddress = CTLocationUtil.getCachedGeoAddress();
        if (cachedGeoAddress == null) {
            return null;
        }

        // The coordinate is read once here and its numbers become strings below, e.g. a latitude
        // of 31.2 is sent as "31.2".
        CTCoordinate2D coordinate2D = cachedGeoAddress.coordinate;

        SenderResultModel srm = createSenderResult("sendNearAirportService");

        final FlightNearAirportSearchRequest nearAirportSearchRequest = new FlightNearAirportSearchRequest();
        nearAirportSearchRequest.latitude = String.valueOf(coordinate2D.latitude);
        nearAirportSearchRequest.longitude = String.valueOf(coordinate2D.longitude);
        BusinessRequestEntity nearAirportSearch = BusinessRequestEntity.getInstance();
        nearAirportSearch.setRequestBean(nearAirportSearchRequest);
        // Whether the body goes as protocol buffers is decided per service code by
        // FlightUtil.isUseProtoBuf; most senders below repeat this step just before senderService.
        nearAirportSearch
                .setProtocolBuffer(FlightUtil.isUseProtoBuf(nearAirportSearchRequest.getRealServiceCode()));
        senderService(srm, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // The response at this index is cast straight to the near-airport response type,
                // matching the single request entity sent.
                FlightNearAirportSearchResponse nearAirportSearchResponse = (FlightNearAirportSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // A null airport list ends the callback with success but without touching the
                // cache bean, so it keeps the airport list, city fields and flag from any earlier
                // call.
                if (nearAirportSearchResponse.airportInfoList == null) {
                    return true;
                }

                // A fresh list is built each time and replaces the bean's list at the end, so
                // entries from an earlier call never mix in.
                List<NearAirportModel> nearAirportModelList = new ArrayList<NearAirportModel>();
                for (FlightCloseAirportInformationModel item : nearAirportSearchResponse.airportInfoList) {
                    NearAirportModel model = new NearAirportModel();
                    model.transfor(item);
                    FlightCityModel cityModel;
                    // With no airport code the city is looked up by city code and its airport code
                    // and name are blanked, so the row stands for the whole city; with an airport
                    // code the city is looked up by that code instead.
                    if (StringUtil.emptyOrNull(model.airportCode)) {

                        cityModel = FlightDBUtils
                                .getWorldFlightCityModelByStr(
                                        3,
                                        model.cityCode
                                );

                        if (cityModel != null) {
                            cityModel.airportCode = "";
                            cityModel.airportName = "";
                        }
                    } else {

                        cityModel = FlightDBUtils
                                .getWorldFlightCityModelByStr(
                                        4,
                                        model.airportCode
                                );
                    }
                    // A failed lookup leaves model.cityModel untouched instead of setting it to
                    // null.
                    if (cityModel != null) {
                        model.cityModel = cityModel;
                    }
                    // An item is kept only if its airport code passes the first isContainCity
                    // check or, failing that, its city code passes the second; items with neither
                    // are dropped. Example: an item with an empty airport code and a city code the
                    // database knows is kept by the second branch.
                    if (!StringUtil.emptyOrNull(model.airportCode)
                            && FlightDBUtils
                            .isContainCity(
                                    1,
                                    model.airportCode
                            )
                            ) {
                        // 数据可用
                        nearAirportModelList.add(model);
                    } else if (!StringUtil.emptyOrNull(model.cityCode)
                            && FlightDBUtils
                            .isContainCity(
                                    2,
                                    model.cityCode
                            )
                            ) {
                        nearAirportModelList.add(model);
                    }
                }
                // The four city fields are copied from the response as they are, even when the
                // filtered list has come out empty.
                nearAirportCacheBean.airportInfoList = nearAirportModelList;
                nearAirportCacheBean.cityCode = nearAirportSearchResponse.cityCode;
                nearAirportCacheBean.cityName = nearAirportSearchResponse.cityName;
                nearAirportCacheBean.cityId = nearAirportSearchResponse.cityId;
                // Bit 0x1 of the response flag counts only if the response also names a city by a
                // positive id or a non-empty code. Example: flag 0x3 with cityId 0 and an empty
                // cityCode gives false; the same flag with cityId 12 gives true.
                nearAirportCacheBean.isNoAirportSupportSearch = (nearAirportSearchResponse.flag & 0x1) == 0x1
                        && (nearAirportSearchResponse.cityId > 0 || !StringUtil
                        .isEmpty(nearAirportSearchResponse.cityCode));
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // On failure the list is set to an empty list rather than left null, while the
                // city fields and flag keep their earlier values.
                nearAirportCacheBean.airportInfoList = new ArrayList<NearAirportModel>();
                return false;
            }
        }, nearAirportSearch);
        return srm;
    }

    //联想下拉 single request
    public SenderResultModel sendFlightCitySearchService(final FlightCityThinkCacheBean cacheBean,
                                                         final String text, final int flag) {

        SenderResultModel srm = createSenderResult("sendFlightCitySearchService");

        final FlightSimilarNearAirportSearchRequest similarNearAirportSearchRequest = new FlightSimilarNearAirportSearchRequest();
        similarNearAirportSearchRequest.keyword = text;
        // searchMode and channelType are fixed at 1 on every call; only keyword and flag vary with
        // the caller.
        similarNearAirportSearchRequest.searchMode = 1;
        similarNearAirportSearchRequest.channelType = 1;
        similarNearAirportSearchRequest.flag = flag;

        // Cleared before sending so a message from an earlier search cannot survive; the callback
        // fills it again only when the response result is 1.
        cacheBean.resultMsg = "";
        BusinessRequestEntity nearAirportSearch = BusinessRequestEntity.getInstance();
        nearAirportSearch.setRequestBean(similarNearAirportSearchRequest);


        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightSimilarNearAirportSearchResponse similarNearAirportSearchResponse = (FlightSimilarNearAirportSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                if (similarNearAirportSearchResponse.result == 1) {
                    cacheBean.resultMsg = similarNearAirportSearchResponse.resultMessage;
                }
                // Rows follow response order: a city entry without airports gives one row, and one
                // with n airports gives a header row followed by n airport rows. Example: a city
                // with two airports yields three rows.
                List<FlightCityThinkModel> modelList = new ArrayList<FlightCityThinkModel>();

                for (FlightPublicAirportInformationModel model : similarNearAirportSearchResponse.cityInfoList) {
                    if (model.airportInfoList == null || model.airportInfoList.isEmpty()) {
                        FlightCityThinkModel cityThinkModel = new FlightCityThinkModel();
                        fillCityThinkFromAirport(cityThinkModel, model);
                        applyAirportFlags(cityThinkModel, model);
                        cityThinkModel.countryEnum = FlightDBUtils.getCityWhichCountry(model.zoneType);
                        setPoiTrace(cityThinkModel, model.flag, model.poiid);
                        modelList.add(cityThinkModel);
                    } else {
                        // cityAdded makes the header row appear once, just before the first
                        // airport row, instead of once per airport.
                        boolean cityAdded = false;
                        for (int j = 0; j < model.airportInfoList.size(); j++) {
                            if (!cityAdded) {
                                FlightCityThinkModel cityThinkModel = new FlightCityThinkModel();
                                // isNearAirport is set before applyAirportFlags because
                                // isHasAirportAndHasNearAirport is derived from it; setting it
                                // after the call would leave that flag false.
                                cityThinkModel.isNearAirport = true;
                                cityThinkModel.isShowCityName = true;
                                fillCityThinkFromAirport(cityThinkModel, model);
                                applyAirportFlags(cityThinkModel, model);
                                cityThinkModel.countryEnum = FlightDBUtils.getCityWhichCountry(model.zoneType);
                                setPoiTrace(cityThinkModel, model.flag, model.poiid);
                                modelList.add(cityThinkModel);
                                cityAdded = true;
                            }
                            // Each airport row carries the airport's own fields in
                            // nearAirportModel, while its top-level fields, flags and country come
                            // from the parent city entry through the same helpers as the header
                            // row.
                            FlightCityThinkModel airportThinkModel = new FlightCityThinkModel();
                            airportThinkModel.isNearAirport = true;
                            FlightCloseAirportInformationModel airport = model.airportInfoList.get(j);
                            airportThinkModel.nearAirportModel.cityCode = airport.cityCode;
                            airportThinkModel.nearAirportModel.cityName = airport.cityName;
                            airportThinkModel.nearAirportModel.displayName = airport.dispayName;
                            airportThinkModel.nearAirportModel.airportCode = airport.airportCode;
                            airportThinkModel.nearAirportModel.airportName = airport.airportName;
                            airportThinkModel.nearAirportModel.distance = airport.distance;
                            airportThinkModel.nearAirportModel.countryEnum = FlightDBUtils.getCityWhichCountry(airport.zoneType);
                            fillCityThinkFromAirport(airportThinkModel, model);
                            applyAirportFlags(airportThinkModel, model);
                            airportThinkModel.countryEnum = FlightDBUtils.getCityWhichCountry(model.zoneType);
                            // Airport rows use the fixed poi type 0x20 with the airport's own poi
                            // id, while city and header rows use the parent entry's flag and poi
                            // id.
                            setPoiTrace(airportThinkModel, 0x20L, airport.poiid);
                            modelList.add(airportThinkModel);
                        }
                    }
                }

                // The list is replaced whole, so a response with no city entries leaves an empty
                // list.
                cacheBean.thinkResultList = modelList;

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // On failure the earlier suggestion list stays in the bean; only resultMsg has
                // been cleared.
                return false;
            }
        };
        // The protocol-buffer choice is made after the callback is built but before sending, which
        // is the only order it needs.
        nearAirportSearch.setProtocolBuffer(FlightUtil.isUseProtoBuf(similarNearAirportSearchRequest.getRealServiceCode()));
        senderService(srm, senderCallBack, nearAirportSearch);
        return srm;
    }

    /**
     * Copies the shared city fields from a server entry into a suggestion row. cityCode takes the
     * entry's cityNewCode while cityCodeForAggregate takes its cityCode, so the two codes stay
     * apart; airportCode comes from the entry itself, not from any airport in its list.
     */
    private void fillCityThinkFromAirport(FlightCityThinkModel model,
                                          FlightPublicAirportInformationModel airport) {
        model.cityCode = airport.cityNewCode;
        model.cityName = airport.cityName;
        model.cityPEName = airport.cityPEName;
        model.airportCode = airport.airportCode;
        model.airportName = airport.airportName;
        model.displayName = airport.dispayName;
        model.countryName = airport.countryName;
        model.provinceName = airport.provinceName;
        model.levelID = airport.levelID;
        model.cityCodeForAggregate = airport.cityCode;
        model.cityId = airport.cityId;
    }

    /**
     * Turns bits of the entry's flag into booleans; bits 0x1, 0x40 and 0x2 also depend on whether
     * the entry has an airport code. Example: flag 0x41 with an empty airportCode and cityId 5
     * gives isNoAirportSupportSearch and isNoAirportCity true and isHasAirportCity false.
     */
    private void applyAirportFlags(FlightCityThinkModel model,
                                   FlightPublicAirportInformationModel airport) {
        // All three must hold: bit 0x1, a city code or a non-zero city id, and no airport code.
        model.isNoAirportSupportSearch = ((airport.flag & 0x1) == 0x1)
                && (!StringUtil.emptyOrNull(airport.cityCode) || airport.cityId != 0)
                && StringUtil.emptyOrNull(airport.airportCode);
        model.isNoAirportCity = ((airport.flag & 0x40) == 0x40) && StringUtil.emptyOrNull(airport.airportCode);
        model.isHasAirportCity = ((airport.flag & 0x2) == 0x2) && !StringUtil.emptyOrNull(airport.airportCode);
        model.isCountryRecomCity = ((airport.flag & 0x10) == 0x10);
        model.isAttractions = ((airport.flag & 0x4) == 0x4);
        model.isProvinceRecomCity = ((airport.flag & 0x8) == 0x8);
        model.isSearchAirport = ((airport.flag & 0x20) == 0x20);
        model.isAggregateCity = ((airport.flag & 0x80) == 0x80);
        // Reads model.isNearAirport, so callers must set that field before calling; rows built for
        // cities without airports never set it here.
        model.isHasAirportAndHasNearAirport = model.isNearAirport && !StringUtil.emptyOrNull(airport.airportCode);
    }

    /**
     * Stores the given flag as the poi type and the poi id on the row's traceDadaModel; callers
     * pass either the entry's own flag or the fixed 0x20.
     */
    private void setPoiTrace(FlightCityThinkModel model, long flag, long poiid) {
        model.traceDadaModel.poiType = flag;
        model.traceDadaModel.poiId = poiid;
    }

    public SenderResultModel sendSearchGlobalCityTimeZone(final TimeZoneCacheBean cache, String
            cityCode) {

        // The city code is the only input; the answer is written as a string into
        // cache.timeZoneStr.
        SenderResultModel srm = createSenderResult("sendSearchGlobalCityTimeZone");
        POICityByCodeSearchRequest poiSerachRequest = new POICityByCodeSearchRequest();
        // serviceVersion is fixed at 0 for every call.
        poiSerachRequest.serviceVersion = 0;
        poiSerachRequest.cityCode = cityCode;
        BusinessRequestEntity poiCityByCodeSearch = BusinessRequestEntity.getInstance();
        poiCityByCodeSearch.setRequestBean(poiSerachRequest);
        poiCityByCodeSearch
                .setProtocolBuffer(FlightUtil.isUseProtoBuf(poiSerachRequest.getRealServiceCode()));

        senderService(srm, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                POICityByCodeSearchResponse response = (POICityByCodeSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();

                // The time zone string is divided by 60 with integer division: "480" gives 8 and
                // "GMT+8", "-300" gives -5 and "GMT-5", and "-30" gives 0 and "GMT+0". If parsing
                // throws, the default 8 stays and the result is "GMT+8".
                String sTimeZone = response.cityInfoModel.timeZone;
                int timezoneInt = 8;
                try {
                    timezoneInt = Integer
                            .parseInt(sTimeZone) / 60;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Negative values already carry their minus sign, so only zero and positive ones
                // get an explicit plus.
                if (timezoneInt >= 0) {
                    cache.timeZoneStr = "GMT+" + timezoneInt;
                } else {
                    cache.timeZoneStr = "GMT" + timezoneInt;
                }

                return false;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {

                return false;
            }
        }, poiCityByCodeSearch);
        return srm;
    }


    public SenderResultModel sendSearch90DaysLowestPrice(FlightCacheBean cacheBean, int searchType,
                                                         String departNewCityCode, String arriveNewCityCode, int departCity, int arriveCity,
                                                         boolean isStraight, int adultCount, int childCount, int babyCount, String grade) {

        // Delegates with no start date and both return flags false, so dates are filled only when
        // searchType is 2, and then from the current calendar day.
        return sendSearchLowestPrice(cacheBean, searchType, departNewCityCode, arriveNewCityCode,
                departCity, arriveCity, null, isStraight, adultCount, childCount, babyCount, false,
                false, grade);
    }


    //查询最低价 90天最低价查询
    public SenderResultModel sendSearchLowestPrice(FlightCacheBean cacheBean, int searchType,
                                                   String departNewCityCode, String arriveNewCityCode, int departCity, int arriveCity,
                                                   Calendar startDate, boolean isStraight, int adultCount, int childCount, int babyCount,
                                                   boolean isReturnTrip, boolean isReturnNone, String grade) {
        // Passes null for endDate, so when dates are filled the return date copies the start date.
        return sendSearchLowestPrice(cacheBean, searchType, departNewCityCode, arriveNewCityCode,
                departCity, arriveCity, startDate, null, isStraight, adultCount, childCount,
                babyCount, isReturnTrip, isReturnNone, grade);
    }

    /** As above; params parses the answered price list for the calendar that asked. */
    public SenderResultModel sendSearchLowestPrice(FlightCacheBean cacheBean, int searchType,
                                                   String departNewCityCode, String arriveNewCityCode, int departCity, int arriveCity,
                                                   Calendar startDate, boolean isStraight, int adultCount, int childCount, int babyCount,
                                                   boolean isReturnTrip, boolean isReturnNone, String grade, FlightCalendarViewInterval.LowPriceParams params) {
        // Also passes null for endDate; params is forwarded so the calendar can parse the prices
        // after the bean has been updated.
        return sendSearchLowestPrice(cacheBean, searchType, departNewCityCode, arriveNewCityCode,
                departCity, arriveCity, startDate, null, isStraight, adultCount, childCount,
                babyCount, isReturnTrip, isReturnNone, grade, params);
    }

    //查询最低价 90天最低价查询
    public SenderResultModel sendSearchLowestPrice(FlightCacheBean cacheBean, int searchType,
                                                   String departNewCityCode, String arriveNewCityCode, int departCity, int arriveCity,
                                                   Calendar startDate, Calendar endDate, boolean isStraight, int adultCount, int childCount, int babyCount,
                                                   boolean isReturnTrip, boolean isReturnNone, String grade) {
        // Passes null params, so no calendar parser runs in the callback.
        return sendSearchLowestPrice(cacheBean, searchType, departNewCityCode, arriveNewCityCode,
                departCity, arriveCity, startDate, endDate, isStraight, adultCount, childCount,
                babyCount, isReturnTrip, isReturnNone, grade, null);
    }

    //查询最低价 90天最低价查询
    public SenderResultModel sendSearchLowestPrice(FlightCacheBean cacheBean, int searchType,
                                                   String departNewCityCode, String arriveNewCityCode, int departCity, int arriveCity,
                                                   Calendar startDate, Calendar endDate, boolean isStraight, int adultCount, int childCount, int babyCount,
                                                   boolean isReturnTrip, boolean isReturnNone, String grade, final FlightCalendarViewInterval.LowPriceParams params) {

        // All overloads end here, and each result model carries this same name.
        SenderResultModel srm = createSenderResult("sendSearch90DaysLowestPrice");
        // The bean's previous lowest price list is emptied before sending, so until the answer
        // arrives it holds no prices from an earlier search; other bean types are left alone and
        // receive no list in the callback either.
        if (cacheBean instanceof FlightInquireCacheBean) {
            ((FlightInquireCacheBean) cacheBean).mIntlAndInlandLowestPricelist.clear();
        } else if (cacheBean instanceof IntFlightListBaseCacheBean) {
            ((IntFlightListBaseCacheBean) cacheBean).mIntlAndInlandLowestPricelist.clear();
        } else if (cacheBean instanceof FlightListBaseCacheBean) {
            ((FlightListBaseCacheBean) cacheBean).mIntlAndInlandLowestPricelist.clear();
        }

        // A new request is built per call; nothing from an earlier search is reused.
        FlightIntlAndInlandLowestPriceSearchRequest nintlAndInlandLowestPriceSearchRequest = new FlightIntlAndInlandLowestPriceSearchRequest();
        nintlAndInlandLowestPriceSearchRequest.searchType = searchType;
        nintlAndInlandLowestPriceSearchRequest.departNewCityCode = departNewCityCode;
        nintlAndInlandLowestPriceSearchRequest.arriveNewCityCode = arriveNewCityCode;
        // City ids are sent as strings by concatenation, so 0 becomes "0".
        nintlAndInlandLowestPriceSearchRequest.departCity = departCity + "";
        nintlAndInlandLowestPriceSearchRequest.arriveCity = arriveCity + "";


        // Flag bits are OR-ed into the request's flag: bit 0 for isStraight, bit 1 for a return
        // trip with a return date, bit 2 for a return trip without one. Example: isStraight true,
        // isReturnTrip true and isReturnNone false set bits 0 and 1, adding 3.
        if (isStraight) {
            nintlAndInlandLowestPriceSearchRequest.flag |= 1 << 0;
        }
        if (isReturnTrip) { // 往返
            if (!isReturnNone) { // 返回日期中有值
                nintlAndInlandLowestPriceSearchRequest.flag |= 1 << 1;
            } else {
                nintlAndInlandLowestPriceSearchRequest.flag |= 1 << 2;
            }
        }
        // Dates are filled only for searchType 2 or when the return is left open; otherwise
        // startDate, returnDate and endDate stay as the request built them. Six zeros are appended
        // to each formatted date, and endDate is set to null.
        if (searchType == 2
                || isReturnNone) {
            nintlAndInlandLowestPriceSearchRequest.startDate = DateUtil
                    .getCalendarStrBySimpleDateFormat(
                            startDate == null ? DateUtil.getCurrentCalendar()
                                    : startDate,
                            6) + "000000";
            // With no endDate the return date is a copy of the start string, so both fields carry
            // the same value.
            nintlAndInlandLowestPriceSearchRequest.returnDate = (endDate == null ? new String(
                    nintlAndInlandLowestPriceSearchRequest.startDate) : DateUtil
                    .getCalendarStrBySimpleDateFormat(endDate,
                            6) + "000000");
            nintlAndInlandLowestPriceSearchRequest.endDate = null;
        }

        // The adult entry is always added, even with adultCount 0; child and baby entries only
        // when their count is above zero. Example: 2 adults, 0 children and 1 baby send two
        // entries, adult 2 and baby 1.
        FlightIntlPassengerInformationModel adultModel = new FlightIntlPassengerInformationModel();
        adultModel.passengerType = BasicPassengerTypeEnum.Adult;
        adultModel.passengerCount = adultCount;
        nintlAndInlandLowestPriceSearchRequest.passengerList.add(adultModel);
        if (childCount > 0) {
            FlightIntlPassengerInformationModel childModel = new FlightIntlPassengerInformationModel();
            childModel.passengerType = BasicPassengerTypeEnum.Child;
            childModel.passengerCount = childCount;
            nintlAndInlandLowestPriceSearchRequest.passengerList.add(childModel);
        }
        if (babyCount > 0) {
            FlightIntlPassengerInformationModel babyModel = new FlightIntlPassengerInformationModel();
            babyModel.passengerType = BasicPassengerTypeEnum.Baby;
            babyModel.passengerCount = babyCount;
            nintlAndInlandLowestPriceSearchRequest.passengerList.add(babyModel);
        }

        // grade arrives as a string, is turned into an int and then into class bits by
        // toGradeFlag.
        nintlAndInlandLowestPriceSearchRequest.grade = toGradeFlag(StringUtil.toInt(grade));
        BusinessRequestEntity nintlAndInlandLowestPriceSearch = BusinessRequestEntity.getInstance();
        nintlAndInlandLowestPriceSearch.setRequestBean(nintlAndInlandLowestPriceSearchRequest);
        nintlAndInlandLowestPriceSearch.setProtocolBuffer(FlightUtil.isUseProtoBuf(nintlAndInlandLowestPriceSearchRequest.getRealServiceCode()));
        senderService(srm, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // The cast assumes the single entity sent answers with the lowest-price response
                // type.
                FlightIntlAndInlandLowestPriceSearchResponse lowestpricesearchresponse = (FlightIntlAndInlandLowestPriceSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // passengerType is a "|"-separated list of counts in adult, child, baby order.
                // Example: "2|1|0" gives 2, 1 and 0. Parsing stops at the first bad part and keeps
                // what was read, so "2|x|1" gives adult 2 and child and baby 0.
                String[] array = lowestpricesearchresponse.passengerType.split("\\|");
                int adultCount = 0, childCount = 0, babyCount = 0;
                try {
                    if (array.length > 0) {
                        adultCount = Integer.parseInt(array[0]);
                    }
                    if (array.length > 1) {
                        childCount = Integer.parseInt(array[1]);
                    }
                    if (array.length > 2) {
                        babyCount = Integer.parseInt(array[2]);
                    }
                } catch (Exception e) {

                }

                // Inquiry and international list beans receive the list and the three counts; a
                // FlightListBaseCacheBean receives only the list, and the parsed counts are not
                // stored on it.
                if (cacheBean instanceof FlightInquireCacheBean) {
                    ((FlightInquireCacheBean) cacheBean).mIntlAndInlandLowestPricelist = lowestpricesearchresponse.priceList;
                    ((FlightInquireCacheBean) cacheBean).mAdultPriceCount = adultCount;
                    ((FlightInquireCacheBean) cacheBean).mChildPriceCount = childCount;
                    ((FlightInquireCacheBean) cacheBean).mBabyPriceCount = babyCount;
                } else if (cacheBean instanceof IntFlightListBaseCacheBean) {
                    ((IntFlightListBaseCacheBean) cacheBean).mIntlAndInlandLowestPricelist = lowestpricesearchresponse.priceList;
                    ((IntFlightListBaseCacheBean) cacheBean).mAdultPriceCount = adultCount;
                    ((IntFlightListBaseCacheBean) cacheBean).mChildPriceCount = childCount;
                    ((IntFlightListBaseCacheBean) cacheBean).mBabyPriceCount = babyCount;
                } else if (cacheBean instanceof FlightListBaseCacheBean) {
                    FlightListBaseCacheBean cacheBean_n = ((FlightListBaseCacheBean) cacheBean);
                    cacheBean_n.mIntlAndInlandLowestPricelist = lowestpricesearchresponse.priceList;
                    // Only one-way list searches also sync the prices into localLowPriceMap
                    // against the bean's departure date.
                    if (cacheBean_n.tripType == TripTypeEnum.OW) {
                        FlightInlandListSectionHelper.syncLowestPrices(cacheBean_n.localLowPriceMap,
                                lowestpricesearchresponse.priceList, cacheBean_n.departDate);
                    }
                }
                // params runs after the bean update and regardless of the bean's type, so a
                // calendar can use the prices even for bean types not handled above.
                if (params != null) {
                    params.parsePriceList(lowestpricesearchresponse.priceList);
                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // On failure the list cleared before sending stays empty.
                return false;
            }
        }, nintlAndInlandLowestPriceSearch);

        return srm;
    }

    /**
     * Maps a class grade to the bit set the lowest-price request expects: Y 0x1, S 0x2, C 0x4, F
     * 0x8, and the combined grades as unions, YS 0x3 = 0x1|0x2 and CF 0xc = 0x4|0x8. Any value
     * matching none of these gives 0.
     */
    private int toGradeFlag(int grade) {


        if (grade == FlightClassGradeEnum.Y.getValue()) {
            return 0x1;
        } else if (grade == FlightClassGradeEnum.S.getValue()) {
            return 0x2;
        } else if (grade == FlightClassGradeEnum.C.getValue()) {
            return 0x4;
        } else if (grade == FlightClassGradeEnum.F.getValue()) {
            return 0x8;
        } else if (grade == FlightClassGradeEnum.YS.getValue()) {
            return 0x3;
        } else if (grade == FlightClassGradeEnum.CF.getValue()) {
            return 0xc;
        } else {
            return 0x0;
        }

    }

    //中文转拼音
    public SenderResultModel sendTranslateChineseToPinYin(final FlightTransChineseNameResultModel resultModel) {
        SenderResultModel srm = createSenderResult("sendTranslateChineseToPinYin");
        FlightPassageNamePinYinSearchRequest request = new FlightPassageNamePinYinSearchRequest();
        // sourceType is fixed at 2 and each request carries exactly one passenger, taken from the
        // result model.
        request.sourceType = 2;
        request.passengerInfosList = new ArrayList<FlightPassengerNameToPinYinInformationModel>();
        FlightPassengerNameToPinYinInformationModel model = new FlightPassengerNameToPinYinInformationModel();
        model.infoId = resultModel.infoId;
        model.cNName = resultModel.CNName;
        request.passengerInfosList.add(model);
        BusinessRequestEntity chineseToPinYin = BusinessRequestEntity.getInstance();
        chineseToPinYin.setRequestBean(request);
        // A timeout interval of 3000 is set on the entity; this call sets no protocol-buffer flag.
        chineseToPinYin.setTimeoutInterval(3000);
        senderService(srm, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightPassageNamePinYinSearchResponse response = (FlightPassageNamePinYinSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // The raw result code and passenger list are copied as they come; interpreting
                // them is left to the caller.
                resultModel.resultCode = response.result;
                resultModel.passengerInfosList = response.passengerInfosList;
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        }, chineseToPinYin);
        return srm;
    }

    /**
     * 检查中文名称的拼音
     */
    public SenderResultModel sendCheckChinesePassengerPinyin(final PassengerNameCheckModel model) {

        SenderResultModel srm = createSenderResult("sendCheckChinesePassengerPinyin");
        PinYinCheckRequest pinyinCheckReq = new PinYinCheckRequest();
        CheckPinYinInfoModel checkModel = new CheckPinYinInfoModel();
        // The last name goes first and the first name second, each as its own check entry.
        checkModel.pinYin = model.passenger.lastName;
        pinyinCheckReq.checkPinYinList.add(checkModel);
        checkModel = new CheckPinYinInfoModel();
        checkModel.pinYin = model.passenger.firstName;
        pinyinCheckReq.checkPinYinList.add(checkModel);
        BusinessRequestEntity chineseToPinYin = BusinessRequestEntity.getInstance();
        chineseToPinYin.setRequestBean(pinyinCheckReq);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                PinYinCheckResponse response = (PinYinCheckResponse) task.getResponseEntityArr()[index].getResponseBean();
                // Valid means result 0; nonPinyinList is cleared first so it holds only the parts
                // this response rejected, in response order.
                model.isChinesePinyinValid = response.result == 0;
                model.nonPinyinList.clear();
                for (CheckResultInfoModel checkResult : response.checkResultList) {
                    if (!checkResult.isPinYin) {
                        model.nonPinyinList.add(checkResult.pinYin);
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // On failure both names are reported as non-pinyin, so a network error reads the
                // same as a name that failed the check on both parts.
                model.isChinesePinyinValid = false;
                model.nonPinyinList.clear();
                model.nonPinyinList.add(model.passenger.lastName);
                model.nonPinyinList.add(model.passenger.firstName);
                return false;
            }
        };

        // The protocol-buffer flag is set after the callback is built and before sending.
        chineseToPinYin.setProtocolBuffer(FlightUtil.isUseProtoBuf(pinyinCheckReq.getRealServiceCode
                ()));

        senderService(srm, callBack, chineseToPinYin);
        return srm;
    }

    public SenderResultModel sendFlightLowPriceSubscriptionListSearchRequest(final FlightCacheBean
                                                                                     cacheBean, final
                                                                             int sourceType) {

        SenderResultModel srm = createSenderResult("sendFlightLowPriceSubscriptionListSearchRequest");

        // Logged-out users get the error info "error_NonMemberLogin" on the returned model and no
        // request is sent, so the callback never runs.
        if (!CtripLoginManager.isMemberLogin()) {
            srm.setErrorInfo("error_NonMemberLogin");
        } else {

            BusinessRequestEntity lowPriceSubscriptionListSearch = BusinessRequestEntity
                    .getInstance();
            FlightLowPriceSubscriptionListSearchRequest lowPriceSubscriptionListSearchRequest = new FlightLowPriceSubscriptionListSearchRequest();
            // The device token comes from ClientID, not from the caller.
            lowPriceSubscriptionListSearchRequest.deviceToken = ClientID.getClientID();
            lowPriceSubscriptionListSearchRequest.sourceType = sourceType;

            lowPriceSubscriptionListSearch.setRequestBean(lowPriceSubscriptionListSearchRequest);
            lowPriceSubscriptionListSearch
                    .setProtocolBuffer(FlightUtil.isUseProtoBuf(lowPriceSubscriptionListSearchRequest.getRealServiceCode()));
            senderService(srm, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // A null response entity is treated as success with nothing stored.
                    if (task.getResponseEntityArr()[index] == null) {
                        return true;
                    }
                    FlightLowPriceSubscriptionListSearchResponse lowPriceSubscriptionListSearchResponse = (FlightLowPriceSubscriptionListSearchResponse) task
                            .getResponseEntityArr()[index].getResponseBean();
                    // Only result 0 updates the bean; any other result still returns true and
                    // leaves the bean as it was.
                    if (lowPriceSubscriptionListSearchResponse != null
                            && lowPriceSubscriptionListSearchResponse.result == 0) {
                        // List beans replace their subscription list, while the inquiry bean
                        // appends to flightInquireBtmViewModel, so repeated calls on one inquiry
                        // bean add the entries again.
                        if (cacheBean instanceof FlightListBaseCacheBean) {
                            ((FlightListBaseCacheBean) cacheBean).lowPriceSubList = lowPriceSubscriptionListSearchResponse.flightLowPriceSubscriptionResultList;
                        } else if (cacheBean instanceof IntFlightListBaseCacheBean) {
                            ((IntFlightListBaseCacheBean) cacheBean).lowPriceSubList = lowPriceSubscriptionListSearchResponse.flightLowPriceSubscriptionResultList;
                        } else if (cacheBean instanceof FlightInquireCacheBean) {
                            ((FlightInquireCacheBean) cacheBean).flightInquireBtmViewModel
                                    .addAll(lowPriceSubscriptionListSearchResponse.flightLowPriceSubscriptionResultList);
                        }
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, lowPriceSubscriptionListSearch);

        }


        return srm;
    }

    /**
     * 取用户弹出信息
     */
    public SenderResultModel sendInquirePageMessageSearch(final FlightInquireCacheBean
                                                                  inquireCache) {


        SenderResultModel srm = createSenderResult("sendInquirePageMessageSearch");
        final BusinessRequestEntity messageSearch = BusinessRequestEntity.getInstance();

        FlightMessageByUserSearchRequest searchRequest = new FlightMessageByUserSearchRequest();
        // The user id is read from the current user model and loginStatus is 1 for a logged-in
        // member and 0 otherwise.
        searchRequest.uID = CtripLoginManager.getUserModel().userID;
        searchRequest.loginStatus = CtripLoginManager.isMemberLogin() ? 1 : 0;
        // flag and pageType are fixed at 1 on every call.
        searchRequest.flag = 1;
        searchRequest.pageType = 1;
        messageSearch.setRequestBean(searchRequest);

        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity response = task.getResponseEntityArr()[index];

                // A null response entity skips all updates but still returns true.
                if (null != response) {
                    FlightMessageByUserSearchResponse searchResponse = (FlightMessageByUserSearchResponse) response.getResponseBean();
                    // A set bit in messageFlag marks a popup as already seen, so its first-open
                    // field becomes false; bit 0x10 instead sets hasUnTravel true. Example:
                    // messageFlag 0x5 makes isUserLevelFirstOpen and isUserMedalFirstOpen false,
                    // isUserLevelClickOpen and isBirthGiftFirstOpen true, and hasUnTravel false.
                    inquireCache.inquirePageMessageModel.isUserLevelFirstOpen = ((searchResponse.messageFlag & 0x1) == 0x1) ? false : true;
                    inquireCache.inquirePageMessageModel.isUserLevelClickOpen = ((searchResponse.messageFlag & 0x2) == 0x2) ? false : true;
                    inquireCache.inquirePageMessageModel.isUserMedalFirstOpen = ((searchResponse.messageFlag & 0x4) == 0x4) ? false : true;
                    inquireCache.inquirePageMessageModel.isBirthGiftFirstOpen = ((searchResponse.messageFlag & 0x8) == 0x8) ? false : true;
                    inquireCache.hasUnTravel = ((searchResponse.messageFlag & 0x10) == 0x10) ? true : false;

                    // Messages are handled in list order, so when two share a type the later one
                    // overwrites the scalar fields; types missing from the switch, such as 8, are
                    // ignored.
                    for (FlightMessageInfromationModel information : searchResponse.flightMessageList) {
                        switch (information.messageType) {
                            //欢迎语，直接展示
                            case 1:
                                inquireCache.inquirePageMessageModel.userWelcomeInfo = information.messageContent;
                                break;
                            //会员等级，点击展示
                            case 2:
                                //图标
                                if (information.messageShowType == 0x4) {
                                    inquireCache.inquirePageMessageModel.userRightIconUrl = information.messageContent;
                                    inquireCache.inquirePageMessageModel.userRightIconJumpUrl = information.messageUrl;
                                } else {
                                    inquireCache.inquirePageMessageModel.userLevelContent = information.messageContent;
                                    inquireCache.inquirePageMessageModel.userLevelUrl = information.messageUrl;
                                    inquireCache.inquirePageMessageModel.userLevelCategory = information.campaignCategory;
                                    if (information.messageExtentInfoList != null && information.messageExtentInfoList.size() > 0) {
                                        for (FlightMessageExtentInformationModel informationExtend : information.messageExtentInfoList) {
                                            switch (informationExtend.extentType) {
                                                //按钮颜色
                                                case 0x6:
                                                    inquireCache.inquirePageMessageModel.buttonColor = informationExtend.extentContent;
                                                    break;
                                                //按钮内容
                                                case 0x7:
                                                    inquireCache.inquirePageMessageModel.buttonText = informationExtend.extentContent;
                                                    break;
                                                //按钮跳链接
                                                case 0x8:
                                                    inquireCache.inquirePageMessageModel.buttonRedirectURL = informationExtend.extentContent;
                                                    break;
                                            }

                                        }
                                    }
                                }
                                break;
                            case 3:
                                // A new notice is appended for each type 3 message and the list is
                                // not cleared here, so calling this again on the same bean adds
                                // the notices again.
                                FlightEmergencyNoticeModel flightNotice = new FlightEmergencyNoticeModel();

                                // Show type 0x1 gives ALERT, 0x2 and 0x3 both give TEXT, and any
                                // other value leaves the style as FlightEmergencyNoticeModel sets
                                // it.
                                if (information.messageShowType == 0x1) {
                                    flightNotice.style = FlightEmergencyNoticeStyle.ALERT;
                                } else if (information.messageShowType == 0x2) {
                                    flightNotice.style = FlightEmergencyNoticeStyle.TEXT;
                                } else if (information.messageShowType == 0x3) {
                                    flightNotice.style = FlightEmergencyNoticeStyle.TEXT;
                                }

                                flightNotice.title = information.messageTitle;
                                flightNotice.content = information.messageContent;
                                // Every notice gets this fixed button text, whatever the server
                                // sent.
                                flightNotice.buttonText = "我知道了";

                                inquireCache.inquirePageMessageModel.flightEmergencyNoticeModelList.add(flightNotice);
                                break;
                            //未出发未支付
                            case 4:
                                // Payment and trip-change messages pass content and link to
                                // setters on the page model rather than writing fields.
                                inquireCache.inquirePageMessageModel.setPayForOrderInfo(information.messageContent, information.messageUrl);
                                break;
                            //变更行程通知
                            case 5:
                                inquireCache
                                        .inquirePageMessageModel
                                        .setChangeFlightTripInfo(information.messageContent, information.messageUrl);
                                break;
                            //会员徽章领取，点击展示
                            case 6:
                                inquireCache.inquirePageMessageModel.userMedalIconUrl = information.messageContent;
                                inquireCache.inquirePageMessageModel.userMedalIconJumpUrl = information.messageUrl;
                                if (information.messageExtentInfoList != null && information.messageExtentInfoList.size() > 0) {
                                    for (FlightMessageExtentInformationModel informationExtend : information.messageExtentInfoList) {
                                        // Medal extents use types 0x1, 0x2 and 0x4; other types
                                        // are ignored.
                                        switch (informationExtend.extentType) {
                                            //图标顶部界面中图标
                                            case 0x1:
                                                inquireCache.inquirePageMessageModel.userMedalImageTopUrl = informationExtend.extentContent;
                                                break;
                                            //图标界面中按钮图标
                                            case 0x2:
                                                inquireCache.inquirePageMessageModel.userMedalImageBtnUrl = informationExtend.extentContent;
                                                break;
                                            case 0x4:
                                                inquireCache.inquirePageMessageModel.userMedalShareJson = informationExtend.extentContent;
                                                break;
                                        }

                                    }
                                }
                                break;
                            // 生日礼差
                            case 7:
                                if (information.messageExtentInfoList != null && information.messageExtentInfoList.size() > 0) {
                                    for (FlightMessageExtentInformationModel informationExtend : information.messageExtentInfoList) {
                                        // Birthday gift extents use types 0x1, 0x2 and 0x3, so 0x3
                                        // here carries the jump link.
                                        switch (informationExtend.extentType) {
                                            //图标顶部界面中图标
                                            case 0x1:
                                                inquireCache.inquirePageMessageModel.birthGiftImageTopUrl = informationExtend.extentContent;
                                                break;
                                            //图标界面中按钮图标
                                            case 0x2:
                                                inquireCache.inquirePageMessageModel.birthGiftImageBtnUrl = informationExtend.extentContent;
                                                break;
                                            case 0x3:
                                                inquireCache.inquirePageMessageModel.birthGiftImageJumpUrl = informationExtend.extentContent;
                                                break;
                                        }

                                    }
                                }
                                break;
                            // 是否发生过订单变更
                            case 9:
                                // orderDataChange takes the message content and travelBtnPopStr
                                // the message title, both straight onto the bean.
                                inquireCache.orderDataChange = information.messageContent;
                                break;
                            //是否提示“刷新”按钮有消息
                            case 10:
                                inquireCache.travelBtnPopStr = information.messageTitle;
                                break;
                        }
                    }
                }


                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };
        // The protocol-buffer flag is set on the entity after the callback is built and before
        // sending.
        messageSearch.setProtocolBuffer(FlightUtil.isUseProtoBuf(searchRequest.getRealServiceCode()));

        senderService(srm, callBack, messageSearch);

        return srm;
    }

    /**
     * 校验特快专递联系地址是否可达
     */
    public SenderResultModel sendCheckEligibleDelivery(final DispatchModel dispatchModel, String takeOffTime) {
        //发送校验请求
        final SenderResultModel srm = createSenderResult("sendCheckEligibleDelivery");

        // getAddressModel is dereferenced without a check, so the dispatch model must hold an
        // address before this is called.
        BusinessRequestEntity businessRequest = BusinessRequestEntity.getInstance();
        CheckEligibleDeliveryRequest request = new CheckEligibleDeliveryRequest();
        CustomerAddressItemModel customerAddressItemModel = dispatchModel.getAddressModel();
        request.provinceId = customerAddressItemModel.provinceID;
        request.cityId = customerAddressItemModel.cityID;
        request.districtId = customerAddressItemModel.cantonID;

        request.provinceName = customerAddressItemModel.provinceName;
        request.cityName = customerAddressItemModel.cityName;
        request.districtName = customerAddressItemModel.cantonName;

        request.reciver = customerAddressItemModel.recipient;
        request.reciverMobile = customerAddressItemModel.mobilephone;
        request.takeOffTime = takeOffTime;
        // Dispatch page type 0 sends source 1; every other page type sends 2.
        request.sourceType = (dispatchModel.dispatchPageType == 0) ? 1 : 2;
        // A product id adds one extend entry of type 2 carrying it; without one extendInfoList is
        // left as the request built it.
        if (!TextUtils.isEmpty(dispatchModel.productId)) {
            request.extendInfoList = new ArrayList<>();
            FlightDeliveryExtendInformationModel model = new FlightDeliveryExtendInformationModel();
            model.type = 2;
            model.content = dispatchModel.productId;
            request.extendInfoList.add(model);
        }
        // Only the selected dispatch type is asked about; the callback compares against this
        // model's type to decide whether an eSFExpress entry applies.
        final CheckEligibleDeliveryTypeInfoModel model = new CheckEligibleDeliveryTypeInfoModel();
        model.deliveryType = dispatchModel.selectDispatchType.getValue();
        request.deliveryTypeList.add(model);

        businessRequest.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity response = task.getResponseEntityArr()[index];
                // A null response entity or response bean leaves every dispatch field unchanged
                // and still returns true.
                if (null != response) {
                    CheckEligibleDeliveryResponse checkEligibleDeliveryResponse = (CheckEligibleDeliveryResponse) response.getResponseBean();
                    if (null != checkEligibleDeliveryResponse) {
                        // Results 0 and 3 both mean the entries are read; any other result marks
                        // both address kinds invalid, stores the server message as the tip and
                        // blanks both times.
                        if ((0 == checkEligibleDeliveryResponse.result || 3 == checkEligibleDeliveryResponse.result)) {
                            for (CheckEligibleDeliveryEDTypeInfoModel infoModel : checkEligibleDeliveryResponse.eligibleDeliveryTypeList) {
                                // eSFExpress entries count only when eSFExpress was the selected
                                // type and then fill the SF time and validity; all other entries
                                // fill the general time and validity. Both kinds write the same
                                // expressRemark, so the last entry processed wins.
                                if (infoModel.deliveryType == EFlightDeliveryType.eSFExpress.getValue()) {
                                    //顺丰快递
                                    if (model.deliveryType == EFlightDeliveryType.eSFExpress.getValue()) {
                                        dispatchModel.SFexpressTime = infoModel.expressTime;
                                        dispatchModel.expressRemark = infoModel.expressRemark;
                                        // Each entry sets the validity flag from its time. An
                                        // entry with an empty time marks the address as invalid.
                                        dispatchModel.isSFAddressCheckedValid = !StringUtil.emptyOrNull(infoModel.expressTime);
                                    }
                                } else {
                                    dispatchModel.expressTime = infoModel.expressTime;
                                    dispatchModel.expressRemark = infoModel.expressRemark;
                                    dispatchModel.isAddressCheckedValid = !StringUtil.emptyOrNull(infoModel.expressTime);
                                }
                            }
                        } else {
                            dispatchModel.isAddressCheckedValid = false;
                            dispatchModel.isSFAddressCheckedValid = false;
                            dispatchModel.addressCheckedTip = checkEligibleDeliveryResponse.resultMessage;
                            dispatchModel.expressTime = "";
                            dispatchModel.SFexpressTime = "";
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // A failed request marks both address kinds invalid and blanks both times, but
                // unlike a rejecting result it leaves addressCheckedTip unchanged.
                dispatchModel.isAddressCheckedValid = false;
                dispatchModel.isSFAddressCheckedValid = false;
                dispatchModel.expressTime = "";
                dispatchModel.SFexpressTime = "";
                return false;
            }
        };
        // Protocol buffers are chosen by the request's service code, as in the other senders.
        businessRequest.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(srm, callBack, businessRequest);
        return srm;
    }

    /**
     * 订单页获取附加券
     */
    public SenderResultModel sendGetAdditionalCouponList(final FlightOrderCouponInfoModel flightOrderCouponInfoModel, TripTypeEnum
            tripType, String productId, String policyId, int flightType, String guid, int sourceType) {

        SenderResultModel srm = createSenderResult("sendGetAdditionalCouponList");
        // All three coupon lists are emptied before sending, so a failed request leaves them empty
        // rather than holding coupons from an earlier order.
        flightOrderCouponInfoModel.additionalCouponList.clear();
        flightOrderCouponInfoModel.selectedCouponList.clear();
        flightOrderCouponInfoModel.validatedCouponList.clear();

        FlightValidCouponListSearchRequest flightValidCouponListSearchRequest = new FlightValidCouponListSearchRequest();
        // Trip types other than OW, RT and MT leave the request's tripType as it was built.
        switch (tripType) {
            case OW:
                flightValidCouponListSearchRequest.tripType = FlightTripTypeEnum.OW;
                break;
            case RT:
                flightValidCouponListSearchRequest.tripType = FlightTripTypeEnum.RT;
                break;
            case MT:
                flightValidCouponListSearchRequest.tripType = FlightTripTypeEnum.MT;
                break;
        }
        flightValidCouponListSearchRequest.productID = productId;
        flightValidCouponListSearchRequest.policyID = policyId;
        flightValidCouponListSearchRequest.flightType = flightType;
        flightValidCouponListSearchRequest.gUID = guid;
        flightValidCouponListSearchRequest.sourceType = sourceType;

        final FlightLogTranceTypeEnum typeEnum;
        // flightType 1 selects the FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY trace and any other value the
        // FLIGHT_INTL_MID_TO_ORDER_LOG_KEY; every timestamp below is recorded under that key with
        // the same service code string.
        if (flightType == 1) {
            typeEnum = FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY;
        } else {
            typeEnum = FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY;
        }
        BusinessRequestEntity buazVas = BusinessRequestEntity.getInstance();
        buazVas.setRequestBean(flightValidCouponListSearchRequest);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // The success timestamp is taken first, before any parsing.
                FlightLogTracker.getInstance().addTimestampRecord(typeEnum, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("13002301"));
                FlightValidCouponListSearchResponse flightValidCouponListSearchResponse = (FlightValidCouponListSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // Result "1" stores only the message: no coupons are added, the use-car fields are
                // not reset and the fill-finish timestamp is not recorded.
                if ("1".equals(flightValidCouponListSearchResponse.result)) {
                    //error message
                    flightOrderCouponInfoModel.errorMessage = flightValidCouponListSearchResponse.resultMessage;
                } else {
                    if (flightValidCouponListSearchResponse.couponList != null) {
                        for (FlightUserCouponInformationModel couponInformationModel : flightValidCouponListSearchResponse.couponList) {
                            // One view model is built per server coupon, in server order, and
                            // appended to additionalCouponList.
                            FlightAdditionalCouponViewModel couponModel = new FlightAdditionalCouponViewModel();
                            couponModel.couponType = couponInformationModel.couponType;
                            couponModel.promotionID = couponInformationModel.promotionNewID;
                            couponModel.couponCode = couponInformationModel.couponCode;

                            couponModel.couponTypeID = couponInformationModel.couponTypeID;
                            couponModel.deductionStrategyType = couponInformationModel.deductionStrategyType;
                            // The view model takes the response's list by reference, so the sort
                            // below reorders the response's list too, and the later loop over
                            // couponInformationModel.deductionStrategyList sees it already in
                            // ascending start-amount order.
                            couponModel.deductionStrategyList = couponInformationModel.deductionStrategyList;
                            Collections.sort(couponModel.deductionStrategyList, new DeductionStartAmountComparator());

                            couponModel.extension = couponInformationModel.extension;
                            couponModel.displayName = couponInformationModel.displayName;
                            couponModel.remark = couponInformationModel.remark;
                            couponModel.startDate = couponInformationModel.startDate;
                            couponModel.disableDate = couponInformationModel.disableDate;
                            couponModel.flag = couponInformationModel.flag;
                            couponModel.unitType = couponInformationModel.unitType;
                            couponModel.couponSubType = couponInformationModel.couponSubType;
                            couponModel.noteList = couponInformationModel.noteList;
                            couponModel.passengerList = couponInformationModel.passengerList;
                            couponModel.couponUseType = couponInformationModel.couponUseType;
                            // The date strings are parsed to calendars once; disableDateCalendar
                            // is kept on the view model and both are formatted the same way for
                            // display.
                            Calendar startDateCalendar = DateUtil.getCalendarByDateStr(couponInformationModel.startDate);
                            Calendar disableDateCalendar = DateUtil.getCalendarByDateStr(couponInformationModel.disableDate);
                            couponModel.disableDateCalendar = disableDateCalendar;

                            String startTimeDisplay = DateUtil.getCalendarStrBySimpleDateFormat(startDateCalendar,
                                    7);
                            String disableTimeDisplay = DateUtil.getCalendarStrBySimpleDateFormat(
                                    disableDateCalendar, 7);

                            // The two formatted dates are joined around the word 至 to make the
                            // display range.
                            couponModel.couponTime4Display = startTimeDisplay + " 至 " + disableTimeDisplay;

                            // 取第一条抵扣策略的金额
                            if (couponInformationModel.deductionStrategyList != null) {
                                for (FlightCheckDeductionStrategyModel strategyModel : couponInformationModel.deductionStrategyList) {
                                    couponModel.deductionType = strategyModel.deductionType;

                                    if (StringUtil.emptyOrNull(strategyModel.deductionAmount)) {
                                        couponModel.priceTypeAmount = new PriceType(0L);
                                    } else {
                                        couponModel.priceTypeAmount = new PriceType(
                                                (int) (new BigDecimal(strategyModel.deductionAmount)
                                                        .floatValue() * 100)
                                        );
                                    }
                                    break;
                                }
                            }
                            flightOrderCouponInfoModel.additionalCouponList.add(couponModel);
                        }
                    }

                    // A null extentInfoList keeps the model's previous list.
                    if (flightValidCouponListSearchResponse.extentInfoList != null) {
                        flightOrderCouponInfoModel.extentInfoList = flightValidCouponListSearchResponse.extentInfoList;
                    }


                    // Both use-car fields are reset first, so a response without matching entries
                    // reads as no use-car coupon and an empty hint.
                    flightOrderCouponInfoModel.hasUseCarCoupon = false;
                    flightOrderCouponInfoModel.useCarCouponHintMsg = "";
                    if (flightValidCouponListSearchResponse.extentInfoList != null && flightValidCouponListSearchResponse.extentInfoList.size() > 0) {
                        for (FlightCouponExtentInfomationModel extentInfomationModel : flightValidCouponListSearchResponse.extentInfoList) {
                            switch (extentInfomationModel.type) {
                                case 0x1:
                                    // Type 0x1 content is read as an int and only its lowest bit
                                    // counts: "3" gives true and "2" gives false.
                                    flightOrderCouponInfoModel.hasUseCarCoupon = (StringUtil.toInt(extentInfomationModel.content) & 0x1) == 0x1;
                                    break;
                                case 0x2:
                                    flightOrderCouponInfoModel.useCarCouponHintMsg = extentInfomationModel.content;
                                    break;
                            }
                        }
                    }

                    // Recorded only on the non-error path, after the coupons and extents are
                    // filled.
                    FlightLogTracker.getInstance().addTimestampRecord(typeEnum, FlightLogTraceUtil.getFillViewmodelFinishStartTime("13002301"));
                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // The failure path logs the failed-callback timestamp, then the entity's own error
                // code and the server error code, both as strings.
                BusinessResponseEntity businessResponseEntity = task.getResponseEntityArr()[index];
                FlightLogTracker.getInstance().addTimestampRecord(typeEnum, FlightLogTraceUtil.getServiceFailedCallBackStartTime("13002301"));
                FlightLogTracker.getInstance().addRecord(typeEnum, FlightLogTraceUtil.getErrorCodeByException("13002301"), businessResponseEntity.getErrorCode() + "");
                FlightLogTracker.getInstance().addRecord(typeEnum, FlightLogTraceUtil.getErrorCodeFromServer("13002301"), businessResponseEntity.errorCodeFromServer.getValue() + "");
                return false;
            }
        };
        // Recorded before the request is sent, so it always precedes the callback records under
        // the same key.
        FlightLogTracker.getInstance().addTimestampRecord(typeEnum, FlightLogTraceUtil.getBuildRequestFinishTime("13002301"));
        buazVas.setProtocolBuffer(FlightUtil.isUseProtoBuf(flightValidCouponListSearchRequest.getRealServiceCode()));
        senderService(srm, callBack, buazVas);
        return srm;
    }


    /**
     * 刷新一张券的状态
     */
    public SenderResultModel sendCheckAdditionalCoupon(final FlightAdditionalCouponViewModel
                                                               couponViewModel, String policyId, int
                                                               sourceId, int sourceType) {
        // The coupon view model passed in is updated in place by the callback.
        SenderResultModel srm = createSenderResult("sendCheckAdditionalCoupon");

        FlightCouponCheckRequest flightCouponCheckRequest = new FlightCouponCheckRequest();
        BusinessRequestEntity checkBav = BusinessRequestEntity.getInstance();
        checkBav.setRequestBean(flightCouponCheckRequest);
        flightCouponCheckRequest.channelType = sourceId;
        flightCouponCheckRequest.policyID = policyId;

        FlightCheckCouponInformationModel checkCouponInformationModel = new FlightCheckCouponInformationModel();
        checkCouponInformationModel.couponCode = couponViewModel.couponCode;
        checkCouponInformationModel.couponType = couponViewModel.couponType;
        // saleDate is the current time at the moment the request is built.
        checkCouponInformationModel.saleDate = DateUtil.getCurrentTime();
        flightCouponCheckRequest.couponInfoModel = checkCouponInformationModel;
        flightCouponCheckRequest.sourceType = sourceType;
        FlightCheckCouponUserInformationModel checkCouponUserInformationModel = new FlightCheckCouponUserInformationModel();
        // Logged-out users count as grade 1. Member vip grades 10, 20 and 30 become 2, 3 and 4;
        // anything else, including 0, becomes 1. Example: vipGrade 20 sends 3.
        checkCouponUserInformationModel.userGrade = CtripLoginManager.isMemberLogin() ? CtripLoginManager.getUserModel
                ().vipGrade : 1;

        switch (checkCouponUserInformationModel.userGrade) {
            case 10:
                checkCouponUserInformationModel.userGrade = 2;
                break;
            case 20:
                checkCouponUserInformationModel.userGrade = 3;
                break;
            case 30:
                checkCouponUserInformationModel.userGrade = 4;
                break;
            default:
                checkCouponUserInformationModel.userGrade = 1;
                break;
        }
        // The passenger type is always Adult for this check.
        checkCouponUserInformationModel.passengerType = BasicPassengerTypeEnum.Adult;
        flightCouponCheckRequest.userInfoModel = checkCouponUserInformationModel;
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // isValid is set true before parsing; the fields below overwrite the coupon's own
                // values whether or not it is new.
                couponViewModel.isValid = true;
                FlightCouponCheckResponse couponCheckResponse = (FlightCouponCheckResponse) task.getResponseEntityArr()[index].getResponseBean();
                FlightUserCouponCheckInformationModel couponCheckInformationModel = couponCheckResponse.couponInfoModel;
                couponViewModel.extension = couponCheckInformationModel.extension;
                couponViewModel.flag = couponCheckInformationModel.flag;
                couponViewModel.unitType = couponCheckInformationModel.unitType;
                couponViewModel.couponSubType = couponCheckInformationModel.couponSubType;
                couponViewModel.noteList = couponCheckInformationModel.noteList;
                couponViewModel.couponTypeID = couponCheckInformationModel.couponTypeID;
                couponViewModel.paymentLimitInfo = couponCheckInformationModel.paymentLimitInfo;
                // Only a coupon marked isNew takes the full set: amount, ids, strategies, names,
                // dates and type. Existing coupons keep those and update just the fields above.
                if (couponViewModel.isNew) {
                    // 取第一条抵扣策略的金额
                    if (couponCheckInformationModel.deductionStrategyList != null) {
                        // Here the amount is read before the sort further down this block, so it
                        // comes from the first strategy in server order, not from the lowest start
                        // amount.
                        for (FlightCheckDeductionStrategyModel strategyModel : couponCheckInformationModel.deductionStrategyList) {
                            couponViewModel.deductionType = strategyModel.deductionType;

                            if (StringUtil.emptyOrNull(strategyModel.deductionAmount)) {
                                couponViewModel.priceTypeAmount = new PriceType(0L);
                            } else {
                                couponViewModel.priceTypeAmount = new PriceType(
                                        (int) (new BigDecimal(strategyModel.deductionAmount)
                                                .floatValue() * 100)
                                );
                            }
                            break;
                        }
                    }
                    couponViewModel.promotionID = couponCheckInformationModel.promotionNewID;
                    couponViewModel.couponCode = couponCheckInformationModel.couponCode;
                    couponViewModel.deductionStrategyType = couponCheckInformationModel
                            .deductionStrategyType;
                    couponViewModel.deductionStrategyList = couponCheckInformationModel.deductionStrategyList;
                    // The list is shared with the response by reference, so this sort reorders the
                    // response's list as well.
                    Collections.sort(couponViewModel.deductionStrategyList, new DeductionStartAmountComparator());
                    couponViewModel.displayName = couponCheckInformationModel.displayName;
                    couponViewModel.remark = couponCheckInformationModel.remark;
                    couponViewModel.startDate = couponCheckInformationModel.startDate;
                    couponViewModel.disableDate = couponCheckInformationModel.disableDate;

                    Calendar startDateCalendar = DateUtil.getCalendarByDateStr(
                            couponCheckInformationModel.startDate
                    );

                    Calendar disableDateCalendar = DateUtil.getCalendarByDateStr(
                            couponCheckInformationModel.disableDate
                    );
                    couponViewModel.disableDateCalendar = disableDateCalendar;

                    String startTimeDisplay = DateUtil.getCalendarStrBySimpleDateFormat(
                            startDateCalendar,
                            7
                    );

                    String disableTimeDisplay = DateUtil.getCalendarStrBySimpleDateFormat(
                            disableDateCalendar,
                            7
                    );

                    couponViewModel.couponTime4Display = startTimeDisplay + " 至 " + disableTimeDisplay;

                    // couponType is copied last, after the display range is built.
                    couponViewModel.couponType = couponCheckInformationModel.couponType;
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // On failure the response bean is still read; result "1" copies the server
                // message, and other results leave errorMessage as it was.
                FlightCouponCheckResponse couponCheckResponse = (FlightCouponCheckResponse) task.getResponseEntityArr()[index].getResponseBean();
                if ("1".equals(couponCheckResponse.result)) {
                    //error message
                    couponViewModel.errorMessage = couponCheckResponse.resultMessage;
                }
                return false;
            }
        };
        checkBav.setProtocolBuffer(FlightUtil.isUseProtoBuf(flightCouponCheckRequest.getRealServiceCode()));
        senderService(srm, callBack, checkBav);
        return srm;
    }

    public SenderResultModel sendCheckAdditionalCouponRN(JSONObject UICouponModel, String policyId, String gUid, int sourceId, int sourceType, final Callback couponCallback) {
        // Same check as sendCheckAdditionalCoupon, but the coupon comes from a JSON object and the
        // answer goes to a React Native Callback instead of a view model.
        SenderResultModel srm = createSenderResult("sendCheckAdditionalCouponRN");

        FlightCouponCheckRequest flightCouponCheckRequest = new FlightCouponCheckRequest();
        BusinessRequestEntity checkBav = BusinessRequestEntity.getInstance();
        checkBav.setRequestBean(flightCouponCheckRequest);
        flightCouponCheckRequest.channelType = sourceId;
        flightCouponCheckRequest.policyID = policyId;
        flightCouponCheckRequest.gUID = gUid;
        flightCouponCheckRequest.sourceType = sourceType;
        FlightCheckCouponInformationModel checkCouponInformationModel = new FlightCheckCouponInformationModel();
        // optString and optInt fall back to an empty string and 0 when a key is missing.
        checkCouponInformationModel.couponCode = UICouponModel.optString("couponCode");
        checkCouponInformationModel.couponType = UICouponModel.optInt("couponType");
        checkCouponInformationModel.saleDate = DateUtil.getCurrentTime();
        flightCouponCheckRequest.couponInfoModel = checkCouponInformationModel;
        FlightCheckCouponUserInformationModel checkCouponUserInformationModel = new FlightCheckCouponUserInformationModel();
        // The same grade mapping as the view-model variant: 10, 20 and 30 become 2, 3 and 4,
        // everything else 1.
        checkCouponUserInformationModel.userGrade = CtripLoginManager.isMemberLogin() ? CtripLoginManager.getUserModel
                ().vipGrade : 1;

        switch (checkCouponUserInformationModel.userGrade) {
            case 10:
                checkCouponUserInformationModel.userGrade = 2;
                break;
            case 20:
                checkCouponUserInformationModel.userGrade = 3;
                break;
            case 30:
                checkCouponUserInformationModel.userGrade = 4;
                break;
            default:
                checkCouponUserInformationModel.userGrade = 1;
                break;
        }
        checkCouponUserInformationModel.passengerType = BasicPassengerTypeEnum.Adult;
        flightCouponCheckRequest.userInfoModel = checkCouponUserInformationModel;
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightCouponCheckResponse couponCheckResponse = (FlightCouponCheckResponse) task.getResponseEntityArr()[index].getResponseBean();
                FlightUserCouponCheckInformationModel couponCheckInformationModel = couponCheckResponse.couponInfoModel;
                // The coupon info is serialized with fastjson and passed next to a success map;
                // each path invokes the Callback exactly once, as a React Native Callback may be
                // invoked only once.
                couponCallback.invoke(CRNPluginManager.buildSuccessMap(""), JSON.toJSONString(couponCheckInformationModel));
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                BusinessResponseEntity entity = task.getResponseEntityArr()[index];
                // Failure passes the entity's error info inside a failed map and no JSON payload.
                couponCallback.invoke(CRNPluginManager.buildFailedMap("", entity.getErrorInfo()));
                return false;
            }
        };
        checkBav.setProtocolBuffer(FlightUtil.isUseProtoBuf(flightCouponCheckRequest.getRealServiceCode()));
        senderService(srm, callBack, checkBav);
        return srm;
    }

    /**
     * 请求浮层文案
     */
    public SenderResultModel sendXDescriptionSearch(int sourceType, int businessType,
                                                    ArrayList<String> keyList, final FlightDynamicFloatModel dynamicFloatModel) {
        SenderResultModel srm = createSenderResult("sendXDescriptionSearch");

        FlightXDescriptionSearchRequest xDescriptionSearchRequest = new FlightXDescriptionSearchRequest();
        BusinessRequestEntity xKeySearch = BusinessRequestEntity.getInstance();
        xKeySearch.setRequestBean(xDescriptionSearchRequest);
        xDescriptionSearchRequest.sourceType = sourceType;
        xDescriptionSearchRequest.businessType = businessType;
        ArrayList<FlightXKeyInformationModel> xKeyModels = new ArrayList<FlightXKeyInformationModel>();
        // Each key becomes one entry, in order; an empty key list sends no keys.
        for (String key : keyList) {
            FlightXKeyInformationModel xKeyModel = new FlightXKeyInformationModel();
            xKeyModel.key = key;
            xKeyModels.add(xKeyModel);
        }
        xDescriptionSearchRequest.keyList = xKeyModels;

        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightXDescriptionSearchResponse xDescriptionSearchResponse = (FlightXDescriptionSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                // Only a non-empty answer replaces the float model's content; an empty or null
                // list keeps what it held.
                if (xDescriptionSearchResponse.xDescriptionList != null && xDescriptionSearchResponse.xDescriptionList.size() > 0) {
                    dynamicFloatModel.setViewModel(xDescriptionSearchResponse.xDescriptionList);
                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };
        xKeySearch.setProtocolBuffer(FlightUtil.isUseProtoBuf(xDescriptionSearchRequest.getRealServiceCode()));
        senderService(srm, callBack, xKeySearch);
        return srm;
    }

    /**
     * 获取优惠券链接
     */
    public SenderResultModel sendQueryGouponUrl(int promotionId, final FlightCouponJumpUrlCacheBean cacheBean) {
        SenderResultModel srm = createSenderResult("sendQueryGouponUrl");
        QueryCouponUrlRequest request = new QueryCouponUrlRequest();
        request.promotionId = promotionId;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        senderService(srm, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                QueryCouponUrlResponse response = (QueryCouponUrlResponse) task.getResponseEntityArr()[index].getResponseBean();
                // Both the response and the cache bean may be null without error; the URL is
                // stored only when both exist. This call sets no protocol-buffer flag.
                if (response != null && cacheBean != null) {
                    cacheBean.setmCouponJumpUrl(response.couponUrl);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        }, entity);
        return srm;
    }

    /**
     * 发送航班城市上下文服务
     */
    public SenderResultModel sendFlightCityBasicInforSearchService(final FlightInquireCacheBean
                                                                           cacheBean, String... text) {
        // Returns null without sending when the bean is missing or no keyword is given, so callers
        // must check the result for null.
        if (cacheBean == null || text == null || text.length == 0) {
            return null;
        }
        SenderResultModel srm = createSenderResult("sendFlightCityBasicInforSearchService");

        BusinessRequestEntity request = BusinessRequestEntity.getInstance();
        FlightCityBasicInforSearchRequest basicInforSearchRequest = buildCityBasicRequest(text);
        request.setRequestBean(basicInforSearchRequest);
        // A timeout interval of 200, far shorter than the 3000 set by the other senders here.
        request.setTimeoutInterval(200);
        request.setProtocolBuffer(FlightUtil.isUseProtoBuf(basicInforSearchRequest.getRealServiceCode()));
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightCityBasicInforSearchResponse cityBasicInforSearchResponse = (FlightCityBasicInforSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // Result 0 sets the city from the response and then clears airport info; the
                // success trace is logged for any result.
                if (cityBasicInforSearchResponse.result == 0) {
                    cacheBean.setCityModelFromBasicCityInforService(cityBasicInforSearchResponse);
                    cacheBean.clearCityAirportInfor();
                }
                CtripActionLogUtil.logTrace("o_flightCity_success", null);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // Failure falls back to the city from the scheme URL and clears airport info, then
                // logs the keywords under a timeout trace for error code 90003 and a general
                // failure trace otherwise.
                cacheBean.setDefaultCityModelFromSchemeUrl();
                cacheBean.clearCityAirportInfor();
                if (task != null) {
                    BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                    if (responseEntity != null && responseEntity.getErrorCode() == 90003) {
                        FlightActionLogUtil.logTraceForFlightCity("o_flightCity_timeout", Arrays.toString(text));
                    } else {
                        FlightActionLogUtil.logTraceForFlightCity("o_flightCity_fail", Arrays.toString(text));
                    }
                }
                return false;
            }
        };
        senderService(srm, senderCallBack, request);
        return srm;
    }

    /**
     * Builds one search entry per non-empty keyword, in order; empty or null strings are skipped,
     * so ("A", "", "B") gives two entries. If every keyword is empty the list is empty, and with
     * no keywords at all searchList stays as the request built it.
     */
    private FlightCityBasicInforSearchRequest buildCityBasicRequest(String... text) {
        FlightCityBasicInforSearchRequest request = new FlightCityBasicInforSearchRequest();
        if (text == null || text.length == 0) {
            return request;
        }
        ArrayList<FlightCityBasicInformationModel> list = new ArrayList<>();
        for (String aText : text) {
            if (StringUtil.isNotEmpty(aText)) {
                FlightCityBasicInformationModel model = new FlightCityBasicInformationModel();
                model.keyWord = aText;
                list.add(model);
            }
        }
        request.searchList = list;
        return request;
    }

    /**
     * 获取会员利益包状态
     */
    public SenderResultModel sendTravelMemberStatusService(final FlightTravelMemberModel
                                                                   travelMemberModel) {
        SenderResultModel srm = createSenderResult("sendTravelMemberStatusService");

        BusinessRequestEntity request = BusinessRequestEntity.getInstance();
        MemberInterestPackageSearchRequest memberInterestPackageSearchRequest = new MemberInterestPackageSearchRequest();
        request.setRequestBean(memberInterestPackageSearchRequest);
        // A timeout interval of 3000 is set; the request bean carries no fields of its own.
        request.setTimeoutInterval(3000);
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // A null response entity leaves the member model unchanged and still returns true.
                BusinessResponseEntity response = task.getResponseEntityArr()[index];
                if (null != response) {
                    MemberInterestPackageSearchResponse searchResponse = (MemberInterestPackageSearchResponse) response.getResponseBean();

                    // A null response bean counts as not a member; only result 0 counts as one.
                    travelMemberModel.travelMemberStatus = (null != searchResponse && searchResponse.result == 0);
                    travelMemberModel.travelMemberServiceSuccess = true;
                    FlightActionLogUtil.logTraceForCommonAction("o_travelmember_success");
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // On failure the status defaults to true and travelMemberServiceSuccess to false,
                // so that flag is what separates a real answer from the fallback.
                travelMemberModel.travelMemberStatus = true;
                travelMemberModel.travelMemberServiceSuccess = false;
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                if (responseEntity != null && responseEntity.getErrorCode() == 90003) {
                    FlightActionLogUtil.logTraceForCommonAction("o_travelmember_timeout");
                } else {
                    FlightActionLogUtil.logTraceForCommonAction("o_travelmember_fail");
                }
                return false;
            }
        };
        request.setProtocolBuffer(FlightUtil.isUseProtoBuf(memberInterestPackageSearchRequest.getRealServiceCode()));
        senderService(srm, senderCallBack, request);
        return srm;
    }

    /**
     * 按起始金额升序排列抵扣策略
     */
    private class DeductionStartAmountComparator implements Comparator {
        /**
         * A raw Comparator: both arguments are cast to FlightCheckDeductionStrategyModel, so
         * sorting a list of any other type throws ClassCastException.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareStartAmount((FlightCheckDeductionStrategyModel) lhs,
                    (FlightCheckDeductionStrategyModel) rhs);
        }

        /**
         * Parses each start amount through BigDecimal, scales it by 100 through a float and
         * truncates; an empty amount counts as 0. Example: "100" against "50.5" compares 10000
         * with 5050 and returns 1. A string BigDecimal cannot parse throws NumberFormatException.
         */
        public int compareStartAmount(FlightCheckDeductionStrategyModel first,
                                      FlightCheckDeductionStrategyModel second) {
            PriceType firstStartAmount = new PriceType(0L);
            PriceType secondStartAmount = new PriceType(0L);
            if (!StringUtil.emptyOrNull(first.startAmount)) {
                firstStartAmount = new PriceType(
                        (int) (new BigDecimal(first.startAmount).floatValue() * 100)
                );
            }
            if (!StringUtil.emptyOrNull(second.startAmount)) {
                secondStartAmount = new PriceType(
                        (int) (new BigDecimal(second.startAmount).floatValue() * 100)
                );
            }
            // Returns 0, -1 or 1 by comparing rather than subtracting, so large values cannot
            // overflow the result.
            return firstStartAmount.priceValue == secondStartAmount.priceValue ? 0
                    : firstStartAmount.priceValue < secondStartAmount.priceValue ? -1 : 1;
        }
    }

    /**
     * 订单详情修改发票及配送：把修改页的选择（cacheBean.needModifyInvoiceAndDeliveryModel）保存到订单
     */
    public ctrip.sender.SenderResultModel sendFlightSaveModifyInvoiceAndDelivery(final FlightOrderDetailModifyDeliveryBaseCacheBean cacheBean) {
        // the edit page reads the result in its old form (errorMsg, isSuccessResponseType)
        final ctrip.sender.SenderResultModel srm = new ctrip.sender.SenderResultModel(createSenderResult("sendFlightSaveModifyInvoiceAndDelivery").getToken());
        // The result is a ctrip.sender.SenderResultModel built from a freshly created result's
        // token; that object is what senderService receives and what the callback writes errors
        // to. The view model must be set, since its fields are read without null checks.
        FlightModifyINvoiceAndDeliveryViewModel model = cacheBean.needModifyInvoiceAndDeliveryModel;
        BusinessRequestEntity businessRequest = BusinessRequestEntity.getInstance();
        FlightOrderModifyV2Request request = new FlightOrderModifyV2Request();
        request.orderID = cacheBean.orderIdOfFlight;
        request.sourceType = cacheBean.sourceType;
        // The view model's opertateOption is copied into the request's operateOption.
        request.operateOption = model.opertateOption;
        request.invoiceType = model.selectedInvoiceInfoModel.invoiceType;
        request.invoiceList = model.createFlightModifyInvoiceInforModel();
        request.deliveryInfoModel = model.createFlightModifyDeliveryInfo();
        businessRequest.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity response = task.getResponseEntityArr()[index];
                // A null entity or bean leaves srm without an error code or message, the same as
                // results 1 and 2.
                FlightOrderModifyV2Response modifyResponse = response == null ? null : (FlightOrderModifyV2Response) response.getResponseBean();
                // 1、2 保存成功；其它（4）失败，带服务端文案
                if (modifyResponse != null && modifyResponse.result != 1 && modifyResponse.result != 2) {
                    srm.setErrCode(modifyResponse.result);
                    srm.errorMsg = modifyResponse.resultMessage;
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // Failure sets no error code or message itself.
                return false;
            }
        };
        businessRequest.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(srm, callBack, businessRequest);
        return srm;
    }

    /**
     * 接送机车型价格查询（13006601）：一张用车卡片一次查询，结果（可选车型、价格说明）写回卡片
     */
    public SenderResultModel sendFlightUseCarPriceSearch(FlightOrderConfirmCacheBean orderConfirmCacheBean, FlightDetailBaseCacheBean detailCacheBean, final FlightUseCarCardViewModel cardViewModel) {
        SenderResultModel srm = createSenderResult("sendFlightUseCarPriceSearch");
        FlightUseCarPriceSearchRequest request = new FlightUseCarPriceSearchRequest();
        CarPriceDefaultSearchItemInformationModel searchItem = new CarPriceDefaultSearchItemInformationModel();
        searchItem.useCarDate = cardViewModel.useCarDateTime;
        // segmentIndex is zero-based and tripType one-based: segment 0 is sent as 1.
        searchItem.tripType = cardViewModel.segmentIndex + 1;
        searchItem.extendType = cardViewModel.useCarType;
        searchItem.serviceType = cardViewModel.serviceType;
        searchItem.airportCode = cardViewModel.airportCode;
        searchItem.bulidingID = cardViewModel.airportTerminalId;
        searchItem.flightInfoModel.filghtNo = cardViewModel.flightNo;
        searchItem.flightInfoModel.flightClass = cardViewModel.flightClass;
        // 接机看到达，送机看出发
        FlightCarBasicInformationModel basicInfo = new FlightCarBasicInformationModel();
        // useCarType 1 sends basic info type 2 with the flight's arrival time; any other value
        // sends type 1 with the departure time.
        boolean isPickUp = cardViewModel.useCarType == 1;
        basicInfo.type = isPickUp ? 2 : 1;
        basicInfo.cityID = cardViewModel.cityCode;
        basicInfo.cityName = cardViewModel.cityName;
        basicInfo.airportCode = cardViewModel.airportCode;
        basicInfo.terminalID = cardViewModel.airportTerminalId;
        basicInfo.terminalName = cardViewModel.airportTerminal;
        basicInfo.fDateTime = isPickUp ? cardViewModel.flightArriveDateTime : cardViewModel.flightDepartDateTime;
        searchItem.flightInfoModel.flightBasicInfoList.add(basicInfo);
        request.carPriceDefaultSearchInfoList.add(searchItem);
        request.vehicleType = cardViewModel.vehicleInfoModel.vehicleType;
        request.carUserInputSearchInfoModel.address = cardViewModel.useCarAddressInfoModel.addressTitle;
        request.carUserInputSearchInfoModel.addressTitle = cardViewModel.useCarAddressInfoModel.addressTitle;
        request.carUserInputSearchInfoModel.addressDetail = cardViewModel.useCarAddressInfoModel.addressDetail;
        request.carUserInputSearchInfoModel.cityName = cardViewModel.useCarAddressInfoModel.cityName;
        request.carUserInputSearchInfoModel.longitude = cardViewModel.useCarAddressInfoModel.longitude;
        request.carUserInputSearchInfoModel.latitude = cardViewModel.useCarAddressInfoModel.latitude;
        request.carUserInputSearchInfoModel.encryptLocation = cardViewModel.useCarAddressInfoModel.encryptLocation;
        // Infant is tested before child, both against the card's departureDate, and everyone else
        // is sent as an adult.
        for (CtripPassengerModel passenger : cardViewModel.passengerList) {
            FlightUseCarPassengerInformationModel passengerInfo = new FlightUseCarPassengerInformationModel();
            passengerInfo.passengerName = FlightPassengerUtil.getPassengerName(passenger);
            passengerInfo.passengerType = FlightPassengerUtil.isInfant(passenger, cardViewModel.departureDate) ? BasicPassengerTypeEnum.Baby
                    : FlightPassengerUtil.isChild(passenger, cardViewModel.departureDate) ? BasicPassengerTypeEnum.Child : BasicPassengerTypeEnum.Adult;
            request.passengerInfoList.add(passengerInfo);
        }
        // A null detail bean sends an empty gUID.
        request.gUID = detailCacheBean == null ? "" : detailCacheBean.gUID;
        request.requestJsonString = cardViewModel.jsonString;
        request.couponcode = cardViewModel.couponInfoModel.couponCode;
        // The search items are serialized onto the card before sending, so the card records what
        // it asked for even if the call fails.
        cardViewModel.searchParamsString = JSON.toJSONString(request.carPriceDefaultSearchInfoList);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightUseCarPriceSearchResponse response = (FlightUseCarPriceSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                // result 1 = 失败：卡片没有可选车型
                cardViewModel.queryResultInfoModelList = new ArrayList<>();
                // The card's vehicle list was just replaced with an empty one, so a null response,
                // a non-zero result or a missing query model leaves no vehicles and the previous
                // priceMark.
                if (response == null || response.result != 0 || response.queryResultModel == null) {
                    return true;
                }
                cardViewModel.priceMark = response.queryResultModel.priceMark;
                // Vehicles are appended in server order to the fresh list.
                addVehicles(cardViewModel.queryResultInfoModelList, response.queryResultModel.vehicleInfoList);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(srm, callBack, entity);
        return srm;
    }

    /**
     * 接送机车型价格查询（13006601），用车页的写法：给出的卡片放进一个请求（一次回调），地址、车型、联系人取第一张卡片；
     * 结果（价格说明、可选车型）写回每张卡片
     */
    /**
     * The older confirm page's form: one of its cars, priced for the passengers of the booking.
     */
    public SenderResultModel sendFlightUseCarPriceSearch(FlightOrderConfirmCacheBean orderConfirmCacheBean, FlightDetailBaseCacheBean detailCacheBean, FlightUseCarViewModel useCarViewModel) {
        FlightUseCarCacheBean useCarCacheBean = new FlightUseCarCacheBean();
        useCarCacheBean.confirmCacheBean = orderConfirmCacheBean;
        // fillUseCarCacheBean runs before gUID is copied, so the request uses the detail bean's
        // gUID whatever the fill set.
        useCarCacheBean.fillUseCarCacheBean(detailCacheBean);
        useCarCacheBean.gUID = detailCacheBean.gUID;
        // The single view model goes through the varargs overload as a one-element array, so it is
        // its own first card.
        return sendFlightUseCarPriceSearch(useCarCacheBean, new FlightUseCarViewModel[]{useCarViewModel});
    }

    /**
     * Builds one search item per card in the given order, but takes vehicle type, address, coupon
     * and passengers once, from the first card and the cache bean. Example: two cards, a pickup
     * and a drop-off, send two items and one passenger list.
     */
    public SenderResultModel sendFlightUseCarPriceSearch(FlightUseCarCacheBean useCarCacheBean, final FlightUseCarViewModel... useCarViewModels) {
        SenderResultModel srm = createSenderResult("sendFlightUseCarPriceSearch");
        FlightUseCarPriceSearchRequest request = new FlightUseCarPriceSearchRequest();
        for (FlightUseCarViewModel useCarViewModel : useCarViewModels) {
            CarPriceDefaultSearchItemInformationModel searchItem = new CarPriceDefaultSearchItemInformationModel();
            searchItem.useCarDate = useCarViewModel.useCarDateTime;
            searchItem.tripType = useCarViewModel.segmentIndex + 1;
            searchItem.extendType = useCarViewModel.useCarType;
            searchItem.serviceType = useCarViewModel.serviceType;
            searchItem.airportCode = useCarViewModel.airportCode;
            searchItem.bulidingID = useCarViewModel.airportTerminalId;
            searchItem.flightInfoModel.filghtNo = useCarViewModel.flightNo;
            searchItem.flightInfoModel.flightClass = useCarViewModel.flightClass;
            // 接机看到达，送机看出发
            FlightCarBasicInformationModel basicInfo = new FlightCarBasicInformationModel();
            boolean isPickUp = useCarViewModel.useCarType == 1;
            basicInfo.type = isPickUp ? 2 : 1;
            // Without a segment detail model the city id stays unset; with one, useCarType 1 uses
            // the arrival city code and other types the departure city code.
            if (useCarViewModel.segmentDetailViewModel != null) {
                basicInfo.cityID = isPickUp ? useCarViewModel.segmentDetailViewModel.arriveCityCode : useCarViewModel.segmentDetailViewModel.departCityCode;
            }
            basicInfo.airportCode = useCarViewModel.airportCode;
            basicInfo.terminalID = useCarViewModel.airportTerminalId;
            basicInfo.terminalName = useCarViewModel.airportTerminal;
            basicInfo.fDateTime = isPickUp ? useCarViewModel.flightArriveDateTime : useCarViewModel.flightDepartDateTime;
            searchItem.flightInfoModel.flightBasicInfoList.add(basicInfo);
            request.carPriceDefaultSearchInfoList.add(searchItem);
        }
        // With no cards the request carries no items and none of the shared fields, only the gUID.
        if (useCarViewModels.length > 0) {
            FlightUseCarViewModel first = useCarViewModels[0];
            request.vehicleType = first.vehicleInfoModel.vehicleType;
            request.carUserInputSearchInfoModel.address = first.useCarAddressInfoModel.addressTitle;
            request.carUserInputSearchInfoModel.addressTitle = first.useCarAddressInfoModel.addressTitle;
            request.carUserInputSearchInfoModel.addressDetail = first.useCarAddressInfoModel.addressDetail;
            request.carUserInputSearchInfoModel.cityName = first.useCarAddressInfoModel.cityName;
            request.carUserInputSearchInfoModel.longitude = first.useCarAddressInfoModel.longitude;
            request.carUserInputSearchInfoModel.latitude = first.useCarAddressInfoModel.latitude;
            request.carUserInputSearchInfoModel.encryptLocation = first.useCarAddressInfoModel.encryptLocation;
            request.couponcode = first.couponInfoModel.couponCode;
            for (CtripPassengerModel passenger : useCarCacheBean.passengerList) {
                FlightUseCarPassengerInformationModel passengerInfo = new FlightUseCarPassengerInformationModel();
                passengerInfo.passengerName = FlightPassengerUtil.getPassengerName(passenger);
                // Passenger age is judged against the first card's flight departure time for every
                // card.
                passengerInfo.passengerType = FlightPassengerUtil.isInfant(passenger, first.flightDepartDateTime) ? BasicPassengerTypeEnum.Baby
                        : FlightPassengerUtil.isChild(passenger, first.flightDepartDateTime) ? BasicPassengerTypeEnum.Child : BasicPassengerTypeEnum.Adult;
                request.passengerInfoList.add(passengerInfo);
            }
        }
        request.gUID = useCarCacheBean.gUID;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightUseCarPriceSearchResponse response = (FlightUseCarPriceSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                // Every card gets its own fresh list and then the same priceMark and vehicles from
                // the one response; a failing result leaves every card with an empty list.
                for (FlightUseCarViewModel useCarViewModel : useCarViewModels) {
                    // result 1 = 失败：卡片没有可选车型
                    useCarViewModel.queryResultInfoModelList = new ArrayList<>();
                    if (response == null || response.result != 0 || response.queryResultModel == null) {
                        continue;
                    }
                    useCarViewModel.priceMark = response.queryResultModel.priceMark;
                    addVehicles(useCarViewModel.queryResultInfoModelList, response.queryResultModel.vehicleInfoList);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // Failure leaves each card's earlier vehicle list and priceMark untouched.
                return false;
            }
        };
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(srm, callBack, entity);
        return srm;
    }

    /**
     * 用车地址联想（13006701）：按机场和关键字查地址，结果放进 cacheBean.resultAddressList
     */
    public SenderResultModel sendFlightUseCarAddressSearch(final FlightUseCarAddressCacheBean cacheBean) {
        SenderResultModel srm = createSenderResult("sendFlightUseCarAddressSearch");
        FlightUseCarAddressSearchRequest request = new FlightUseCarAddressSearchRequest();
        // The bean's servicesType is sent as the request's serviceType, together with the airport
        // code and keyword.
        request.serviceType = cacheBean.servicesType;
        request.airportCode = cacheBean.airportCode;
        request.keyWord = cacheBean.keyWord;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightUseCarAddressSearchResponse response = (FlightUseCarAddressSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                // Replaced with a fresh list on every success, so a null response or address list
                // gives an empty result; on failure the earlier list stays.
                cacheBean.resultAddressList = new ArrayList<>();
                if (response != null && response.addressList != null) {
                    for (FlightUseCarAddressInformationModel address : response.addressList) {
                        FlightUseCarAddressViewModel addressViewModel = new FlightUseCarAddressViewModel();
                        addressViewModel.copyBusinessbean(address);
                        cacheBean.resultAddressList.add(addressViewModel);
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(srm, callBack, entity);
        return srm;
    }

    /** The answer's vehicles as the card's vehicle models (13006601). */
    private static void addVehicles(java.util.List<FlightVehicleInfoModel> cardVehicles, java.util.List<VehicleInformationModel> vehicles) {
        // Appends one card vehicle per response vehicle, in order, to the list given;
        // vehicleNoteList is shared by reference rather than copied.
        for (VehicleInformationModel vehicle : vehicles) {
            FlightVehicleInfoModel vehicleInfo = new FlightVehicleInfoModel();
            vehicleInfo.vehicleType = vehicle.vehicleType;
            vehicleInfo.isDefault = vehicle.isDefault;
            vehicleInfo.vehicleName = vehicle.vehicleName;
            vehicleInfo.originalPrice = vehicle.originalPrice;
            vehicleInfo.salePrice = vehicle.salePrice;
            vehicleInfo.seatCount = vehicle.seatCount;
            vehicleInfo.carRiageNum = vehicle.carRiageNum;
            vehicleInfo.vehicleLogoURL = vehicle.vehicleLogoURL;
            vehicleInfo.distance = vehicle.distance;
            vehicleInfo.timeLength = vehicle.timeLength;
            vehicleInfo.weight = vehicle.weight;
            vehicleInfo.saleDistance = vehicle.saleDistance;
            vehicleInfo.overDistance = vehicle.overDistance;
            vehicleInfo.overDistancePrice = vehicle.overDistancePrice;
            vehicleInfo.totalDistance = vehicle.totalDistance;
            vehicleInfo.paramJsonString = vehicle.paramJsonString;
            vehicleInfo.vehicleNoteList = vehicle.vehicleNoteList;
            cardVehicles.add(vehicleInfo);
        }
    }
}
