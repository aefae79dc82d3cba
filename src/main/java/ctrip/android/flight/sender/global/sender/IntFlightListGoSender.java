/*
 * Sends international flight list searches: a first search, a next-page load, a refresh, and a
 * launch from an external URL schema. The URL path copies route, dates, cabin class, airline,
 * sort, tax and channel settings from the schema map into the cache bean, then goes through the
 * same first-search entry as a normal search. Every path creates its result model with the
 * inherited createSenderResult and hands the cache bean to the inherited send helpers. The cache
 * bean is the shared state: lastRequest and lastSuccessRequest feed refresh and load-more,
 * actionTraceModel carries the trace token, and segmentList and the filter model describe the
 * route.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.data.tracelog.FlightInquireActionTrace;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchResultModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IntFlightListGoSender extends IntFlightListBaseSender {
    /**
     * Single shared sender, created on the first getInstance call.
     */
    private static IntFlightListGoSender instance;

    private IntFlightListGoSender() {

    }

    /**
     * Creates the instance lazily on the first call, and later calls return that same object.
     */
    public static IntFlightListGoSender getInstance() {
        if (instance == null) {
            instance = new IntFlightListGoSender();
        }
        return instance;
    }

    /**
     * Entry for a first search: it names the result model, then hands the cache bean, operate
     * source, event token and preloaded result to the inherited private search helper.
     */
    public SenderResultModel sendIntlFlightSearchGoTrip(final IntFlightListBaseCacheBean cacheBean, int operateSource, String bookTicketEventToken, final String functionName, FlightPreSearchResultModel fromCache) {
        // The result is named after the caller when a name is given, and otherwise gets the
        // default name; for example "" or null gives "sendIntlFlightSearchGoTrip".
        final SenderResultModel senderResult = createSenderResult(StringUtil.emptyOrNull(functionName) ? "sendIntlFlightSearchGoTrip" : functionName);
        sendIntlFlightSearchPrivate(cacheBean, senderResult, operateSource, bookTicketEventToken, fromCache);
        return senderResult;
    }

    /**
     * 加载更多封装
     */
    public SenderResultModel sendSearchIntFlightListMore(IntFlightListBaseCacheBean cacheBean) {
        SenderResultModel senderResultModel = createSenderResult("sendSearchIntFlightListMore");
        // The next page is built from clone() of the last request that succeeded, not the last one
        // sent, so lastSuccessRequest must be non-null before load-more is called.
        IntlFlightListSearchV2Request copyRequest = cacheBean.lastSuccessRequest.clone();
        // The page index goes up by one on the clone, for example from 2 to 3, and the operate
        // source is marked as a list-page inquiry.
        copyRequest.sortingInfoModel.pageIndex++;
        copyRequest.operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        //记录埋点的generateToken
        if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
            cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
        }

        copyRequest.gUID = cacheBean.actionTraceModel.messageToken;
        sendIntlFlightSearchRequest(cacheBean, copyRequest, senderResultModel, null);
        return senderResultModel;
    }

    /**
     * 主动发起列表刷新搜索时的统一封装
     */
    public SenderResultModel sendIntFlightListRefresh(IntFlightListBaseCacheBean cacheBean, int operateSource) {
        SenderResultModel senderResultModel = createSenderResult("sendIntFlightListRefresh");
        // The operate source is written onto lastRequest only when one exists, and the same
        // request object is then sent again as the refresh.
        if (cacheBean.lastRequest != null) {
            cacheBean.lastRequest.operateSource = operateSource;
        }
        sendIntlFlightSearchRequest(cacheBean, cacheBean.lastRequest, senderResultModel, null);
        return senderResultModel;
    }

    /**
     * 通过schema跳转国际机票列表
     */
    public SenderResultModel sendIntlFlightSearchGoTripFromUrl(final IntFlightListBaseCacheBean cacheBean, HashMap<String, String> urlInfoMap) {
        SenderResultModel senderResultModel = null;
        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_int_tolist", urlInfoMap)) {
            // City codes are upper-cased before the local lookup, so "sha" is searched as "SHA".
            String departCityCode = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "departCityId").toUpperCase();
            String arriveCityCode = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "arriveCityId").toUpperCase();
            String date = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "departDate");
            String returnDate = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "returnDate");
            String cabinClass = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "classType");
            String filterCondition = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "filterCondition");
            String sortType = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "sortType");
            String sourceInfo = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "sourceInfo");
            String isIncludeTax = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "isIncludeTax");
            int tripType = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "tripType"));
            String guid = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "guid");
            String log = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "logParam");
            String channelName = "";
            String channelPrice = "";
            // logParam is parsed as JSON for the channel and lowestPrice values; on a parse error
            // the trace is printed and any value not yet read stays "".
            if (StringUtil.isNotEmpty(log)) {
                JSONObject obj = new JSONObject();
                try {
                    obj = new JSONObject(log);
                    channelName = FlightCommUtil.getFromJSON(obj, "channel", String.class);
                    channelPrice = FlightCommUtil.getFromJSON(obj, "lowestPrice", String.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The guid is stored and its wake-up trace is logged before the field checks, so a URL
            // that is rejected below is still traced.
            if (!StringUtil.emptyOrNull(guid)) {
                cacheBean.schemaGuid = guid;
                FlightLogTraceUtil.logADPerformTrace("flt_intl_list_wakeup_first", cacheBean.schemaGuid);
            }
            // tripType, depart city, arrive city and depart date are required; returnDate is not
            // checked here even for a round trip. On failure the whole URL map is logged under the
            // error key.
            if (tripType < 0 || StringUtil.emptyOrNull(departCityCode) || StringUtil.emptyOrNull(arriveCityCode) || StringUtil.emptyOrNull(date))//tripType默认是OW，schema传过来的tripType不一定会正确
            {
                CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_ERROR_URL_KEY.getKey(), urlInfoMap);
                return null;
            }
            int operateSource = FlightIntlOperateSource.ExternalJump.getValue();

            // A trip type value that matches no enum, or matches NULL, falls back to one-way, so
            // for example 0 or an unknown number becomes OW.
            TripTypeEnum tripTypeEnum = (TripTypeEnum) EnumUtil.getEnumByValue(tripType, TripTypeEnum.class);
            if (tripTypeEnum == null || tripTypeEnum.equals(TripTypeEnum.NULL)) {
                tripTypeEnum = TripTypeEnum.OW;
            }
            cacheBean.tripType = tripTypeEnum;
            FlightFilterModel filterModel = new FlightFilterModel();
            // Default cabin class, kept unless the URL names a class that is found in the filter
            // list below.
            FlightFilterSimpleDataModel allCabinClassModel = new FlightFilterSimpleDataModel();
            allCabinClassModel.dataID = "4";
            allCabinClassModel.dataName = "经济/超级经济舱";
            allCabinClassModel.dataValue = "4";
            FlightFilterSimpleDataModel selectCabinClassInfo = allCabinClassModel;
            ArrayList<FlightFilterSimpleDataModel> filterModelList = FlightFilterWidgetDataModel.getInfoToIntFlightClassListForListFilter();
            // The URL class is converted by changeIntlFlightClass and matched against each item's
            // dataValue; the first match wins, and no match leaves the default in place.
            if (!StringUtil.emptyOrNull(cabinClass)) {
                int cabinClassInt = StringUtil.toInt(cabinClass);
                int iu = FlightFilterWidgetDataModel.changeIntlFlightClass(cabinClassInt);
                for (FlightFilterSimpleDataModel item : filterModelList) {
                    if (iu == StringUtil.toInt(item.dataValue)) {
                        selectCabinClassInfo = item;
                        break;
                    }
                }
            }
            filterModel.selectIntFlightClass = selectCabinClassInfo;


            // An airline code from the URL becomes a preselected airline filter, with its display
            // name taken from the local airline table; dataName is left unset when the lookup
            // gives no name.
            String airlineCode = FlightCommUtil.getObjectForKeyFromMap(urlInfoMap, "airline");
            if (airlineCode != null && airlineCode.length() > 0) {
                FlightFilterSimpleDataModel goSelectedAirLine = new FlightFilterSimpleDataModel();

                goSelectedAirLine.dataValue = airlineCode;
                String targetAirLineName = FlightDBUtils.getAirlineNameByCode(airlineCode).airlineName;
                if (targetAirLineName != null && targetAirLineName.length() > 0) {
                    goSelectedAirLine.dataName = targetAirLineName;
                }
                goSelectedAirLine.dataID = airlineCode;

                //默认加入过滤器
                filterModel.selectAirlineList.add(goSelectedAirLine);
            }

            //组织第一程航班数据
            CityModelForFlightCityList departureCity = new CityModelForFlightCityList();

            // The city is looked up locally and its airport fields are cleared so the segment
            // refers to the city; an unknown code gets a bare model holding only the code.
            FlightCityModel departureCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(departCityCode, true, 1, 3);
            if (departureCityModel != null) {
                departureCityModel.airportName = "";
                departureCityModel.airportCode = "";
            } else {
                departureCityModel = new FlightCityModel();
                departureCityModel.cityCode = departCityCode;
            }
            // The segment keeps a clone, so later changes to the looked-up model do not reach the
            // segment.
            departureCity.cityModel = departureCityModel.clone();
            CityModelForFlightCityList arrivalCity = new CityModelForFlightCityList();
            FlightCityModel arrivalCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(arriveCityCode, true, 1, 3);
            if (arrivalCityModel != null) {
                arrivalCityModel.airportName = "";
                arrivalCityModel.airportCode = "";
            } else {
                arrivalCityModel = new FlightCityModel();
                arrivalCityModel.cityCode = arriveCityCode;
            }
            arrivalCity.cityModel = arrivalCityModel.clone();
            MulityFlightSegmentViewModel mulityFlightSegmentViewModel = new MulityFlightSegmentViewModel(departureCity, arrivalCity, date);
            // Segments are appended to the existing segmentList, which is not cleared here.
            cacheBean.segmentList.add(mulityFlightSegmentViewModel);

            // A round trip adds the reverse leg dated returnDate and sets totalSegmentNum to 2;
            // other trip types keep only the outbound leg.
            if (cacheBean.tripType == TripTypeEnum.RT) {
                MulityFlightSegmentViewModel segmentViewModel2 = new MulityFlightSegmentViewModel(arrivalCity, departureCity, returnDate);
                cacheBean.segmentList.add(segmentViewModel2);
                cacheBean.totalSegmentNum = 2;
            }
            filterModel.flightIntlFilterCondition = filterCondition;
            // The list's trace starts from the search's, as the inquire page hands it on.
            FlightInquireCacheBean search = new FlightInquireCacheBean();
            search.tripType = tripTypeEnum;
            search.departCity.cityModel = departureCity.cityModel;
            search.arriveCity.cityModel = arrivalCity.cityModel;
            search.intFilterClassSimpleModel = selectCabinClassInfo;
            // The trace is taken with the EXIT trigger type from a search bean built only from
            // trip type, cities and cabin class.
            cacheBean.actionTraceModel.actionTraceLegacy = new FlightInquireActionTrace(search, false).getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);

            cacheBean.intFlightFilterModel = filterModel;
            {

                // Maps sortType "1", "3", "4", "5" and "6" to sort orders; any other value,
                // including "2", leaves flightSortType unchanged.
                if (!StringUtil.emptyOrNull(sortType)) {
                    if ("1".equals(sortType)) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP;
                    } else if ("3".equals(sortType)) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
                    } else if ("4".equals(sortType)) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_DOWN;
                    } else if ("5".equals(sortType)) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP;
                    } else if ("6".equals(sortType)) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN;
                    }
                }
                // transactionNo is overwritten with sourceInfo even when the URL gives none, while
                // the channel fields below change only for non-empty values.
                cacheBean.transactionNo = sourceInfo;
                if (!StringUtil.emptyOrNull(channelName)) {
                    cacheBean.channelNameToList = channelName;
                }

                if (!StringUtil.emptyOrNull(channelPrice)) {
                    cacheBean.channelLowestPrice = channelPrice;
                }

                //是否含税 参数 外部传入
                if (!StringUtil.emptyOrNull(isIncludeTax)) {
                    // "1" turns tax off and "2" turns it on; any other value keeps the current
                    // setting.
                    if ("1".equals(isIncludeTax)) {
                        cacheBean.isIncludeTax = false;
                    } else if ("2".equals(isIncludeTax)) {
                        cacheBean.isIncludeTax = true;
                    }
                }
                // A low_price_subscribe channel always shows tax-inclusive prices, whatever
                // isIncludeTax said.
                if (StringUtil.equals(cacheBean.channelNameToList, "low_price_subscribe")) {
                    cacheBean.isIncludeTax = true;
                }
                // External jumps use the ExternalJump operate source, no event token and no
                // preloaded result, and the empty name selects the default result name.
                senderResultModel = sendIntlFlightSearchGoTrip(cacheBean, operateSource, "", "", null);
            }
        }
        return senderResultModel;
    }

}
