/*
 * Prepares and sends the flight searches behind an inland inquiry screen, with a
 * FlightInquireCacheBean as the state shared by every method. sendFlightSearchGoTrip copies the
 * inquiry into a FlightListGoCacheBean, works out near-airport and airport-filter data, saves it
 * under a page tag and passes it to FlightListGoSender. sendFlightInquireFromUrl fills the bean
 * from URL-scheme parameters, applies defaults, and resolves cities locally, falling back to a
 * remote city lookup. initIntlFlightDataFromHomePage restores the international-entry state from
 * saved record data. The last two senders fetch 90-day lowest prices and clear push messages, and
 * their callbacks write results into the bean or into static unread counters.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.OtherPushMessageClearV2Request;
import ctrip.android.flight.business.common.OtherPushMessageClearV2Response;
import ctrip.android.flight.business.common.model.OtherPushMessageClearBizPushMsgInfoModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightLowestPriceSearchRequest;
import ctrip.android.flight.business.flight.FlightLowestPriceSearchResponse;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchResultModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil;
import ctrip.android.flight.view.inland.fragment.FlightInquireButtonFragment;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Singleton sender. Each public method builds a SenderResultModel and either returns it for the
 * caller to run or delegates to another sender.
 */
public class FlightInquireSender extends Sender {

    /**
     * Created on the first getInstance call and reused after that. The private constructor means
     * getInstance is the only way to obtain one.
     */
    private static FlightInquireSender instance;

    private FlightInquireSender() {
    }

    /**
     * instance
     *
     * @return FlightInquireSender
     */
    public static FlightInquireSender getInstance() {
        if (instance == null) {
            instance = new FlightInquireSender();
        }
        return instance;
    }

    /**
     * 搜索去程机票
     *
     * @param bean
     */
    public SenderResultModel sendFlightSearchGoTrip(FlightInquireCacheBean bean, FlightListGoCacheBean goCacheBean,
            FlightPreSearchResultModel preSearchResultModel) {
        // Returns null without touching either bean when bean or goCacheBean is null, or when the
        // trip type is NULL or MT. bean.departCity and bean.arriveCity are dereferenced without a
        // null check, so both must be set.
        if (bean != null && bean.tripType != TripTypeEnum.NULL && bean.tripType != TripTypeEnum.MT
                && goCacheBean != null) {

            // Clears any voice-input text left on a reused cache bean, so this search starts from
            // the inquiry fields alone.
            goCacheBean.textFromVoice = "";
            goCacheBean.departCity = bean.departCity.cityModel;
            goCacheBean.arriveCity = bean.arriveCity.cityModel;
            goCacheBean.departDate = bean.departDate;
            goCacheBean.returnDate = bean.returnDate;
            goCacheBean.tripType = bean.tripType;

            String extendInfo = "";
            // nearFlag is 0 when no near airport is used, 1 when the departure side uses one and 2
            // when the arrival side does. Example: a departure city with isNoAirportSupportSearch
            // and near code XYZ, and an arrival city with code ABC, give extendInfo "XYZ|ABC" and
            // nearFlag 1.
            int nearFlag = 0;
            // extendInfo is built only when at least one city has no airport but supports search. It then always has the
            // form "depart|arrive", where each side is the near-airport code if present, else the
            // city code. If neither city is such a city, it stays "" and nearFlag stays 0.
            if (goCacheBean.departCity.isNoAirportSupportSearch || goCacheBean.arriveCity.isNoAirportSupportSearch) {
                if (goCacheBean.departCity.isNoAirportSupportSearch && !StringUtil.emptyOrNull(
                        goCacheBean.departCity.firstNearAirportCityCode)) {
                    extendInfo = extendInfo + goCacheBean.departCity.firstNearAirportCityCode;
                    nearFlag = 1;
                    goCacheBean.firstNearAirportDepartCityCode = goCacheBean.departCity.firstNearAirportCityCode;
                    goCacheBean.firstNearAirportDepartCityName = goCacheBean.departCity.firstNearAirportCityName;
                } else {
                    extendInfo = extendInfo + goCacheBean.departCity.cityCode;
                }

                if (goCacheBean.arriveCity.isNoAirportSupportSearch && !StringUtil.emptyOrNull(
                        goCacheBean.arriveCity.firstNearAirportCityCode)) {
                    extendInfo += "|" + goCacheBean.arriveCity.firstNearAirportCityCode;
                    // When both sides use a near airport, this overwrites the earlier 1 with 2.
                    // The departure filter below then looks up departCity.airportCode instead of
                    // the near-airport code.
                    nearFlag = 2;
                    goCacheBean.firstNearAirportArriveCityCode = goCacheBean.arriveCity.firstNearAirportCityCode;
                    goCacheBean.firstNearAirportArriveCityName = goCacheBean.arriveCity.firstNearAirportCityName;
                } else {
                    extendInfo += "|" + goCacheBean.arriveCity.cityCode;
                }
            }
            goCacheBean.nearFlag = nearFlag;
            goCacheBean.extendInfo = extendInfo;

            // Set to true on every search from this screen, whatever value the cache bean held
            // before.
            goCacheBean.isRecommendFirst = true;
            goCacheBean.supportInlandChildTicketType = bean.supportInlandChildTicketType;
            goCacheBean.supportInlandBabyTicketType = bean.supportInlandBabyTicketType;

            // A fresh filter model drops any filters left from an earlier search. Only the
            // cabin-class selection is carried over from the inquiry bean.
            FlightFilterModel filterModel = new FlightFilterModel();
            filterModel.selectFlightClass = bean.filterClassSimpleModel;
            goCacheBean.flightFilterModel = filterModel;

            // A departure airport filter is built only when the city has a specific airport code.
            // If the database lookup returns null, selectDepartAirport is left as an empty,
            // non-null model.
            if (!StringUtil.emptyOrNull(goCacheBean.departCity.airportCode)) {
                goCacheBean.flightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
                // With nearFlag 1 the filter points at the near airport recorded above, not at the
                // city's own airport code. All airport lookups in this method use mode 4.
                if (goCacheBean.nearFlag == 1 && !StringUtil.emptyOrNull(
                        goCacheBean.firstNearAirportDepartCityCode)) {

                    FlightCityModel airportModel = FlightDBUtils.getFlightCityModelByStr(
                            4, goCacheBean.firstNearAirportDepartCityCode);
                    if (airportModel != null) {
                        goCacheBean.flightFilterModel.selectDepartAirport.dataID = airportModel.airportCode;
                        goCacheBean.flightFilterModel.selectDepartAirport.dataName = airportModel.airportName;
                        goCacheBean.flightFilterModel.selectDepartAirport.dataValue = airportModel.airportCode;
                    }
                } else {
                    FlightCityModel airportModel = FlightDBUtils.getFlightCityModelByStr(
                            4, goCacheBean.departCity.airportCode);
                    if (airportModel != null) {
                        goCacheBean.flightFilterModel.selectDepartAirport.dataID = airportModel.airportCode;
                        goCacheBean.flightFilterModel.selectDepartAirport.dataName = airportModel.airportName;
                        goCacheBean.flightFilterModel.selectDepartAirport.dataValue = airportModel.airportCode;
                    }
                }
            }

            // Mirrors the departure block. Here the near-airport branch is taken only when
            // nearFlag is 2.
            if (!StringUtil.emptyOrNull(goCacheBean.arriveCity.airportCode)) {
                goCacheBean.flightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
                if (goCacheBean.nearFlag == 2 && !StringUtil.emptyOrNull(
                        goCacheBean.firstNearAirportArriveCityCode)) {
                    FlightCityModel airportModel = FlightDBUtils.getFlightCityModelByStr(
                            4, goCacheBean.firstNearAirportArriveCityCode);
                    if (airportModel != null) {
                        goCacheBean.flightFilterModel.selectArriveAirport.dataID = airportModel.airportCode;
                        goCacheBean.flightFilterModel.selectArriveAirport.dataName = airportModel.airportName;
                        goCacheBean.flightFilterModel.selectArriveAirport.dataValue = airportModel.airportCode;
                    }
                } else {
                    FlightCityModel airportModel = FlightDBUtils.getFlightCityModelByStr(
                            4, goCacheBean.arriveCity.airportCode);
                    if (airportModel != null) {
                        goCacheBean.flightFilterModel.selectArriveAirport.dataID = airportModel.airportCode;
                        goCacheBean.flightFilterModel.selectArriveAirport.dataName = airportModel.airportName;
                        goCacheBean.flightFilterModel.selectArriveAirport.dataValue = airportModel.airportCode;
                    }
                }
            }
            goCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.HomePage;
            // Stores the fully prepared go-trip bean under the inquire-to-list page tag before the
            // request is built.
            bean.saveViewData(FlightPageTagConstant.flightInquire_flightListGo_flightInquireToListGo, goCacheBean);

            // The returned model comes from FlightListGoSender, so the caller runs that sender's
            // request and callbacks.
            return FlightListGoSender.getInstance().sendFlightSearchGoTrip(goCacheBean, preSearchResultModel);
        }
        return null;
    }

    /**
     * 查询航班，从url启动查询
     *
     * @param bean
     * @param fixUrlSchemaMap
     */
    public SenderResultModel sendFlightInquireFromUrl(FlightInquireCacheBean bean,
            HashMap<String, String> fixUrlSchemaMap) {

        // The model is returned for the caller to run. The only request this method starts itself
        // is the city lookup inside fillCitiesFromKeys.
        SenderResultModel resultModel = createSenderResult("sendFlightInquireFromUrl");
        resultModel.setUnSync(false);

        // An invalid schema returns null before the bean is modified, so callers must handle a
        // null result.
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_inquire", fixUrlSchemaMap)) {
            resultModel = null;
            return resultModel;
        }

        // A missing or non-numeric tripType converts to an int that is then checked below. City
        // keys are upper-cased before the local lookup.
        int tripType = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(fixUrlSchemaMap, "tripType"));
        String departCityId = FlightCommUtil.getObjectForKeyFromMap(fixUrlSchemaMap, "departCityId").toUpperCase();
        String arriveCityId = FlightCommUtil.getObjectForKeyFromMap(fixUrlSchemaMap, "arriveCityId").toUpperCase();
        String departDate = FlightCommUtil.getObjectForKeyFromMap(fixUrlSchemaMap, "departDate");
        String returnDate = FlightCommUtil.getObjectForKeyFromMap(fixUrlSchemaMap, "returnDate");
        String classType = FlightCommUtil.getObjectForKeyFromMap(fixUrlSchemaMap, "classType");

        // 唤醒打点
        String guid = FlightCommUtil.getObjectForKeyFromMap(fixUrlSchemaMap, "guid");
        // The guid is stored and a wake-up trace is logged only when the URL carries a non-empty
        // guid.
        if (!StringUtil.emptyOrNull(guid)) {
            bean.schemaGuid = guid;
            FlightLogTrackerUtil.logADPerformTrace("flt_search_wakeup_first", guid);
        }

        // An unknown trip-type value, or NULL, falls back to one-way.
        TripTypeEnum tripTypeEnum = (TripTypeEnum) EnumUtil.getEnumByValue(tripType, TripTypeEnum.class);
        if (tripTypeEnum == null || tripTypeEnum.equals(TripTypeEnum.NULL)) {
            tripTypeEnum = TripTypeEnum.OW;
        }
        bean.tripType = tripTypeEnum;

        // With no departure date in the URL, the date defaults to today plus one day, formatted by
        // DateUtil with format 6.
        if (StringUtil.emptyOrNull(departDate)) {
            bean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(
                    getCalendarOffsetDays(1),
                    6);
        } else {
            bean.departDate = departDate;
        }

        if (StringUtil.emptyOrNull(returnDate)) {
            // The default return date is stepped from the already resolved departure date, so it
            // follows either the URL date or the tomorrow default.
            bean.returnDate = DateUtil.getDateByStep(bean.departDate, 2);
        } else {
            bean.returnDate = returnDate;
        }

        // This must run before the class-type block, because that block reads the country of the
        // resolved city models.
        fillCitiesFromKeys(bean, departCityId, arriveCityId);

        // Both class lists are rebuilt and both selections reset to economy, so a URL without
        // classType always ends on economy.
        bean.flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        bean.intFlightClassList = FlightFilterWidgetDataModel
                .getInfoToIntFlightClassList2();

        bean.filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        bean.intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();

        // The mapped class value is matched against the domestic list only when both cities are
        // domestic, and against the international list otherwise. If no entry's dataValue matches,
        // the economy default stays.
        if (!StringUtil.emptyOrNull(classType)) {
            int tClassType = FlightFilterWidgetDataModel.changeFlightClass(
                    StringUtil.toInt(classType));
            if (bean.departCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic && bean.arriveCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic) {
                for (FlightFilterSimpleDataModel sdm : bean.flightClassList) {
                    if (tClassType == StringUtil.toInt(sdm.dataValue)) {
                        bean.filterClassSimpleModel = sdm;
                        break;
                    }
                }
            } else {
                for (FlightFilterSimpleDataModel sdm : bean.intFlightClassList) {
                    if (tClassType == StringUtil.toInt(sdm.dataValue)) {
                        bean.intFilterClassSimpleModel = sdm;
                        break;
                    }
                }
            }

        }

        // Saves the final cabin selection to the record data after any URL override.
        bean.saveLastFilterClassSimpleModelToRecord();
        return resultModel;
    }

    /**
     * Resolves both URL city keys through a fuzzy local query and replaces only the cities that
     * were found. Keys that fail are stored on the bean and sent to a remote city-info lookup.
     */
    private void fillCitiesFromKeys(FlightInquireCacheBean bean,
            String departKey, String arriveKey) {
        FlightCityModel depart = FlightCommonUtil.fuzzyLocalQueryCityByKey(departKey,
                true, 1, 3);
        FlightCityModel arrive = FlightCommonUtil.fuzzyLocalQueryCityByKey(arriveKey,
                true, 1, 3);
        if (depart != null) {
            bean.departCity.cityModel = depart;
        }
        if (arrive != null) {
            bean.arriveCity.cityModel = arrive;
        }
        // Runs after the city models are replaced, whether or not either lookup succeeded.
        bean.clearCityAirportInfor();
        // Failed keys are only written here, never cleared. A key stored by an earlier call is
        // therefore still non-empty in the check below.
        if (depart == null) bean.localQueryFailedKeyFromSchemeUrlDepartKey = departKey; // 本地缓存查询不到的key
        if (arrive == null) bean.localQueryFailedKeyFromSchemeUrlArriveKey = arriveKey; // 本地缓存查询不到的key

        if (StringUtil.isNotEmpty(bean.localQueryFailedKeyFromSchemeUrlDepartKey) || StringUtil.isNotEmpty(
                bean.localQueryFailedKeyFromSchemeUrlArriveKey)) {
            SenderResultModel senderModel = FlightCommonSender.getIns().sendFlightCityBasicInforSearchService(bean,
                    bean.localQueryFailedKeyFromSchemeUrlDepartKey, bean.localQueryFailedKeyFromSchemeUrlArriveKey);
            // Runs the city-info request at once, with every builder flag set to false, so no
            // cover, progress or error info is shown and the user cannot cancel it. Both callback
            // arguments are null.
            CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel)
                    .setJumpFirst(false).setbIsShowErrorInfo(false)
                    .setbShowCover(false).setbGoBack(false)
                    .setbIsCancleable(false).setbShowProcess(false).create(), null, null);
        }
    }

    /**
     * 从首页国际入口初始化查询数据
     */
    public void initIntlFlightDataFromHomePage(FlightInquireCacheBean bean) {
        // Marks the bean as opened from the international entry, then fills it from the saved
        // record data.
        bean.isFromIntlFlightEntry = true;
        HashMap<String, Object> recordData = bean.getAllRecordData();

        // The trip type is restored only when it was saved as a String, and a non-numeric value
        // parses to 1. One-way and NULL are then forced to round trip.
        Object tripType = recordData.get("lastTripType");
        if (tripType instanceof String) {
            bean.tripType = (TripTypeEnum) EnumUtil.getEnumByValue(StringUtil.toInt((String) tripType, 1), TripTypeEnum.class);
        }
        if (bean.tripType == TripTypeEnum.OW || bean.tripType == TripTypeEnum.NULL) {
            bean.tripType = TripTypeEnum.RT;
        }
        // The cities start as empty models, so a missing or wrongly typed record gives an empty
        // cityName and triggers the fallback below.
        FlightCityModel depart = new FlightCityModel();
        FlightCityModel arrive = new FlightCityModel();
        Object departCity = recordData.get("lastDepartCity");
        if (departCity != null && departCity instanceof FlightCityModel) {
            depart = (FlightCityModel) departCity;
        }

        Object arriveCity = recordData.get("lastArriveCity");
        if (arriveCity != null && arriveCity instanceof FlightCityModel) {
            arrive = (FlightCityModel) arriveCity;
        }

        // Falls back to fixed default cities when either recorded city has no name, or when both
        // are domestic and so unsuitable for an international entry. Recorded dates are restored
        // only when the recorded cities are kept.
        if (depart == null || arrive == null || StringUtil.emptyOrNull(depart.cityName) || StringUtil.emptyOrNull(
                arrive.cityName)
                || FlightCityModel.CountryEnum.Domestic.equals(
                depart.countryEnum) && FlightCityModel.CountryEnum.Domestic.equals(
                arrive.countryEnum)) {
            // 本地数据库中的已经存在的国内机票的城市信息
            depart = FlightDBUtils.getFlightCityModelByStr(2, "北京");
            // The airport fields are cleared so the default city is searched and shown as a whole
            // city, not as one airport. A failed lookup leaves the bean's current city in place,
            // because of the null checks below.
            if (depart != null) {
                depart.airportCode = "";
                depart.airportName = "";
                depart.displayNameForFlight = depart.cityName;
            }
            arrive = FlightDBUtils.getFlightCityModelByStr(2, "香港");
            if (arrive != null) {
                arrive.airportCode = "";
                arrive.airportName = "";
                arrive.displayNameForFlight = arrive.cityName;
            }
        } else {
            Object lastDepartDate = recordData.get("lastDepartDate");
            if (lastDepartDate != null && lastDepartDate instanceof String) {
                bean.departDate = (String) lastDepartDate;
            }

            Object lastReturnDate = recordData.get("lastReturnDate");
            if (lastReturnDate != null && lastReturnDate instanceof String) {
                bean.returnDate = (String) lastReturnDate;
            }
        }
        if (depart != null) {
            bean.departCity.cityModel = depart;
        }
        if (arrive != null) {
            bean.arriveCity.cityModel = arrive;
        }

        // The saved international class index is clamped to 0..3. Example: 5 becomes 3 and -1
        // becomes 0. A missing or non-Integer record gives 0.
        int classType = 0;
        Object classTypeObj = recordData.get("lastIntFilterClassSimpleIndex");
        if (classTypeObj != null && classTypeObj instanceof Integer) {
            classType = (Integer) classTypeObj;
        }

        if (classType < 0) {
            classType = 0;
        } else if (classType > 3) {
            classType = 3;
        }

        // Runs after the cities are assigned and before the class lists are rebuilt.
        bean.clearCityAirportInfor();

        bean.flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        bean.intFlightClassList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();

        bean.filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        bean.intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();

        // The index is applied only if the list has an entry at that position. Otherwise the
        // economy default from above stays.
        if (bean.intFlightClassList.size() > classType) {
            bean.intFilterClassSimpleModel = bean.intFlightClassList.get(classType);
        }
    }

    /**
     * Returns the current calendar moved forward by offsetDays days. sendFlightInquireFromUrl uses
     * 1 to build the default departure date.
     */
    private Calendar getCalendarOffsetDays(int offsetDays) {
        Calendar todatCalendar = DateUtil.getCurrentCalendar();
        todatCalendar = DateUtil.calculateCalendar(todatCalendar, Calendar.DATE, offsetDays);
        return todatCalendar;
    }

    /**
     * 获取90天低价日历数据
     *
     * @param bean
     * @param departCityCode
     * @param arriveCityCode
     * @param isForward      是否为去程发送的请求
     */
    public SenderResultModel sendSearch90DaysLowestPrice(final FlightInquireCacheBean bean, String departCityCode,
            String arriveCityCode, final boolean isForward) {
        // The model is returned at once. bean.lowestPriceList is filled only later, in the success
        // callback, so readers must wait for that callback.
        SenderResultModel resultModel = createSenderResult(
                "sendSearch90DaysLowestPrice");

        // Captured before the request so both callbacks can log the elapsed milliseconds under the
        // same trace code.
        final long startTime = System.currentTimeMillis();
        final BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightLowestPriceSearchRequest requestBean = new FlightLowestPriceSearchRequest();
        // For the return leg the two city codes are swapped. Example: depart A and arrive B with
        // isForward false request prices for B to A.
        if (isForward) {
            requestBean.departCityCode = departCityCode;
            requestBean.arriveCityCode = arriveCityCode;
        } else {
            requestBean.departCityCode = arriveCityCode;
            requestBean.arriveCityCode = departCityCode;
        }

        requestEntity.setRequestBean(requestBean);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightActionLogUtil.logTraceForModelToJson(false, true,
                        System.currentTimeMillis() - startTime, "10200101");
                // The response is cast and used without a null check. The price list replaces
                // whatever was on the bean before, and true marks the task as handled.
                FlightLowestPriceSearchResponse responseBean = (FlightLowestPriceSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                bean.lowestPriceList = responseBean.priceList;

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // Logs the failure with its elapsed time and returns false. bean.lowestPriceList
                // is left unchanged.
                FlightActionLogUtil.logTraceForModelToJson(false, false,
                        System.currentTimeMillis() - startTime, "10200101");
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return resultModel;
    }


    /**
     * 清理消息
     */
    public SenderResultModel sendPushMessageClear() {
        SenderResultModel resultModel = createSenderResult("sendPushMessageClear");

        // Identifies the device by its client ID. The businessType and operateType values are sent
        // as they stand.
        OtherPushMessageClearV2Request requestBean = new OtherPushMessageClearV2Request();
        requestBean.deviceToken = ClientID.getClientID();
        requestBean.businessType = 36;
        requestBean.operateType = 32;

        final BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestBean);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // Success requires a non-null response with result 0. Any other response returns
                // false without changing the unread counters.
                boolean isSuccess = false;
                OtherPushMessageClearV2Response responseBean = (OtherPushMessageClearV2Response) task.getResponseEntityArr()[index].getResponseBean();

                if (responseBean != null && responseBean.result == 0) {
                    isSuccess = true;
                    // 清除未读消息成功逻辑
                    if (responseBean.unreadMessageCounter > 0) {
                        // Copies per-business unread counts into static fields. Only business
                        // types 4 and 32 are read, and a type missing from the list leaves its
                        // counter at its earlier value.
                        for (OtherPushMessageClearBizPushMsgInfoModel model : responseBean.businessPushMessageList) {
                            if (model.businessType == 4) {
                                FlightInquireButtonFragment.dynamicUnreadCount = model.unreadMessageCounter;
                            }
                            if (model.businessType == 32) {
                                FlightInquireButtonFragment.checkinUnreadCount = model.unreadMessageCounter;
                            }
                        }
                    } else {
                        // A total unread count of zero or less resets both static counters,
                        // whatever the list contains.
                        FlightInquireButtonFragment.dynamicUnreadCount = 0;
                        FlightInquireButtonFragment.checkinUnreadCount = 0;
                    }
                }


                return isSuccess;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // Failure returns false and leaves the static unread counters untouched.
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return resultModel;
    }

}
