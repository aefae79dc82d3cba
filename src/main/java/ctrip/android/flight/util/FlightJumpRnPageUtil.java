/*
 * Turns the key/value parameters of an incoming app URL into query strings for React Native flight
 * pages and opens them: the domestic list page, the domestic transition page, the international
 * list page (standard or area search) and the international middle page. Each method reads its
 * keys from the map and, where needed, resolves cities through the local city lookup. It then
 * appends "&key=value" pairs to a StringBuilder, puts the base URL from FlightSchemeNativeCrnUrls
 * in front, and passes the result to CtripH5Manager.openUrl. Some methods also write shared state
 * before or after opening: the sub-channel and transaction id in the request head, the last
 * domestic sort type, and the list-page source flags in PredictionCore. Each method that builds a
 * URL wraps its work in a try block, returning true once openUrl has been called and false on any
 * exception.
 */
package ctrip.android.flight.util;

import android.content.Context;
import android.util.Log;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.business.inland.model.FlightInlandPositionInformationModel;
import ctrip.android.flight.data.prediction.data.PredictionCore;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All methods are static and the class keeps no fields. Values are joined with string
 * concatenation, so a null value becomes the literal text "null" in the URL. Only values passed
 * through FlightUrls.getURLEncode are encoded; every other value is appended raw.
 */
public class FlightJumpRnPageUtil {

    /**
     * 从URL scheme schema跳转至国内RN列表页
     */
    public static boolean jumpToInlandRNListPageFromUrl(
            Context context,
            HashMap<String, String> paramsMap) {
        // Domestic list entry driven by the numbered c-keys. It resets the request head, resolves
        // both cities, picks the trip type and sort order, builds the filter and sort JSON, adds
        // location and tracing values, then opens the URL and records the jump.
        try {
            String c1Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c1");
            int tripTypeInt = StringUtil.toInt(c1Str);
            // toUpperCase is called directly on the lookup result, so a lowercase code such as
            // "sha" is looked up and sent as "SHA". If the lookup yields null for c2 or c3, this
            // call throws and the method returns false from the catch.
            String c2Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c2").toUpperCase();
            String c3Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c3").toUpperCase();
            String c4Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c4");
            String c5Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c5");
            String c6Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c6");
            // cabinClassInt is used only by the cabin filter step below.
            int cabinClassInt = StringUtil.toInt(c6Str);
            String c7Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c7");
            String c11Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c11");
            String c15Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c15");
            String c17Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c17");

            // Channel and SubMark are read with capitalised keys here. The same values are sent
            // again as lowercase channel and subMark pairs near the end.
            String channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "Channel");
            String subMarkParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");
            String hideCalendar = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "HideCalendar");
            String dCityNameStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "dCityName");
            String aCityNameStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "aCityName");

            // The sub-channel in the request head is reset only when Channel is non-empty; SubMark
            // is passed along with it even when empty.
            if(!StringUtil.emptyOrNull(channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(channelParam, subMarkParam);
            }
            // A fresh GUID becomes the transaction id in the request head before the URL is built,
            // so each call starts a new transaction. This happens even when a later step throws.
            FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

            TripTypeEnum tripType = (TripTypeEnum) EnumUtil
                    .getEnumByValue(tripTypeInt, TripTypeEnum.class);
            // Both an unmatched value (null) and the NULL member fall back to OW, so tripType is
            // never null past this point.
            if (tripType == null || tripType.equals(TripTypeEnum.NULL)) {
                tripType = TripTypeEnum.OW;
            }

            // Both cities are looked up in local city data with the same arguments; a null result
            // triggers the bare-model fallback below.
            FlightCityModel depCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(c2Str, true, 1, 3);
            FlightCityModel arrCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(c3Str, true, 1, 3);

            // When the lookup fails, a bare model is built from the raw key. A value for which
            // StringUtil.isNumString returns 1 goes into cityID (0 if toInt cannot parse it);
            // anything else goes into cityCode. For example, c2 "2" gives cityID 2 and no code,
            // while "SHA" gives cityCode "SHA" with cityID left at the model default.
            if (depCity == null){
                depCity = new FlightCityModel();
                if(1 == StringUtil.isNumString(c2Str)){
                    depCity.cityID = StringUtil.toInt(c2Str,0);
                } else {
                    depCity.cityCode = c2Str;
                }
            }else{
                //清除机场信息
                depCity.airportCode = "";
                depCity.airportName = "";
            }
            // A non-empty dCityName overrides the looked-up name. It also gives a name to a bare
            // model built from the raw key, which otherwise has none.
            if(!StringUtil.emptyOrNull(dCityNameStr)){
                depCity.cityName = dCityNameStr;
            }
            if(arrCity == null){
                arrCity = new FlightCityModel();
                if(1 == StringUtil.isNumString(c3Str)){
                    arrCity.cityID = StringUtil.toInt(c3Str,0);
                }else{
                    arrCity.cityCode = c3Str;
                }
            }else{
                //清除机场信息
                arrCity.airportCode = "";
                arrCity.airportName = "";
            }
            if(!StringUtil.emptyOrNull(aCityNameStr)){
                arrCity.cityName = aCityNameStr;
            }
            // Only c7 values "1" to "4" select a sort type; any other value, including a missing
            // one, leaves sortType null.
            FlightSortTypeEnum sortType = null;
            if ("1".equals(c7Str)) {
                sortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
            } else if ("2".equals(c7Str)) {
                sortType = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
            } else if ("3".equals(c7Str)) {
                sortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            } else if ("4".equals(c7Str)) {
                sortType = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
            }
            // An explicit sort from the URL is saved as the last domestic sort, so later reads
            // return it. Without one, the previously saved sort is read back and nothing is saved.
            // Both calls pass false.
            if (sortType == null) {
                sortType = FlightUtil.getLastInlandSortType(false);
            } else {
                FlightUtil.saveLastInlandSortTypeToRecord(sortType, false);
            }
            // Every pair starts with '&', so the string can be appended directly after the base
            // URL returned below.
            StringBuilder params = new StringBuilder();

            // Both pre-search flags are always sent as false from this entry.
            params.append("&isPreSearch=false");
            params.append("&isPreSearchOnTheWay=false");
            params.append("&dcode=" + depCity.cityCode);
            params.append("&dcityId=" + depCity.cityID);
            params.append("&acode=" + arrCity.cityCode);
            params.append("&acityId=" + arrCity.cityID);
            // c4 is reformatted through CalendarStrBySimpleDateFormat with argument 7. c5 goes
            // through the same call, but only for round trips.
            params.append("&ddate=" + DateUtil.CalendarStrBySimpleDateFormat(c4Str,7));
            params.append("&dname=" + depCity.cityName);
            params.append("&aname=" + arrCity.cityName);

            // Round trips send tripType 2 plus adate. Every other trip type, including the OW
            // fallback, sends tripType 1 and no adate.
            if (tripType == TripTypeEnum.RT) {
                params.append("&adate=" + DateUtil.CalendarStrBySimpleDateFormat(c5Str,7));
                params.append("&tripType=" + 2);
            } else {
                params.append("&tripType=" + 1);
            }

            // flag repeats the same round-trip test: 128 for RT, 0 otherwise.
            params.append("&flag=" + (tripType == TripTypeEnum.RT ? 128 : 0));

            // 筛选条件
            boolean isJunk = false;
            JSONArray filterArray = new JSONArray();
            // When changeFlightClass maps c6 to 9, a "cartridge" filter with values "2" and "3" is
            // added and isJunk is set. isJunk also picks the base URL variant in
            // getFlightInlandListCommonRnUrl.
            if (FlightFilterWidgetDataModel.changeFlightClass(cabinClassInt) == 9) {
                isJunk = true;
                JSONObject commerciaObject = new JSONObject();
                FlightJsonParser.putToJSON(commerciaObject, "type", "cartridge");
                FlightJsonParser.putToJSON(commerciaObject, "name", "公务舱/头等舱");
                JSONArray cabinValues = new JSONArray();
                cabinValues.put("2");
                cabinValues.put("3");
                FlightJsonParser.putToJSON(commerciaObject, "value", cabinValues);

                filterArray.put(commerciaObject);
            }

            // A non-empty c11 becomes an airline filter whose value is the raw c11 string and
            // whose name is empty. With neither filter, filterArray stays empty and "[]" is
            // encoded.
            if (StringUtil.isNotEmpty(c11Str)) {
                JSONObject airlineobject = new JSONObject();
                FlightJsonParser.putToJSON(airlineobject, "type", "airline");
                FlightJsonParser.putToJSON(airlineobject, "name", "");
                FlightJsonParser.putToJSON(airlineobject, "value", c11Str);
                filterArray.put(airlineobject);
            }

            // The filter array is sent as URL-encoded JSON text.
            params.append("&filters=" + FlightUrls.getURLEncode(filterArray.toString()));

            // c17 is appended as-is, without the encoding applied to filters and sort.
            params.append("&transferCities=").append(c17Str);

            // 排序
            JSONObject sortObject = new JSONObject();
            // Price and departure-time sorts share one value rule: the UP variants send -1 and the
            // DOWN variants send 1. Any other sort type falls to default, which leaves sortObject
            // empty so "{}" is encoded.
            switch (sortType) {
                case FLIGHT_TIME_UP:
                    FlightJsonParser.putToJSON(sortObject, "type", "depTime");
                    FlightJsonParser.putToJSON(sortObject, "value", -1);
                    break;
                case FLIGHT_TIME_DOWN:
                    FlightJsonParser.putToJSON(sortObject, "type", "depTime");
                    FlightJsonParser.putToJSON(sortObject, "value", 1);
                    break;
                case FLIGHT_PRICE_UP:
                    FlightJsonParser.putToJSON(sortObject, "type", "price");
                    FlightJsonParser.putToJSON(sortObject, "value", -1);
                    break;
                case FLIGHT_PRICE_DOWN:
                    FlightJsonParser.putToJSON(sortObject, "type", "price");
                    FlightJsonParser.putToJSON(sortObject, "value", 1);
                    break;
                default:
                    break;
            }
            params.append("&sort=" + FlightUrls.getURLEncode(sortObject.toString()));
            // 定位
            FlightInlandPositionInformationModel position = new FlightInlandPositionInformationModel();
            // setPositionInfo fills latitude and longitude into the new model, and those fields
            // are appended whatever they hold.
            FlightUtil.setPositionInfo(position);
            params.append("&lati=" + position.latitude);
            params.append("&longi=" + position.longitude);
            // operateSource is fixed at 5 in this method. c15 is sent as transactionNo.
            params.append("&operateSource=" + 5);
            params.append("&transactionNo=" + c15Str);
            params.append("&channel=" + channelParam);
            params.append("&subMark=" + subMarkParam);
            params.append("&hideCalendar=" + hideCalendar);
            // The whole incoming map is serialised as one JSON object and URL-encoded into
            // allParams. The page therefore also receives keys that were not mapped above.
            JSONObject allParams = new JSONObject(paramsMap);
            params.append("&allParams=").append(FlightUrls.getURLEncode(allParams.toString()));

            // The final URL is the base from getFlightInlandListCommonRnUrl followed directly by
            // the built pairs.
            String url = FlightSchemeNativeCrnUrls.getFlightInlandListCommonRnUrl(tripType, isJunk) + params.toString();
            // With a null context, the current activity from CtripBaseApplication is used instead;
            // every method here uses the same fallback.
            if (context != null) {
                CtripH5Manager.openUrl(context, url, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), url, null);
            }
            // These steps run only after openUrl returns without throwing. They set the domestic
            // list source in PredictionCore and write the URL to the debug log and to a dev trace
            // named "c_url_jump_flt_inland".
            PredictionCore.updateInlandListPageSource(true);
            HashMap logMap = new HashMap<>();
            logMap.put("url", url);
            Log.d("Flight_RN_Inland_list", url);
            FlightActionLogUtil.logDevTrace("c_url_jump_flt_inland", logMap);
            return true;
        } catch (Exception exception) {
            FlightExceptionLogUtil.logException("FlightJumpRnPageUtil.jumpToInlandRNListPageFromUrl", exception);
        }
        return false;
    }

    /**
     * 从URL scheme schema跳转至国内RN列表页
     */
    public static boolean jumpToInlandRNListPageFromUrlNew(
            Context context,
            HashMap<String, String> paramsMap) {
        // Variant driven by named keys (dcity, acity, ddate, adate and their offsets) instead of
        // c-keys. It sends no filters, sort, transferCities or transactionNo. The trip type comes
        // from whether a return date was built, not from a parameter.
        try {
            String dcityCodeStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "dcity").toUpperCase();
            String acityCodeStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "acity").toUpperCase();
            String dcityName = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "dcityName");
            String acityName = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "acityName");
            String ddateStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "ddate");
            String adateStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "adate");
            String disic = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "disic");
            String aisic = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "aisic");
            String ddateOffsetStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "ddateoffset");
            String adateOffsetStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "adateoffset");
            String guid = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "GUID");

            String channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "Channel");
            String subMarkParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");
            String hideCalendar = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "HideCalendar");

            if(!StringUtil.emptyOrNull(channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(channelParam, subMarkParam);
            }
            FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

            FlightCityModel depCity = null;
            FlightCityModel arrCity = null;

            // Each city is looked up by code when a code is given, and otherwise by name with a
            // different argument list; the code wins when both are present. With neither, the
            // model stays null and the fallback below applies.
            if (!StringUtil.emptyOrNull(dcityCodeStr)){
                depCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(dcityCodeStr, true, 1, 3);
            } else if (!StringUtil.emptyOrNull(dcityName)) {
                depCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(dcityName, true, 2);
            }
            if (!StringUtil.emptyOrNull(acityCodeStr)){
                arrCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(acityCodeStr, true, 1, 3);
            } else if (!StringUtil.emptyOrNull(acityName)) {
                arrCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(acityName, true, 2);
            }

            // Unlike the c-key variant, dcityName and acityName are never copied into the model. A
            // city given only by name that the lookup misses therefore has no name in the URL, and
            // its code is the code string as read.
            if (depCity == null){
                depCity = new FlightCityModel();
                if(1 == StringUtil.isNumString(dcityCodeStr)){
                    depCity.cityID = StringUtil.toInt(dcityCodeStr,0);
                } else {
                    depCity.cityCode = dcityCodeStr;
                }
            }else{
                //清除机场信息
                depCity.airportCode = "";
                depCity.airportName = "";
            }

            if(arrCity == null){
                arrCity = new FlightCityModel();
                if(1 == StringUtil.isNumString(acityCodeStr)){
                    arrCity.cityID = StringUtil.toInt(acityCodeStr,0);
                }else{
                    arrCity.cityCode = acityCodeStr;
                }
            }else{
                //清除机场信息
                arrCity.airportCode = "";
                arrCity.airportName = "";
            }

            // Trip type starts as one-way and changes only when a return date is built below.
            TripTypeEnum tripType = TripTypeEnum.OW;
            // 优先使用ddate，其次按ddateoffset偏移天数，默认明天
            String ddateStrFinal = "";
            if (!StringUtil.emptyOrNull(ddateStr)){
                ddateStrFinal = ddateStr.replace("-","");
            } else if (!StringUtil.emptyOrNull(ddateOffsetStr)) {
                // Example: ddateoffset "3" steps the current date by 3 via getDateByStep and
                // formats it with argument 6. A non-numeric offset makes Integer.valueOf throw
                // NumberFormatException, and the method returns false.
                ddateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(), Integer.valueOf(ddateOffsetStr)), 6);
            } else {
                ddateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(), 1), 6);
            }
            // 有返程日期即为往返
            String adateStrFinal = "";
            // The return date has no default; with neither adate nor adateoffset it stays empty. A
            // non-numeric adateoffset fails the same way as ddateoffset.
            if (!StringUtil.emptyOrNull(adateStr)) {
                adateStrFinal = adateStr.replace("-","");
            } else if (!StringUtil.emptyOrNull(adateOffsetStr)) {
                adateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(), Integer.valueOf(adateOffsetStr)), 6);
            }
            if (StringUtil.isNotEmpty(adateStrFinal)) {
                tripType = TripTypeEnum.RT;
            }
            // Pairs are built only after both dates are settled, because tripType depends on the
            // return date.
            StringBuilder params = new StringBuilder();

            params.append("&isPreSearch=false");
            params.append("&isPreSearchOnTheWay=false");
            params.append("&dcode=" + depCity.cityCode);
            params.append("&dcityId=" + depCity.cityID);
            params.append("&acode=" + arrCity.cityCode);
            params.append("&acityId=" + arrCity.cityID);
            // The intermediate string (dash-stripped input or format-6 result) is reformatted with
            // argument 7 before it is sent.
            params.append("&ddate=" + DateUtil.CalendarStrBySimpleDateFormat(ddateStrFinal,7));
            params.append("&dname=" + depCity.cityName);
            params.append("&aname=" + arrCity.cityName);

            if (tripType == TripTypeEnum.RT) {
                params.append("&adate=" + DateUtil.CalendarStrBySimpleDateFormat(adateStrFinal,7));
                params.append("&tripType=" + 2);
            } else {
                params.append("&tripType=" + 1);
            }

            // flag follows the derived trip type: 128 when a return date exists, 0 otherwise.
            params.append("&flag=" + (tripType == TripTypeEnum.RT ? 128 : 0));

            // 定位
            FlightInlandPositionInformationModel position = new FlightInlandPositionInformationModel();
            FlightUtil.setPositionInfo(position);
            params.append("&lati=" + position.latitude);
            params.append("&longi=" + position.longitude);
            // operateSource is fixed at 5 here too. No transactionNo pair is sent in this variant.
            params.append("&operateSource=" + 5);
            params.append("&channel=" + channelParam);
            params.append("&subMark=" + subMarkParam);
            params.append("&hideCalendar=" + hideCalendar);
            JSONObject allParams = new JSONObject(paramsMap);
            params.append("&allParams=").append(FlightUrls.getURLEncode(allParams.toString()));

            // isJunk is always false in this variant, since no cabin filter is built.
            String url = FlightSchemeNativeCrnUrls.getFlightInlandListCommonRnUrl(tripType, false) + params.toString();
            if (context != null) {
                CtripH5Manager.openUrl(context, url, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), url, null);
            }
            // Same post-open bookkeeping as the c-key entry, but logged under the separate trace
            // name "c_url_jump_flt_inland_new".
            PredictionCore.updateInlandListPageSource(true);
            HashMap logMap = new HashMap<>();
            logMap.put("url", url);
            Log.d("Flight_RN_Inland_list", url);
            FlightActionLogUtil.logDevTrace("c_url_jump_flt_inland_new", logMap);
            return true;
        } catch (Exception exception) {
            FlightExceptionLogUtil.logException("FlightJumpRnPageUtil.jumpToInlandRNListPageFromUrlNew", exception);
        }
        return false;
    }

    /**
     * 从URL scheme schema跳转至国内RN中间页
     */
    public static boolean jumpToInlandRNTransitionPageFromUrl(
            Context context,
            HashMap<String, String> paramsMap, TripTypeEnum tripType) {
        // Every map entry is appended raw after the fixed startPage, tripType and isSchema pairs.
        // A map key with one of those names therefore appears twice, with the map's copy last.
        // HashMap iteration order is unspecified.
        try {
            StringBuilder params = new StringBuilder();
            for (String key : paramsMap.keySet()) {
                params.append("&" + key + "=" + paramsMap.get(key));
            }
            String tempStr = "&tripType=" + tripType.getValue();
            // tripType must be non-null; calling getValue on null throws, and the method returns
            // false.
            String targetUrl = FlightSchemeNativeCrnUrls.getFlightInlandMidRnUrl() + "&startPage=Detail" + tempStr + "&isSchema=1" + params.toString();

            // The sub-channel reset happens after the URL is built but before it is opened. No new
            // transaction id is generated here, unlike the domestic list entries.
            String channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "Channel");
            String subMarkParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");
            if(!StringUtil.emptyOrNull(channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(channelParam, subMarkParam);
            }


            if (context != null) {
                CtripH5Manager.openUrl(context, targetUrl, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), targetUrl, null);
            }
            return true;
        } catch (Exception exception) {
            FlightExceptionLogUtil.logException("FlightJumpRnPageUtil.jumpToInlandRNTransitionPageFromUrl", exception);
        }
        return false;
    }

    /**
     * 从URL scheme schema跳转至国际RN列表页
     */
    public static boolean jumpToIntlRNListPageFromUrl(
            Context context,
            HashMap<String, String> paramsMap) {
        // Area search is chosen only when isAreaSearch equals "1", ignoring case; any other value,
        // empty or missing, takes the standard path. The emptyOrNull check runs first, so
        // equalsIgnoreCase is never called on null.
        String isAreaSearch = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "isAreaSearch");

        boolean isIntlAreaSearch = false;
        if (!StringUtil.emptyOrNull(isAreaSearch) && isAreaSearch.equalsIgnoreCase("1")){
            isIntlAreaSearch = true;
        }else{
            isIntlAreaSearch = false;
        }
        // The international list source is set before dispatch, so it is set even when the chosen
        // builder later returns false.
        PredictionCore.updateIntlListPageSource(true);
        if (isIntlAreaSearch) {
            return jumpToIntlAreaSearchRNListPageFromUrl(context,paramsMap);
        }else{
            return jumpToIntlStandardRNListPageFromUrl(context, paramsMap);
        }
    }
    /**
     * Standard international list from c-keys. Cities are resolved as in the domestic c-key path,
     * but the fallback always stores the raw value as cityCode, with no numeric cityID branch.
     * Exceptions are caught without logging, so a failure shows only as the false return.
     */
    private static boolean jumpToIntlStandardRNListPageFromUrl(
            Context context,
            HashMap<String, String> paramsMap) {
        try {
            String c2Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c2").toUpperCase();
            String c3Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c3").toUpperCase();
            String c4Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c4");
            String c5Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c5");
            String c7Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c7");
            String c11Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c11");
            String c8Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c8");
            String c12Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c12");
            String c13Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c13");
            String c1Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c1");
            String guidStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "guid");
            String channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "Channel");
            String subMarkParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");
            String c20Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c20");
            String airlineStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c9");
            String seatStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "CouponDetail");
            String psglist = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "psgList");
            // These hold the dCityName and aCityName values and are used only as name overrides
            // after the lookup.
            String dcityCodeStr =  FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "dCityName");
            String acityCodeStr =  FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "aCityName");


            // Both lookups run even when c2 or c3 is empty; a null result leads to the bare model
            // below.
            FlightCityModel depCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(c2Str, true, 1, 3);
            FlightCityModel arrCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(c3Str, true, 1, 3);
            if (depCity == null){
                depCity = new FlightCityModel();
                depCity.cityCode = c2Str;
            }else{
                //清除机场信息
                depCity.airportCode = "";
                depCity.airportName = "";
            }
            if(!StringUtil.emptyOrNull(dcityCodeStr)){
                depCity.cityName = dcityCodeStr;
            }
            if(arrCity == null){
                arrCity = new FlightCityModel();
                arrCity.cityCode = c3Str;
            }else{
                //清除机场信息
                arrCity.airportCode = "";
                arrCity.airportName = "";
            }
            if(!StringUtil.emptyOrNull(acityCodeStr)){
                arrCity.cityName = acityCodeStr;
            }

            StringBuilder params = new StringBuilder();


            // c8 picks the sorting pair further down; c7 picks the cabin.
            int sortType = StringUtil.toInt(c8Str);
            String dcode = depCity.cityCode;
            String acode = arrCity.cityCode;

            // c7舱位类型转换为RN的cartridge取值
            int cabinType = 0;
            // c7 values 1 to 5 shift down by one to cartridge 0 to 4. Any other value, including
            // an unparseable one, sends 0, the same as c7 "1". For example, c7 "3" gives cartridge
            // 2.
            cabinType = StringUtil.toInt(c7Str);
            int cartridgeType;
            switch (cabinType) {
                case 1:
                    cartridgeType = 0;
                    break;
                case 2:
                    cartridgeType = 1;
                    break;
                case 3:
                    cartridgeType = 2;
                    break;
                case 4:
                    cartridgeType = 3;
                    break;
                case 5:
                    cartridgeType = 4;
                    break;
                default:
                    cartridgeType = 0;
                    break;
            }
            params.append("&cartridge=" + cartridgeType);

            //组装psglist
            if (StringUtil.emptyOrNull(psglist)){
                // Without a psgList in the URL, a default list is built with one adult (psgType 1,
                // count 1), zero children (psgType 2) and zero infants (psgType 3). A supplied
                // psgList is used unchanged, and either one is URL-encoded below.
                JSONArray psgList = new JSONArray();

                JSONObject adult = new JSONObject();
                adult.put("psgType", 1);
                adult.put("count", 1);

                psgList.put(adult);

                JSONObject child = new JSONObject();
                child.put("psgType", 2);
                child.put("count", 0);

                psgList.put(child);

                JSONObject baby = new JSONObject();
                baby.put("psgType", 3);
                baby.put("count", 0);

                psgList.put(baby);

                psglist = psgList.toString();
            }

            params.append("&psgList=" + FlightUrls.getURLEncode(psglist));
            // c9 is sent raw as airline, while c11 is URL-encoded as filter.
            params.append("&airline="+ airlineStr);

            params.append("&filter=" + FlightUrls.getURLEncode(c11Str));

            // c8 values 1 to 6 map to fixed sorting strings in ASC/DESC pairs (1/2, 3/4, 5/6). Any
            // other value appends no sorting pair at all. For example, c8 "4" sends
            // "&sorting=102-DESC".
            switch (sortType) {
                case 1:
                    params.append("&sorting=201-ASC");
                    break;
                case 2:
                    params.append("&sorting=201-DESC");
                    break;
                case 3:
                    params.append("&sorting=102-ASC");
                    break;
                case 4:
                    params.append("&sorting=102-DESC");
                    break;
                case 5:
                    params.append("&sorting=203-ASC");
                    break;
                case 6:
                    params.append("&sorting=203-DESC");
                    break;
                default:
                    break;
            }

            // c12 is sent as transactionNo, c20 as logParam, and operateSource is fixed at 5.
            params.append("&transactionNo=" + c12Str);

            params.append("&operateSource=" + 5);
            params.append("&logParam=" + c20Str);
            params.append("&channel=" + channelParam);
            params.append("&subMark=" + subMarkParam);
            // The sub-channel reset sits after the city lookups, so a failure before this line
            // skips it.
            if(StringUtil.isNotEmpty(channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(channelParam, subMarkParam);
            }
            params.append("&guid=" + guidStr);
            int includeTax = StringUtil.toInt(c13Str);
            // The tax flag is inverted: c13 "1" sends includeTax 0, and any other value, a missing
            // one included, sends 1.
            params.append("&includeTax=" + (includeTax==1?0:1));
            params.append("&dcode=" + dcode);
            params.append( "&acode=" + acode);

            params.append("&ddate=" + DateUtil.CalendarStrBySimpleDateFormat(c4Str,7));

            params.append("&dcityName=" + depCity.cityName);
            params.append("&acityName=" + arrCity.cityName);

            // c1 parsed as 2 marks a round trip and adds adate from c5; any other c1 sends
            // tripType 1 and no adate. The same test adds the getIntl37pVersion string below.
            if (StringUtil.toInt(c1Str) == 2) {
                params.append("&adate=" + DateUtil.CalendarStrBySimpleDateFormat(c5Str,7));
                params.append("&tripType=" + 2);
            } else {
                params.append("&tripType=" + 1);
            }

            // CouponDetail is forwarded raw, and only when non-empty.
            if(!StringUtil.emptyOrNull(seatStr)){
                params.append("&CouponDetail=" +seatStr);
            }
            if (StringUtil.toInt(c1Str) == 2) {
                params.append(FlightSchemeNativeCrnUrls.getIntl37pVersion());
            }
            // This sets the source flag a second time; the router already set it before dispatch.
            PredictionCore.updateIntlListPageSource(true);

            // Every original map entry is appended raw after the built pairs, so keys such as c2
            // or Channel appear both in mapped and in raw form. HashMap iteration order is
            // unspecified.
            StringBuilder tempParam = new StringBuilder();
            for (String key : paramsMap.keySet()) {
                tempParam.append("&" + key + "=" + paramsMap.get(key));
            }

            params.append(tempParam.toString());
            // The base comes from getFlightIntlListRnUrl, the same base the area-search and new
            // international list entries use.
            String url = FlightSchemeNativeCrnUrls.getFlightIntlListRnUrl() + params.toString();

            if (context != null) {
                CtripH5Manager.openUrl(context, url, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), url, null);
            }
            return true;
        } catch (Exception exception) {
        }
        return false;
    }

    /**
     * Area-search list. Values are mostly forwarded without lookup or mapping: c7 goes straight
     * into cartridge, c8 straight into sorting, and the city codes are sent exactly as
     * upper-cased, with no local city lookup. operateSource comes from the URL instead of the
     * fixed 5. Failures are swallowed without logging.
     */
    private static boolean jumpToIntlAreaSearchRNListPageFromUrl(
            Context context,
            HashMap<String, String> paramsMap) {
        try {
            String c1Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c1");
            String c2Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c2").toUpperCase();
            String c3Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c3").toUpperCase();
            String c4Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c4");
            String c5Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c5");
            String c7Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c7");
            String c11Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c11");
            String c8Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c8");
            String c12Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c12");
            String c13Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c13");
            String c20Str = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c20");
            String c1guidStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "guid");
            // The channel here is read from the lowercase key "channel", while SubMark keeps its
            // capital.
            String c1channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "channel");
            String c1subMarkParam =  FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");
            String c1aircountParam =  FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "isAggNoCount");
            String c1operateSourceParam =  FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "operateSource");
            String dcityCodeStr =  FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "dcityName");
            String acityCodeStr =  FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "acityName");
            String c1psglist = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "psgList");

            StringBuilder params = new StringBuilder();
            params.append("&cartridge=" + c7Str);
            params.append("&psgList=" + FlightUrls.getURLEncode(c1psglist));
            params.append("&filter=" + FlightUrls.getURLEncode(c11Str));
            params.append("&sorting=" + c8Str);
            params.append("&transactionNo=" + c12Str);
            params.append("&operateSource=" + c1operateSourceParam);
            params.append("&logParam=" + c20Str);
            params.append("&channel=" + c1channelParam);
            params.append("&subMark=" + c1subMarkParam);
            if(StringUtil.isNotEmpty(c1channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(c1channelParam, c1subMarkParam);
            }
            params.append("&guid=" + c1guidStr);
            // c13 is compared as text, with the same inversion as the standard path: "1" sends 0,
            // anything else sends 1.
            params.append("&includeTax=" + (c13Str.equalsIgnoreCase("1")?0:1));
            params.append("&isAggNoCount=" + c1aircountParam);
            params.append("&dcode=" + c2Str);
            params.append( "&acode=" + c3Str);
            params.append("&ddate=" + DateUtil.CalendarStrBySimpleDateFormat(c4Str,7));
            params.append("&dcityName=" + dcityCodeStr);
            params.append("&acityName=" + acityCodeStr);

            // Only the text "2", compared ignoring case, marks a round trip.
            if (c1Str.equalsIgnoreCase("2")) {
                params.append("&adate=" + DateUtil.CalendarStrBySimpleDateFormat(c5Str,7));
                params.append("&tripType=" + 2);
            } else {
                params.append("&tripType=" + 1);
            }

            // Same raw append of every map entry as the standard path.
            StringBuilder tempParam = new StringBuilder();
            for (String key : paramsMap.keySet()) {
                tempParam.append("&" + key + "=" + paramsMap.get(key));
            }
            params.append(tempParam.toString());

            String url = FlightSchemeNativeCrnUrls.getFlightIntlListRnUrl() + params.toString();

            if (context != null) {
                CtripH5Manager.openUrl(context, url, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), url, null);
            }
            return true;
        } catch (Exception exception) {
        }
        return false;
    }
    /**
     * 从URL scheme schema跳转至国际RN列表页
     */
    public static boolean jumpToIntlRNListPageFromUrlNew(
            Context context,
            HashMap<String, String> paramsMap) {
        // success starts false, is set to true only after openUrl returns, and is reset to false
        // in the catch. Unlike the domestic named-key variant, this entry neither resets the
        // transaction id nor updates a PredictionCore source.
        boolean success = false;
        try {
            String dcityCodeStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "dcity").toUpperCase();
            String acityCodeStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "acity").toUpperCase();
            String dcityName = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "dcityName");
            String acityName = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "acityName");
            String ddateStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "ddate");
            String adateStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "adate");
            //出发城市和到达城市的ISIC信息
            String disic = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "disic");
            String aisic = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "aisic");
            String ddateOffsetStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "ddateoffset");
            String adateOffsetStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "adateoffset");
            String guidStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "GUID");


            String channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "Channel");
            String subMarkParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");

            FlightCityModel depCity = null;
            FlightCityModel arrCity = null;

            // Same code-before-name lookup as the domestic named-key variant. The fallback stores
            // only the raw code, and the name keys are never copied into the model.
            if (!StringUtil.emptyOrNull(dcityCodeStr)){
                depCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(dcityCodeStr, true, 1, 3);
            } else if (!StringUtil.emptyOrNull(dcityName)) {
                depCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(dcityName, true, 2);
            }
            if (!StringUtil.emptyOrNull(acityCodeStr)){
                arrCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(acityCodeStr, true, 1, 3);
            } else if (!StringUtil.emptyOrNull(acityName)) {
                arrCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(acityName, true, 2);
            }

            if (depCity == null){
                depCity = new FlightCityModel();
                depCity.cityCode = dcityCodeStr;
            }else{
                //清除机场信息
                depCity.airportCode = "";
                depCity.airportName = "";
            }
            if(arrCity == null){
                arrCity = new FlightCityModel();
                arrCity.cityCode = acityCodeStr;
            }else{
                //清除机场信息
                arrCity.airportCode = "";
                arrCity.airportName = "";
            }

            StringBuilder params = new StringBuilder();

            // The passenger list here is fixed at one adult and zero children and infants,
            // whatever the URL holds.
            int psgType = 1;
            int psgNum = 1;
            int childNum = 0;
            int infantNum = 0;

            JSONArray psgList = new JSONArray();

            JSONObject adult = new JSONObject();
            adult.put("psgType", psgType);
            adult.put("count", psgNum);
            psgList.put(adult);

            JSONObject child = new JSONObject();
            child.put("psgType", 2);
            child.put("count", childNum);

            psgList.put(child);

            JSONObject baby = new JSONObject();
            baby.put("psgType", 3);
            baby.put("count", infantNum);
            psgList.put(baby);
            // Unlike the other international list entries, no cartridge, sorting, includeTax or
            // operateSource pair is built here.
            params.append("&psgList=" + FlightUrls.getURLEncode(psgList.toString()));

            // disic and aisic are forwarded raw.
            params.append("&disic=" + disic);
            params.append("&aisic=" + aisic);
            params.append("&channel=" + channelParam);
            params.append("&subMark=" + subMarkParam);
            if(StringUtil.isNotEmpty(channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(channelParam, subMarkParam);
            }
            // GUID is read with a capitalised key and sent as lowercase guid.
            params.append("&guid=" + guidStr);

            params.append("&dcode=" + depCity.cityCode);
            params.append( "&acode=" + arrCity.cityCode);

            params.append("&dcityName=" + depCity.cityName);
            params.append("&acityName=" + arrCity.cityName);

            // 返程日期：优先adate，其次adateoffset偏移天数
            String adateStrFinal = "";
            // The return date is built first and appended together with tripType 2. Dates here go
            // straight to format argument 7, whereas the domestic named-key variant uses 6 for
            // offsets and 7 only at append time. For example, adateoffset "7" steps the current
            // date by 7 and formats it with 7. A non-numeric offset throws NumberFormatException,
            // and the method returns false.
            if (!StringUtil.emptyOrNull(adateStr)) {
                adateStrFinal = adateStr.replace("-","");
                adateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(adateStrFinal,7);
            } else if (!StringUtil.emptyOrNull(adateOffsetStr)){
                adateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(), Integer.valueOf(adateOffsetStr)), 7);
            }
            if (!StringUtil.emptyOrNull(adateStrFinal)) {
                params.append("&adate=" + adateStrFinal);
                params.append("&tripType=" + 2);
            }

            // 出发日期：优先ddate，其次ddateoffset偏移天数，默认明天
            String ddateStrFinal = "";
            if (!StringUtil.emptyOrNull(ddateStr)){
                ddateStrFinal = ddateStr.replace("-","");
                ddateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(ddateStrFinal,7);
            } else if (!StringUtil.emptyOrNull(ddateOffsetStr)) {
                ddateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(), Integer.valueOf(ddateOffsetStr)), 7);
            } else {
                ddateStrFinal = DateUtil.CalendarStrBySimpleDateFormat(DateUtil.getDateByStep(DateUtil.getCurrentDate(), 1), 7);
            }
            // tripType 1 is added only alongside ddate and only when no return date was built, so
            // tripType is never sent twice.
            if (!StringUtil.emptyOrNull(ddateStrFinal)){
                params.append("&ddate=" + ddateStrFinal);
                if (StringUtil.emptyOrNull(adateStrFinal)) {
                    params.append("&tripType=" + 1);
                }
            }

            // Every original map entry is appended raw after the built pairs, in unspecified
            // HashMap order.
            StringBuilder tempParam = new StringBuilder();
            for (String key : paramsMap.keySet()) {
                tempParam.append("&" + key + "=" + paramsMap.get(key));
            }
            params.append(tempParam.toString());

            String url = FlightSchemeNativeCrnUrls.getFlightIntlListRnUrl() + params.toString();

            if (context != null) {
                CtripH5Manager.openUrl(context, url, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), url, null);
            }
            success = true;
        } catch (Exception exception) {
            // The exception is logged under the name "jumpToRNListPageFromUrlNew", not this
            // method's own name.
            FlightExceptionLogUtil.logException("jumpToRNListPageFromUrlNew", exception);
            success = false;
        }

        return success;
    }

    /**
     * 从URL scheme schema跳转至国际RN中间页
     */
    public static boolean jumpToIntlRNMiddlePageFromUrl(
            Context context,
            HashMap<String, String> paramsMap) {
        boolean success = false;
        try {
            StringBuilder params = new StringBuilder();
            // The page starts at Detail with an empty RedirectMessage. The counts from c1 to c3
            // and c5 pass through StringUtil.toInt, so they are sent as numbers whatever the input
            // text.
            params.append("&startPageName=Detail&RedirectMessage=");

            // c1 成人数量，c2 儿童数量，c3 婴儿数量，c4 请求数据，c5 是否含税，c6 sourceInfo
            params.append("&adultsCount=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c1")));
            params.append("&childrenCount=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c2")));
            params.append("&babyCount=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c3")));
            String requestStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c4");
            // c4 is URL-encoded only when it contains no '%'; any '%' is taken to mean it is
            // already encoded, which prevents encoding twice. A raw value that happens to contain
            // '%' is therefore sent unencoded.
            if (StringUtil.isNotEmpty(requestStr)&&!requestStr.contains("%")){
                requestStr = FlightUrls.getURLEncode(requestStr);
            }
            params.append("&requestData=" + requestStr);
            params.append("&isContainTax=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c5")));
            // sourceInfo and lowPrice are always URL-encoded; Channel and SubMark are sent raw.
            params.append("&sourceInfo=" + FlightUrls.getURLEncode(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "c6")));

            String channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "Channel");
            params.append("&channel=" + channelParam);
            String subMarkParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");
            params.append("&subMark=" + subMarkParam);
            if(StringUtil.isNotEmpty(channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(channelParam, subMarkParam);
            }
            params.append("&lowPrice=" + FlightUrls.getURLEncode(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "lowPrice")));

            // Every original map entry is appended raw after the built pairs, so c1 to c6 also
            // appear under their own names.
            StringBuilder tempParam = new StringBuilder();
            for (String key : paramsMap.keySet()) {
                tempParam.append("&" + key + "=" + paramsMap.get(key));
            }
            params.append(tempParam.toString());

            String targetUrl = FlightSchemeNativeCrnUrls.getFlightIntlMiddleRnUrl() + params.toString();
            if (context != null) {
                CtripH5Manager.openUrl(context, targetUrl, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), targetUrl, null);
            }
            // Exceptions are swallowed without logging, and success stays false.
            success = true;
        } catch (Exception exception){

        }
        return success;
    }

    /**
     * 从URL scheme schema跳转至国际RN中间页
     */
    public static boolean jumpToIntlRNMiddlePageFromUrlNew(
            Context context,
            HashMap<String, String> paramsMap) {
        boolean success = false;
        try {
            // Builds the same page and output keys as the c-key middle entry, but reads the named
            // keys adult, child, baby, tripinfo, tax and sourceInfo. lowPrice, Channel and SubMark
            // use the same keys in both methods.
            StringBuilder params = new StringBuilder();
            params.append("&startPageName=Detail&RedirectMessage=");

            params.append("&adultsCount=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "adult")));
            params.append("&childrenCount=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "child")));
            params.append("&babyCount=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "baby")));

            String requestStr = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "tripinfo");
            // Same '%' test as the c-key entry: tripinfo is encoded only when it holds no '%'.
            if (StringUtil.isNotEmpty(requestStr)&&!requestStr.contains("%")){
                requestStr = FlightUrls.getURLEncode(requestStr);
            }
            params.append("&requestData=" + requestStr);
            params.append("&isContainTax=" + StringUtil.toInt(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "tax")));

            String channelParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "Channel");
            params.append("&channel=" + channelParam);
            String subMarkParam = FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "SubMark");
            params.append("&subMark=" + subMarkParam);
            if(StringUtil.isNotEmpty(channelParam)) {
                FlightUtil.resetSubChannelInRequestHead(channelParam, subMarkParam);
            }
            params.append("&sourceInfo=" + FlightUrls.getURLEncode(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "sourceInfo")));
            params.append("&lowPrice=" + FlightUrls.getURLEncode(FlightCommonUtil.getObjectForKeyFromMap(paramsMap, "lowPrice")));
            // The raw append again puts every original key, named ones included, after the mapped
            // pairs.
            StringBuilder tempParam = new StringBuilder();
            for (String key : paramsMap.keySet()) {
                tempParam.append("&" + key + "=" + paramsMap.get(key));
            }
            params.append(tempParam.toString());

            // Opens the same middle-page base as the c-key entry, with the same null-context
            // fallback.
            String targetUrl = FlightSchemeNativeCrnUrls.getFlightIntlMiddleRnUrl() + params.toString();
            if (context != null) {
                CtripH5Manager.openUrl(context, targetUrl, null);
            } else {
                CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), targetUrl, null);
            }
            success = true;
        } catch (Exception exception){

        }
        return success;
    }
}
