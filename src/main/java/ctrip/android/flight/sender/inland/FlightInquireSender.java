/*
 * Builds flight-inquiry search conditions in a FlightInquireCacheBean, either from deep-link
 * parameters or from the user's stored search record. It also sends SOTP requests for the inquiry
 * home page's marketing pop-up, coupons, activity pop-ups, marketing tips and channel
 * configuration. The two link parsers reset the request head and match city keys against the local
 * city database. For keys that do not match, they start a network city lookup, then fill in dates,
 * trip type and cabin-class lists. Most senders pair a model callback, which copies response
 * fields into a bean, list or model the caller passed in, with the caller's view callback, so
 * those fields change only when the asynchronous response arrives. Shared preferences hold the
 * last poster id, the activity pop-up statuses and a per-user marketing-tip cache that later
 * requests read back.
 */
package ctrip.android.flight.sender.inland;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.common.GetHomePageChannelConfigRequest;
import ctrip.android.flight.business.common.GetHomePageChannelConfigResponse;
import ctrip.android.flight.business.common.HomePageActivityPopRequest;
import ctrip.android.flight.business.common.HomePageActivityPopResponse;
import ctrip.android.flight.business.common.PopupActivityRequest;
import ctrip.android.flight.business.common.PopupActivityResponse;
import ctrip.android.flight.business.common.ExtendCouponRequest;
import ctrip.android.flight.business.common.ExtendCouponResponse;
import ctrip.android.flight.business.common.ReceiveCouponRequest;
import ctrip.android.flight.business.common.ReceiveCouponResponse;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.business.inland.GetHomePageMarketingTipsRequest;
import ctrip.android.flight.business.inland.GetHomePageMarketingTipsResponse;
import ctrip.android.flight.business.model.ChannelConfigTypeModel;
import ctrip.android.flight.business.model.ChannelTypeModel;
import ctrip.android.flight.business.model.PopActionInfoModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPModelCallBack;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightUserRecordDbManager;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.util.GUIDGenerator;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.flight.view.inquire2.model.FlightInquireMarketingModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 机票查询页面相关sender
 */

public class FlightInquireSender {

    /**
     * Lazily created on the first getInstance call and then kept for the life of the process. The
     * static methods below do not touch it.
     */
    private static FlightInquireSender instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private FlightInquireSender() {
    }

    public static FlightInquireSender getInstance() {
        // The first call creates the object and later calls return that same object.
        if (null == instance) {
            instance = new FlightInquireSender();
        }
        return instance;
    }

    /**
     * 根据url schema跳转获取查询条件
     */
    public static FlightInquireCacheBean getFlightInquireCacheBeanFromUrl(HashMap<String, String> parameters) {

        // A fresh bean with its own defaults; if the parameters fail the "flight_inland_inquire"
        // schema check, this bean is returned untouched.
        FlightInquireCacheBean cacheBean = new FlightInquireCacheBean();
        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_inquire", parameters)) {
            int param_c1_triptype = StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(parameters, "c1"));
            // City keys are upper-cased so a lower-case code in a link still matches the local
            // lookup.
            String param_c2_departcityKey = FlightCommonUtil.getObjectForKeyFromMap(parameters, "c2").toUpperCase();
            String param_c3_arrivecityKey = FlightCommonUtil.getObjectForKeyFromMap(parameters, "c3").toUpperCase();
            String param_c4_departdate = FlightCommonUtil.getObjectForKeyFromMap(parameters, "c4");
            String param_c5_returndate = FlightCommonUtil.getObjectForKeyFromMap(parameters, "c5");
            String param_c7_flightclass = FlightCommonUtil.getObjectForKeyFromMap(parameters, "c7");
            String param_guid = FlightCommonUtil.getObjectForKeyFromMap(parameters, "GUID");
            String param_channel = FlightCommonUtil.getObjectForKeyFromMap(parameters, "Channel");
            String param_submark = FlightCommonUtil.getObjectForKeyFromMap(parameters, "SubMark");

            String param_errorDate = FlightCommonUtil.getObjectForKeyFromMap(parameters, "ErrorDate");
            String param_IsGoHome = FlightCommonUtil.getObjectForKeyFromMap(parameters, "IsGoHome");

            String param_pkgBuildId = FlightCommonUtil.getObjectForKeyFromMap(parameters, "pkgBuildId");

            // ErrorDate names the date parameter the link flags: "c4" sets 1, "c5" sets 2, and any
            // other value leaves the bean's default.
            if (!StringUtil.emptyOrNull(param_errorDate)) {
                if (param_errorDate.equals("c4")) {
                    cacheBean.errorDateFromScheme = 1;
                } else if (param_errorDate.equals("c5")) {
                    cacheBean.errorDateFromScheme = 2;
                }
            }

            // Any positive integer turns isGoHome on; with the fallback 0 passed here, a missing
            // or non-numeric value leaves it off.
            if (StringUtil.toInt(param_IsGoHome, 0) > 0) { //0 否， 1 是
                cacheBean.isGoHome = true;
            }

            cacheBean.subChannel = param_channel;
            cacheBean.subMark = param_submark;

            // The request head gets the link's channel and a new transaction id before
            // resolveCitiesFromKeys, which may send a city lookup request carrying them.
            FlightUtil.resetSubChannelInRequestHead(param_channel, param_submark);
            FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

            // The GUID is stored and traced only when present.
            if (!StringUtil.emptyOrNull(param_guid)) {
                cacheBean.schemaGuid = param_guid;
                FlightLogTrackerUtil.logADPerformTrace("flt_search_wakeup_first", param_guid);
            }

            TripTypeEnum param_triType = (TripTypeEnum) EnumUtil.getEnumByValue(param_c1_triptype, TripTypeEnum.class);
            // An unknown code (lookup returns null) or the NULL member falls back to one-way.
            cacheBean.tripType = (param_triType == null || param_triType.equals(TripTypeEnum.NULL)) ? TripTypeEnum.OW : param_triType;

            if (StringUtil.emptyOrNull(param_c4_departdate)) {
                // Without c4 the departure defaults to tomorrow; getCalendarAfterDays(1) supplies
                // today plus one day.
                Calendar tomorrowCal = getCalendarAfterDays(1);
                String tomorrowStr = DateUtil.getCalendarStrBySimpleDateFormat(tomorrowCal, 6);
                cacheBean.departDate = tomorrowStr;
            } else {
                cacheBean.departDate = param_c4_departdate;
            }

            // This must run after departDate is settled, because the default return date is the
            // departure date stepped by 2 days: no c4 and no c5 gives departure tomorrow and
            // return three days from today.
            if (StringUtil.emptyOrNull(param_c5_returndate)) {
                cacheBean.returnDate = DateUtil.getDateByStep(cacheBean.departDate, 2);
            } else {
                cacheBean.returnDate = param_c5_returndate;
            }

            // Cities are resolved after the dates; a key that fails the local lookup starts a
            // network request from inside this call.
            resolveCitiesFromKeys(cacheBean, param_c2_departcityKey, param_c3_arrivecityKey);

            //check cabin class
            cacheBean.flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
            cacheBean.intFlightClassList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();

            cacheBean.filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
            cacheBean.intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();

            // c7 is converted with changeFlightClass and compared with each option's dataValue.
            // The domestic list is searched only when both cities are domestic, otherwise the
            // international list. With no match, economy stays.
            if (!StringUtil.emptyOrNull(param_c7_flightclass)) {
                int flightClassInt = FlightFilterWidgetDataModel.changeFlightClass(StringUtil.toInt(param_c7_flightclass));
                if (cacheBean.departCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic
                        && cacheBean.arriveCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic) { //国内
                    for (FlightFilterSimpleDataModel sm : cacheBean.flightClassList) {
                        if (flightClassInt == StringUtil.toInt(sm.dataValue)) {
                            cacheBean.filterClassSimpleModel = sm;
                            break;
                        }
                    }
                } else { //国际
                    for (FlightFilterSimpleDataModel sm : cacheBean.intFlightClassList) {
                        if (flightClassInt == StringUtil.toInt(sm.dataValue)) {
                            cacheBean.intFilterClassSimpleModel = sm;
                            break;
                        }
                    }
                }
            }

            // pkgBuildId is copied as given, even when empty.
            cacheBean.pkgBuildId = param_pkgBuildId;

            // Runs after every override so the record keeps the final class selection.
            cacheBean.saveLastFilterClassSimpleModelToRecord();
        }
        return cacheBean;
    }


    /**
     * Adds the day count to today's calendar on the DAY_OF_MONTH field; days = 1 gives tomorrow.
     */
    private static Calendar getCalendarAfterDays(int days) {
        Calendar todayCal = DateUtil.getCurrentCalendar();
        return DateUtil.calculateCalendar(todayCal, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 根据链接中对应城市的code，查找本地db，匹配城市信息
     */
    private static void resolveCitiesFromKeys(FlightInquireCacheBean cacheBean, String param_c2_departcityKey, String param_c3_arrivecityKey) {
        // Both keys go through the same local fuzzy lookup with the same arguments.
        FlightCityModel schemeDepartCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(param_c2_departcityKey, true, 1, 3);
        FlightCityModel schemeArriveCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(param_c3_arrivecityKey, true, 1, 3);

        // Only a matched side replaces the bean's city; an unmatched side keeps its existing city
        // model.
        if (null != schemeDepartCityModel)
            cacheBean.departCity.cityModel = schemeDepartCityModel;
        if (null != schemeArriveCityModel)
            cacheBean.arriveCity.cityModel = schemeArriveCityModel;

        // Called after both assignments so it works on the final city models.
        cacheBean.clearCityAirportInfor();

        // Unmatched keys are kept on the bean. They decide whether a network lookup is needed and
        // are passed to that lookup.
        if (null == schemeDepartCityModel) {
            cacheBean.localQueryFailedKeyFromSchemeUrlDepartKey = param_c2_departcityKey;
        }
        if (null == schemeArriveCityModel) {
            cacheBean.localQueryFailedKeyFromSchemeUrlArriveKey = param_c3_arrivecityKey;
        }
        // One network request covers either or both failed keys; when both cities matched locally,
        // no request is sent.
        if (StringUtil.isNotEmpty(cacheBean.localQueryFailedKeyFromSchemeUrlDepartKey) || StringUtil.isNotEmpty(cacheBean.localQueryFailedKeyFromSchemeUrlArriveKey)) {
            FlightCommonSender.getIns().sendFlightCityBasicInforSearchServiceSOTP(cacheBean, cacheBean.localQueryFailedKeyFromSchemeUrlDepartKey, cacheBean.localQueryFailedKeyFromSchemeUrlArriveKey);
        }
    }


    /**
     * 根据新的url schema跳转获取查询条件
     */
    public static FlightInquireCacheBean getFlightInquireCacheBeanFromUrlNew(HashMap<String, String> parameters) {

        // Created outside the try so whatever was filled before an exception is still returned.
        // For example, a non-numeric ddateoffset makes Integer.valueOf throw after the cities are
        // resolved but before departDate and the cabin lists are set.
        FlightInquireCacheBean cacheBean = new FlightInquireCacheBean();
        try {
            //原始城市code
            String oriDepartCityKey = FlightCommonUtil.getObjectForKeyFromMap(parameters, "dcity").toUpperCase();
            String oriArriveCityKey = FlightCommonUtil.getObjectForKeyFromMap(parameters, "acity").toUpperCase();
            //转换后城市name
            String transDepartCityKey = FlightCommonUtil.getObjectForKeyFromMap(parameters, "dcityName");
            String transArriveCityKey = FlightCommonUtil.getObjectForKeyFromMap(parameters, "acityName");
            //出发与回程日期
            String paramDepartDateStr = FlightCommonUtil.getObjectForKeyFromMap(parameters, "ddate");
            String paramArriveDateStr = FlightCommonUtil.getObjectForKeyFromMap(parameters, "adate");
            //出发与回程city Type
            String param_disic = FlightCommonUtil.getObjectForKeyFromMap(parameters, "disic");
            String param_aisic = FlightCommonUtil.getObjectForKeyFromMap(parameters, "aisic");
            //出发与回程时间offset
            String paramDepartDateOffset = FlightCommonUtil.getObjectForKeyFromMap(parameters, "ddateoffset");
            String paramArriveDateOffset = FlightCommonUtil.getObjectForKeyFromMap(parameters, "adateoffset");
            //guid
            String param_guid = FlightCommonUtil.getObjectForKeyFromMap(parameters, "GUID");
            //Channel & sub
            String param_channel = FlightCommonUtil.getObjectForKeyFromMap(parameters, "Channel");
            String param_submark = FlightCommonUtil.getObjectForKeyFromMap(parameters, "SubMark");

            cacheBean.subChannel = param_channel;
            cacheBean.subMark = param_submark;

            FlightUtil.resetSubChannelInRequestHead(param_channel, param_submark);
            FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

            if (!StringUtil.emptyOrNull(param_guid)) {
                cacheBean.schemaGuid = param_guid;
                FlightLogTrackerUtil.logADPerformTrace("flt_search_wakeup_first", param_guid);
            }

            //firstchoose departCity by key
            FlightCityModel schemeDepartCityModel = null;
            // The code key wins when both code and name are present; the name lookup uses a
            // different argument set from the code lookup.
            if (!StringUtil.emptyOrNull(oriDepartCityKey)) {
                schemeDepartCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(oriDepartCityKey, true, 1, 3);
            } else if (!StringUtil.emptyOrNull(transDepartCityKey)) { //secondchoose departCity by Name
                schemeDepartCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(transDepartCityKey, true, 2);
            }
            //firstchoose arriveCity by key
            FlightCityModel schemeArriveCityModel = null;
            if (!StringUtil.emptyOrNull(oriArriveCityKey)) {
                schemeArriveCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(oriArriveCityKey, true, 1, 3);
            } else if (!StringUtil.emptyOrNull(transArriveCityKey)) { //secondchoose arriveCity by Name
                schemeArriveCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(transArriveCityKey, true, 2);
            }

            if (null != schemeDepartCityModel) {
                // Airport fields on a matched city are blanked so no airport from the local record
                // is carried into the selection.
                schemeDepartCityModel.airportCode = "";
                schemeDepartCityModel.airportName = "";
                cacheBean.departCity.cityModel = schemeDepartCityModel;
            }
            if (null != schemeArriveCityModel) {
                schemeArriveCityModel.airportCode = "";
                schemeArriveCityModel.airportName = "";
                cacheBean.arriveCity.cityModel = schemeArriveCityModel;
            }

            // Same order as resolveCitiesFromKeys: assign the cities first, then clear airport
            // info, then record the failures.
            cacheBean.clearCityAirportInfor();

            // The recorded failure key is always the upper-cased code parameter, whichever lookup
            // was tried.
            if (null == schemeDepartCityModel) {
                cacheBean.localQueryFailedKeyFromSchemeUrlDepartKey = oriDepartCityKey;
            }
            if (null == schemeArriveCityModel) {
                cacheBean.localQueryFailedKeyFromSchemeUrlArriveKey = oriArriveCityKey;
            }
            if (StringUtil.isNotEmpty(cacheBean.localQueryFailedKeyFromSchemeUrlDepartKey) || StringUtil.isNotEmpty(cacheBean.localQueryFailedKeyFromSchemeUrlArriveKey)) {
                FlightCommonSender.getIns().sendFlightCityBasicInforSearchServiceSOTP(cacheBean, cacheBean.localQueryFailedKeyFromSchemeUrlDepartKey, cacheBean.localQueryFailedKeyFromSchemeUrlArriveKey);
            }

            //set arriveDate
            String checkedArriveDate = "";
            // An explicit adate wins over adateoffset; dashes are stripped, so "yyyy-MM-dd"
            // becomes "yyyyMMdd". The offset counts days from today.
            if (!StringUtil.emptyOrNull(paramArriveDateStr)) {
                checkedArriveDate = paramArriveDateStr.replace("-", "");
            } else if (!StringUtil.emptyOrNull(paramArriveDateOffset)) {
                checkedArriveDate = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(),
                        Integer.valueOf(paramArriveDateOffset)), 6);
            }
            // Any return date, explicit or from an offset, makes this a round trip.
            if (!StringUtil.emptyOrNull(checkedArriveDate)) {
                cacheBean.returnDate = checkedArriveDate;
                cacheBean.tripType = TripTypeEnum.RT;
            }
            //set departDate
            String checkedDepartDate = "";
            // The departure date comes from ddate, else ddateoffset days from today, else
            // tomorrow, so it is not left empty by this block.
            if (!StringUtil.emptyOrNull(paramDepartDateStr)) {
                checkedDepartDate = paramDepartDateStr.replace("-", "");
            } else if (!StringUtil.emptyOrNull(paramDepartDateOffset)) {
                checkedDepartDate = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(),
                        Integer.valueOf(paramDepartDateOffset)), 6);
            } else {
                checkedDepartDate = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(),
                        1), 6);
            }
            if (!StringUtil.emptyOrNull(checkedDepartDate)) {
                cacheBean.departDate = checkedDepartDate;
                // One-way is set only when no return date was found. For example, ddateoffset=3
                // alone gives a one-way trip three days out, while adding adate keeps RT.
                if (StringUtil.emptyOrNull(checkedArriveDate)) {
                    cacheBean.tripType = TripTypeEnum.OW;
                }
            }

            //check cabin class
            cacheBean.flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
            cacheBean.intFlightClassList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();

            cacheBean.filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
            cacheBean.intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();

            cacheBean.saveLastFilterClassSimpleModelToRecord();

        } catch (Exception e) {
            // Any failure is logged and swallowed; the caller still gets the partly filled bean.
            FlightExceptionLogUtil.logException("sendFlightInquireFromUrlNew", e);
        }
        return cacheBean;
    }

    /**
     * 初始化国际航线查询数据
     */
    public void initIntlFlightDataFromHomePage(FlightInquireCacheBean cacheBean) {

        // Marks the bean as opened from the international entry before the record is read.
        cacheBean.isFromIntlFlightEntry = true;

        HashMap<String, Object> recordInfo = cacheBean.getAllRecordData();

        // The last trip type is stored as a string; a value that does not parse falls back to the
        // code 1.
        Object lastTripTypeObj = recordInfo.get("lastTripType");
        if (lastTripTypeObj instanceof String) {
            cacheBean.tripType = (TripTypeEnum) EnumUtil.getEnumByValue(StringUtil.toInt((String) lastTripTypeObj, 1), TripTypeEnum.class);
        }
        // One-way or NULL is turned into a round trip, so this entry never starts as one-way.
        if (cacheBean.tripType == TripTypeEnum.OW || cacheBean.tripType == TripTypeEnum.NULL) {
            cacheBean.tripType = TripTypeEnum.RT;
        }

        // Empty models stand in for missing records, so the check below sees an empty cityName
        // instead of a null model.
        FlightCityModel lastDepartCityModel = new FlightCityModel();
        FlightCityModel lastArriveCityModel = new FlightCityModel();

        Object lastDepartCityObj = recordInfo.get("lastDepartCity");
        if (null != lastDepartCityObj && lastDepartCityObj instanceof FlightCityModel) {
            lastDepartCityModel = (FlightCityModel) lastDepartCityObj;
        }

        Object lastArriveCityObj = recordInfo.get("lastArriveCity");
        if (null != lastArriveCityObj && lastArriveCityObj instanceof FlightCityModel) {
            lastArriveCityModel = (FlightCityModel) lastArriveCityObj;
        }

        // The stored route is replaced by the default pair when either city is missing or
        // nameless, or when both are domestic. A pair with at least one non-domestic city is kept,
        // together with its dates.
        if (null == lastDepartCityModel || null == lastArriveCityModel
                || StringUtil.emptyOrNull(lastDepartCityModel.cityName) || StringUtil.emptyOrNull(lastArriveCityModel.cityName)
                || (FlightCityModel.CountryEnum.Domestic.equals(lastDepartCityModel.countryEnum) &&
                FlightCityModel.CountryEnum.Domestic.equals(lastArriveCityModel.countryEnum))
                ) { //国内
            //默认 北京-香港
            lastDepartCityModel = FlightDBUtils.getFlightCityModelByStr(2, "\u5317\u4eac");
            if (null != lastDepartCityModel) {
                lastDepartCityModel.airportCode = "";
                lastDepartCityModel.airportName = "";
                // Airport fields are blanked and the display name set to the city name, so the
                // default shows as a whole city.
                lastDepartCityModel.displayNameForFlight = lastDepartCityModel.cityName;
            }
            lastArriveCityModel = FlightDBUtils.getFlightCityModelByStr(2, "\u9999\u6e2f");
            if (null != lastArriveCityModel) {
                lastArriveCityModel.airportCode = "";
                lastArriveCityModel.airportName = "";
                lastArriveCityModel.displayNameForFlight = lastArriveCityModel.cityName;
            }
        } else { //国际
            // Last dates are restored only on this branch, so stored dates never get attached to
            // the substituted default route.
            Object lastDepartDateStrObj = recordInfo.get("lastDepartDate");
            if (null != lastDepartDateStrObj && lastDepartDateStrObj instanceof String) {
                cacheBean.departDate = (String) lastDepartDateStrObj;
            }

            Object lastArriveDateStrObj = recordInfo.get("lastReturnDate");
            if (null != lastArriveDateStrObj && lastArriveDateStrObj instanceof String) {
                cacheBean.returnDate = (String) lastArriveDateStrObj;
            }
        }

        // If the database lookup failed, the bean keeps whatever city it already had on that side.
        if (null != lastDepartCityModel) {
            cacheBean.departCity.cityModel = lastDepartCityModel;
        }
        if (null != lastArriveCityModel) {
            cacheBean.arriveCity.cityModel = lastArriveCityModel;
        }

        int intFilterIndex = 0;
        Object intFilterIndexObj = recordInfo.get("lastIntFilterClassSimpleIndex");
        // The record keeps the last international cabin index as an Integer; any other type leaves
        // 0.
        if (intFilterIndexObj != null && intFilterIndexObj instanceof Integer) {
            intFilterIndex = (Integer) intFilterIndexObj;
        }

        // The saved index is clamped to 0..3, so 7 becomes 3 and -1 becomes 0.
        if(intFilterIndex < 0){
            intFilterIndex = 0;
        }else if(intFilterIndex > 3){
            intFilterIndex = 3;
        }

        cacheBean.clearCityAirportInfor();

        //check cabin class
        cacheBean.flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        // Both lists are rebuilt and both selections reset to economy before the saved index is
        // applied.
        cacheBean.intFlightClassList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();

        cacheBean.filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        cacheBean.intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();

        // The clamped index is used only when the list has an entry at that position; otherwise
        // economy stays.
        if(cacheBean.intFlightClassList.size() > intFilterIndex){
            cacheBean.intFilterClassSimpleModel = cacheBean.intFlightClassList.get(intFilterIndex);
        }

        // Traces the final trip state under this method's tag after all fields are set.
        cacheBean.logTraceForTripInfo("o_initIntlFlightDataFromHomePage");

    }

    /**
     * The last poster id from shared preferences, or "" when none is stored, goes with the
     * request. The token is the plain method name, not wrapped like the other senders' tokens.
     */
    public void sendFlightInquireMarketingAD(final FlightInquireFragmentV2.MarketingADModel adModel, FlightSOTPViewCallBack viewCallBack) {
        PopupActivityRequest request = new PopupActivityRequest();
        request.posterId = FlightShareprefUtil.getIns().getPrefs().getString(FlightShareprefUtil.KEY_FLIGHT_INQUIRE_LAST_POSTERID, "");
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, PopupActivityResponse.class);
        requestEntity.setToken("sendFlightInquireMarketingAD");

        FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity response) {
                // Fields are copied only when a response bean exists; onFailed is empty, so after
                // a failure adModel keeps its earlier values.
                PopupActivityResponse sotpResponse = (PopupActivityResponse) response.getResponseBean();
                if (sotpResponse != null) {
                    adModel.iconConfigJson = sotpResponse.activityModel.iconConfigJson;
                    adModel.posterId = sotpResponse.activityModel.posterId;
                    // The new poster id is saved right away, so the next request sends it.
                    FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_INQUIRE_LAST_POSTERID, adModel.posterId, String.class);
                    adModel.posterFile = sotpResponse.activityModel.posterFile;
                    adModel.buttonFile = sotpResponse.activityModel.buttonFile;
                    adModel.buttonUrl = sotpResponse.activityModel.buttonUrl;
                    adModel.notificationJson = sotpResponse.activityModel.notificationJson;
                    adModel.jumpChannel = sotpResponse.activityModel.jumpChannel;
                    adModel.jumpUrl = sotpResponse.activityModel.jumpUrl;
                    adModel.couponId = sotpResponse.activityModel.couponId;
                }
                // Returns true whenever onSuccess runs, even when no response bean came back.
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity response, SOTPClient.SOTPError error) {

            }
        };
        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack,viewCallBack);
    }

    /**
     * Claims the new-user gift package's coupons (13032701); paramStr is the coupons' pstr values joined by commas.
     */
    public void sendExtendCoupon(String paramStr, FlightSOTPViewCallBack viewCallBack) {
        // The whole comma-joined string goes into one request, so all listed coupons are claimed
        // in a single call.
        ExtendCouponRequest request = new ExtendCouponRequest();
        request.paramstr = paramStr;
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, ExtendCouponResponse.class);
        // The token is wrapped through FlightSOTPClient, unlike the plain token in
        // sendFlightInquireMarketingAD.
        requestEntity.setToken(FlightSOTPClient.wrapRequestToken("sendExtendCoupon"));
        FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity entity) {
                ExtendCouponResponse response = (ExtendCouponResponse) entity.getResponseBean();
                // The coupons count as claimed only when the service's result is 0.
                return response.statusResultModel != null && response.statusResultModel.rt == 0;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity entity, SOTPClient.SOTPError error) {

            }
        };
        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack, viewCallBack);
    }

    /**
     * Static, so callers need no instance. The pack id is sent as the request's couponId.
     */
    public static void sendReceiveCoupon(int couponPackId, FlightSOTPViewCallBack viewCallBack){
        ReceiveCouponRequest request = new ReceiveCouponRequest();
        request.couponId = couponPackId;
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, ReceiveCouponResponse.class);
        requestEntity.setToken(FlightSOTPClient.wrapRequestToken("sendReceiveCoupon"));
        FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity entity) {
                ReceiveCouponResponse response = (ReceiveCouponResponse) entity.getResponseBean();
                // A result of 0 counts as received; any other value makes onSuccess return false.
                return response.result == 0;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity entity, SOTPClient.SOTPError error) {

            }
        };

        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack, viewCallBack);
    }

    /**
     * 首页活动弹窗
     */

    public void sendHomePageActivityPop(FlightInquireCacheBean cacheBean, FlightSOTPViewCallBack viewCallBack) {
        // A null bean sends nothing. Otherwise the old pop-up list is cleared before the request,
        // so a failed request leaves it empty, not stale.
        if (cacheBean != null) {
            cacheBean.btnPopInfoList.clear();

            HomePageActivityPopRequest request = new HomePageActivityPopRequest();
            // The preference holds a JSON object that maps each activity code to an integer
            // status. Each pair becomes one pop action, and a missing or unparsable value sends an
            // empty list.
            JSONObject popInfos = JSONObject.parseObject(FlightShareprefUtil.getIns().getString(FlightShareprefUtil.KEY_INQUIRE_BTN_POP_SERVER));
            if (popInfos != null) {
                Set<String> codeKeys = popInfos.keySet();
                Iterator<String> it = codeKeys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    // getInteger's result is unboxed into an int.
                    int popstatus = popInfos.getInteger(key);
                    PopActionInfoModel actionInfoModel = new PopActionInfoModel();
                    actionInfoModel.activitycode = key;
                    actionInfoModel.popstatue = popstatus;
                    request.popactions.add(actionInfoModel);
                }
            }

            // No request token is set here, unlike most senders in this class.
            BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, HomePageActivityPopResponse.class);
            FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
                @Override
                public boolean onSuccess(String token, BusinessResponseEntity response) {
                    HomePageActivityPopResponse popResponse = (HomePageActivityPopResponse) response.getResponseBean();
                    if (popResponse != null) {
                        // Response entries are appended to the list cleared above.
                        cacheBean.btnPopInfoList.addAll(popResponse.homepagepopinfolist);
                    }
                    return true;
                }

                @Override
                public void onFailed(String token, BusinessResponseEntity response, SOTPClient.SOTPError error) {
                }
            };
            FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack, viewCallBack);
        }
    }

    /**
     * Static; the hide list is worked out synchronously from the local cache before the request is
     * built.
     */
    public static void sendGetHomePageMarketingTipsRequest(@NonNull final FlightInquireCacheBean cacheBean,
                                                           @NonNull FlightSOTPViewCallBack viewCallBack) {

        GetHomePageMarketingTipsRequest request = new GetHomePageMarketingTipsRequest();
        // Tells the server which tip codes to leave out, based on the per-user cache read in
        // getHiddenActivityCodes.
        request.hideActivityCodeList = getHiddenActivityCodes();

        final BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, GetHomePageMarketingTipsResponse.class);
        requestEntity.setToken(FlightSOTPClient.wrapRequestToken("sendGetHomePageMarketingTipsRequest"));
        FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity response) {
                GetHomePageMarketingTipsResponse responseBean = (GetHomePageMarketingTipsResponse) response.getResponseBean();
                // Only the first tip is kept. A null or empty list leaves the bean's previous
                // marketingTips in place.
                if (null != responseBean && null != responseBean.tipsList && !responseBean.tipsList.isEmpty()) {
                    cacheBean.marketingTips = responseBean.tipsList.get(0);
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity response, SOTPClient.SOTPError error) {

            }
        };

        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack, viewCallBack);
    }

    /**
     * Reads a JSON array of tip records stored per user under the user id plus
     * "_KEY_MARKETING_TIPS_INFO", and returns the codes the server should hide. Records whose show
     * window has passed are removed from the cache.
     */
    private static ArrayList<String> getHiddenActivityCodes() {
        ArrayList<String> hiddenList = new ArrayList<>();
        String fullKey = FlightUserRecordDbManager.getUID() + "_KEY_MARKETING_TIPS_INFO";
        String cachedTipInfos = FlightShareprefUtil.getIns().getString(fullKey);
        // A blank or absent cache skips parsing and returns an empty list.
        boolean hadTipInfos = StringUtil.isNotBlank(cachedTipInfos);
        boolean needModify = false;
        try {
            if (hadTipInfos) {
                List<JSONObject> tipInfos = JSON.parseArray(cachedTipInfos, JSONObject.class);
                // Timestamps and durations are compared against currentTimeMillis, so they are
                // read as milliseconds.
                long currentTimestamp = System.currentTimeMillis();
                long closeTimestamp, showTimestamp, hideEffectTime;
                long duration;
                int hadShowTimes, maxShowTimes;
                Iterator<JSONObject> iterator = tipInfos.iterator(); //拿到Iterator
                while(iterator.hasNext()) {
                    JSONObject object  = iterator.next();
                    // A closed tip stays hidden while less than hide_effect_time has passed since
                    // close_timestamp. For example, closed 1 hour ago with hide_effect_time of 2
                    // hours means hidden. In that case the show-count check is skipped.
                    if(object.containsKey("close_timestamp") && object.containsKey("hide_effect_time")) {
                        closeTimestamp = object.getLongValue("close_timestamp");
                        hideEffectTime = object.getLongValue("hide_effect_time");
                        if (hideEffectTime > currentTimestamp - closeTimestamp) {
                            hiddenList.add(object.getString("code"));
                            continue;
                        }
                    }
                    // Records without show_timestamp are kept and not hidden.
                    if(object.containsKey("show_timestamp")) {
                        showTimestamp = object.getLongValue("show_timestamp");
                        duration = object.getLongValue("duration");
                        hadShowTimes = object.getIntValue("showed_times");
                        maxShowTimes = object.getIntValue("total_times");

                        // Inside its window, a tip is hidden once showed_times reaches
                        // total_times. With a duration of 1 day, shown 2 hours ago and 3 of 3
                        // shows used, it is hidden; shown 2 days ago, it is dropped from the cache
                        // instead.
                        if (duration > currentTimestamp - showTimestamp) { //未失效
                            if (hadShowTimes >= maxShowTimes) {
                                hiddenList.add(object.getString("code"));
                            }
                        } else {
                            needModify = true;
                            // Removal goes through the iterator so the list can change during the
                            // loop.
                            iterator.remove();
                        }
                    } else {
                        continue;
                    }
                }
                // The cache is rewritten only when a record was removed, and only after the whole
                // array has been walked.
                if (needModify) {
                    FlightShareprefUtil.getIns().putString(fullKey, JSON.toJSONString(tipInfos));
                }
            }
        } catch (Exception e) {}
        // A parse failure is swallowed, and the codes collected before it are still returned.
        return hiddenList;
    }

    /**
     * 首页频道配置数据
     */
    public static void sendGetHomePageChannelConfigRequest(@NonNull final FlightInquireCacheBean cacheBean,
                                                           @NonNull List<String> channelList,
                                                           @NonNull FlightSOTPViewCallBack viewCallBack) {
        // Each requested channel code becomes one ChannelTypeModel in the same order; an empty
        // channelList sends an empty request list.
        GetHomePageChannelConfigRequest request = new GetHomePageChannelConfigRequest();
        for (String item : channelList) {
            ChannelTypeModel typeModel = new ChannelTypeModel();
            typeModel.code = item;
            request.channelList.add(typeModel);
        }

        final BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, GetHomePageChannelConfigResponse.class);
        requestEntity.setToken(FlightSOTPClient.wrapRequestToken("sendGetHomePageChannelConfigRequest"));
        FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity response) {
                GetHomePageChannelConfigResponse responseBean = (GetHomePageChannelConfigResponse) response.getResponseBean();
                if (null != responseBean && null != responseBean.channelConfigTypeList && !responseBean.channelConfigTypeList.isEmpty()) {
                    // The bean's list is replaced with the response's list only when that list is
                    // non-empty; otherwise the earlier configuration stays.
                    cacheBean.channelConfigList = responseBean.channelConfigTypeList;
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity response, SOTPClient.SOTPError error) {

            }
        };

        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack, viewCallBack);
    }




    /**
     * 首页频道配置数据
     */
    public static void sendGetHomePageChannelConfigRequest(@NonNull final ArrayList<ChannelConfigTypeModel> channelConfigTypeModels,
                                                           @NonNull List<String> channelList,
                                                           @NonNull FlightSOTPViewCallBack viewCallBack) {
        // This overload fills a list the caller owns. It is cleared at once, before sending, so it
        // is empty until a non-empty response arrives and stays empty on failure.
        channelConfigTypeModels.clear();
        GetHomePageChannelConfigRequest request = new GetHomePageChannelConfigRequest();

        for (String item : channelList) {
            ChannelTypeModel typeModel = new ChannelTypeModel();
            typeModel.code = item;
            request.channelList.add(typeModel);
        }
        final BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, GetHomePageChannelConfigResponse.class);
        // Uses the same token as the overload that fills a FlightInquireCacheBean.
        requestEntity.setToken(FlightSOTPClient.wrapRequestToken("sendGetHomePageChannelConfigRequest"));
        FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity response) {
                GetHomePageChannelConfigResponse responseBean = (GetHomePageChannelConfigResponse) response.getResponseBean();
                if (null != responseBean && null != responseBean.channelConfigTypeList && !responseBean.channelConfigTypeList.isEmpty()) {
                    // Appends to the caller's list rather than replacing the reference, so
                    // references the caller holds see the new entries.
                    channelConfigTypeModels.addAll(responseBean.channelConfigTypeList);
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity response, SOTPClient.SOTPError error) {

            }
        };

        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack, viewCallBack);
    }

    /**
     * Same request as the MarketingADModel overload, but results go through
     * FlightInquireMarketingModel's setters. This version does not save the returned poster id
     * back to shared preferences.
     */
    public void sendFlightInquireMarketingAD(final FlightInquireMarketingModel inquireModel, FlightSOTPViewCallBack viewCallBack) {
        PopupActivityRequest request = new PopupActivityRequest();
        request.posterId = FlightShareprefUtil.getIns().getPrefs().getString(FlightShareprefUtil.KEY_FLIGHT_INQUIRE_LAST_POSTERID, "");
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, PopupActivityResponse.class);
        requestEntity.setToken("sendFlightInquireMarketingAD");

        FlightSOTPModelCallBack modelCallBack = new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity response) {
                PopupActivityResponse sotpResponse = (PopupActivityResponse) response.getResponseBean();
                // Fields are copied only when a response bean exists; onFailed is empty, so a
                // failure leaves the model unchanged.
                if (sotpResponse != null) {
                    inquireModel.setIconConfigJson(sotpResponse.activityModel.iconConfigJson);
                    inquireModel.setPosterId(sotpResponse.activityModel.posterId);
                    inquireModel.setPosterFile(sotpResponse.activityModel.posterFile);
                    inquireModel.setButtonFile(sotpResponse.activityModel.buttonFile);
                    inquireModel.setButtonUrl(sotpResponse.activityModel.buttonUrl);
                    inquireModel.setNotificationJson(sotpResponse.activityModel.notificationJson);
                    inquireModel.setJumpChannel(sotpResponse.activityModel.jumpChannel);
                    inquireModel.setJumpUrl(sotpResponse.activityModel.jumpUrl);
                    inquireModel.setCouponId(sotpResponse.activityModel.couponId);
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity response, SOTPClient.SOTPError error) {

            }
        };
        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, modelCallBack,viewCallBack);
    }

}
