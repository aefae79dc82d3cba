/*
 * Holds the flight search page's state (trip type, depart and arrive cities, dates, cabin class,
 * passenger counts and multi-trip segments) and persists it as string records in one user record
 * group. The saveLast* methods write single values, and getFlightLocalData reads them back into a
 * map keyed by the same constants. getCtripData can then overwrite the cities and depart date in
 * that map from a newer search-intention entry. saveViewData hands the current query to the
 * outbound list page. When scheme-url city keys fail a local lookup,
 * setCityModelFromBasicCityInforService resolves them from a service response or falls back to
 * default cities, and then correctDepartAndArriveCity keeps the two cities apart.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.common.FlightCityBasicInforSearchResponse;
import ctrip.android.flight.business.common.model.FlightCityBasicResultInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightBasicCityInforModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.model.FlightInquireBtmViewModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.model.inland.InquirePageMessageModel;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.model.FlightSearchCondition;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.business.search.CtripSearchIntentionManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class FlightInquireCacheBean extends FlightCacheBean {
    /**
     * Record keys used with FlightSaveRecordUtil under the record group and page name
     * "FlightInquireCacheBean". Several methods write the same keys as literals ("lastDepartCity",
     * "lastMulityDepartCity"), so a renamed constant must be changed in those string literals too,
     * or reads and writes will stop matching.
     */
    public static final String LAST_FIVE_INQUIRE_RECORD = "lastFiveInquireRecord";
    public static final String LAST_TRIPTYPE = "lastTripType";
    public static final String LAST_ARRIVE_CITY = "lastArriveCity";
    public static final String LAST_DEPART_DATE = "lastDepartDate";
    public static final String LAST_RETURN_DATE = "lastReturnDate";
    public static final String LAST_MULITY_DEPART_CITY = "lastMulityDepartCity";
    public static final String LAST_MULITY_ARRIVE_CITY = "lastMulityArriveCity";
    public static final String LAST_MULITY_DEPART_DATE = "lastMulityDepartDate";
    public static final String LAST_FILTER_CLASS_SIMPLE_INDEX = "lastFilterClassSimpleIndex";
    public static final String LAST_FILTER_INTL_SUCCESS_CLASS_SIMPLE_INDEX = "lastIntlSuccessClassSimpleIndex";
    public static final String LAST_UPDATE_TIME = "lastUpdateTime";
    public static final String LAST_INTL_PASSENGER_COUNT = "lastIntlPassengerCount";
    public static final String LAST_INTL_PASSENGER_COUNT_TIME = "lastIntlPassengerCountTime";

    /**
     * Holds the international cabin choice; getFlightLocalData turns its stored dataValue into an
     * index into getInfoToIntFlightClassList2().
     */
    public static final String LAST_FILTER_INTL_CLASS_SIMPLE_INDEX = "lastIntFilterClassSimpleIndex";

    /**
     * Picks the save format and cabin branch: MT uses segmentList and the international cabin, OW
     * drops returnDate, and any other type keeps both dates.
     */
    public TripTypeEnum tripType = TripTypeEnum.OW;

    /**
     * Wrappers whose cityModel is the real city. The save, correct and clear methods read and
     * replace cityModel, not the wrapper.
     */
    public CityModelForFlightCityList departCity = new CityModelForFlightCityList();
    public CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();

    /**
     * Kept as strings; getCtripData writes depart dates as eight digits with dashes removed, and
     * the save methods persist whatever is here unchanged.
     */
    public String departDate = "";
    public String returnDate = "";

    /**
     * Current domestic and international cabin selections. The constructor seeds them from the
     * first entry of the matching class list.
     */
    public FlightFilterSimpleDataModel filterClassSimpleModel = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel intFilterClassSimpleModel = new FlightFilterSimpleDataModel();

    /**
     * Option lists the constructor fills from FlightFilterWidgetDataModel. An empty list makes the
     * matching selection fall back to the economical model.
     */
    public ArrayList<FlightFilterSimpleDataModel> flightClassList = new ArrayList();//国内航线舱位列表
    public ArrayList<FlightFilterSimpleDataModel> intFlightClassList = new ArrayList();//国际航线舱位列表

    //缓存国内航线和国际线最新的机票价格
    public ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList();

    public int mAdultPriceCount = 0;
    public int mChildPriceCount = 0;
    public int mBabyPriceCount = 0;

    /**
     * Recent search conditions, newest first. In memory the list can hold more than five entries,
     * but saveLastFiveInquireRecord persists only the first five.
     */
    public ArrayList<FlightSearchCondition> lastFiveRecodeItemList = new ArrayList();

    //多程cell列表
    public ArrayList<MulityFlightSegmentViewModel> segmentList = new ArrayList<>();

    /**
     * Passenger counts persisted as "adult;child;baby". getFlightLocalData overwrites them only
     * when the saved timestamp is under 24 hours old.
     */
    public int adultTicketsCount = 1;
    public int childTicketsCount = 0;
    public int babyTicketsCount = 0;

    public boolean isIncludeTax = false;
    public boolean supportInlandChildTicketType = false;
    public boolean supportInlandBabyTicketType = false;

    //定位城市信息
    public FlightCityModel locationCity = null;
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();//ActionTrace和token
    public String gUID = "";

    public boolean isFromIntlFlightEntry = false;//是否从国际机票首页进来
    public boolean hasUnTravel = false;//是否有未完成的行程
    public String orderDataChange = "";//提交订单后，订单信息发生变化
    public String travelBtnPopStr = "";//行程按钮的弹框提示

    public InquirePageMessageModel inquirePageMessageModel = new InquirePageMessageModel();//查询页消息信息

    public FlightInquireBtmViewModel flightInquireBtmViewModel = new FlightInquireBtmViewModel();//查询页底部视图信息

    public String schemaGuid = "";


    /**
     * Hard-coded city models, used when the city database lookup returns nothing and as reference
     * codes in correctDepartAndArriveCity.
     */
    private FlightCityModel defaultBjsCity = new FlightCityModel();
    private FlightCityModel defaultShaCity = new FlightCityModel();


    // 如果是通过scheme打开app进入机票查询页，并解析出来了机票的查询信息，则用于本地查库的时候查询失败时传给等价的服务进行二次解析
    // 设置key来自scheme解析结果中的出发key
    public String localQueryFailedKeyFromSchemeUrlDepartKey = "";
    // 设置key来自scheme解析结果中的到达key
    public String localQueryFailedKeyFromSchemeUrlArriveKey = "";

    /**
     * Fills both default models in place. It must run before any getDefault* call, which is why
     * the constructor calls it first.
     */
    private void initDefaultCities() {
        defaultShaCity.cityID = 2;
        defaultShaCity.cityName = "上海";
        defaultShaCity.cityNameEn = "shanghai";
        defaultShaCity.cityCode = "SHA";
        defaultShaCity.countryEnum = FlightCityModel.CountryEnum.Domestic;
        defaultShaCity.cityName_Combine = defaultShaCity.cityName;
        defaultShaCity.displayNameForFlight = defaultShaCity.cityName;

        defaultBjsCity.cityID = 1;
        defaultBjsCity.cityName = "北京";
        defaultBjsCity.cityNameEn = "beijing";
        defaultBjsCity.cityCode = "BJS";
        defaultBjsCity.countryEnum = FlightCityModel.CountryEnum.Domestic;
        defaultBjsCity.cityName_Combine = defaultBjsCity.cityName;
        defaultBjsCity.displayNameForFlight = defaultBjsCity.cityName;
    }

    public FlightCityModel getDefaultSHA() {
        return defaultShaCity;
    }

    public FlightCityModel getDefaultBJS() {
        return defaultBjsCity;
    }

    /**
     * Sets a default query of Beijing to Shanghai with empty dates and the first cabin option of
     * each class list.
     */
    public FlightInquireCacheBean() {
        initDefaultCities();
        departDate = "";
        returnDate = "";
        // Looks up the city database by name with mode 2. A null result falls back to the
        // hard-coded default, so departCity.cityModel and arriveCity.cityModel are never null
        // after construction.
        departCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
        if (departCity.cityModel == null) {
            departCity.cityModel = getDefaultBJS();
        }
        arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
        if (arriveCity.cityModel == null) {
            arriveCity.cityModel = getDefaultSHA();
        }
        // Each list's first element becomes the default selection. The size check guards get(0) on
        // an empty list.
        flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        intFlightClassList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();
        if (flightClassList.size() > 0) {
            filterClassSimpleModel = flightClassList.get(0);
        } else {
            filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        }
        if (intFlightClassList.size() > 0) {
            intFilterClassSimpleModel = intFlightClassList.get(0);
        } else {
            intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        }
    }

    /**
     * Copies the query to the outbound list page's cache only when the navigation tag matches
     * (case-insensitive) and the target is a FlightListGoCacheBean; any other pair only gets the
     * base-class copy.
     */
    @Override
    public void saveViewData(String toViewTag, FlightCacheBean toCacheBean) {
        super.saveViewData(toViewTag, toCacheBean);
        // The tag check comes first, so other destinations never reach the cast below.
        if (FlightPageTagConstant.flightInquire_flightListGo_flightInquireToListGo.equalsIgnoreCase(toViewTag)) {
            //机票查询页出发,到达,时间,国内机票舱位列表
            if (toCacheBean instanceof FlightListGoCacheBean) {
                FlightListGoCacheBean flightListGoCacheBean = (FlightListGoCacheBean) toCacheBean;
                flightListGoCacheBean.tripType = this.tripType;
                flightListGoCacheBean.flightFilterModel.selectFlightClass = this.filterClassSimpleModel;
                // City models are passed as clones, so changes on the list page do not reach this
                // bean's cities. The filter model and locationCity are passed by reference and so
                // are shared.
                flightListGoCacheBean.departCity = this.departCity.cityModel.clone();
                flightListGoCacheBean.arriveCity = this.arriveCity.cityModel.clone();
                flightListGoCacheBean.departDate = this.departDate;
                flightListGoCacheBean.returnDate = this.returnDate;
                flightListGoCacheBean.filterClassSimpleModel = this.filterClassSimpleModel;
                flightListGoCacheBean.locationCity = this.locationCity;
                // The list bean keeps this page's actionTrace in its actionTraceLegacy field;
                // messageToken is copied under the same name.
                flightListGoCacheBean.actionTraceModel.actionTraceLegacy = this.actionTraceModel.actionTrace;
                flightListGoCacheBean.actionTraceModel.messageToken = this.actionTraceModel.messageToken;
            }
        }
    }

    public void saveLastFiveInquireRecord() {
        FlightSearchCondition inquireConfitionItem;
        //保存历史查询记录
        if (tripType == TripTypeEnum.MT) {
            //多程
            ArrayList<String> departCitys = new ArrayList<>();
            ArrayList<String> arriveCitys = new ArrayList<>();
            ArrayList<String> departDates = new ArrayList<>();
            // For multi-trip, each segment adds its depart city name, arrive city name and date to
            // three parallel lists in segment order.
            for (MulityFlightSegmentViewModel multiSegment : segmentList) {
                departCitys.add(multiSegment.departCity.cityModel.cityName);
                arriveCitys.add(multiSegment.arriveCity.cityModel.cityName);
                departDates.add(multiSegment.departDate);
            }
            // A city name or date missing in one segment still takes its slot, so the three lists
            // stay the same length.
            inquireConfitionItem = new FlightSearchCondition(tripType, departCitys, arriveCitys, departDates);
        } else if (tripType == TripTypeEnum.OW) {
            //单程
            inquireConfitionItem = new FlightSearchCondition(tripType, departCity.cityModel.cityName, arriveCity.cityModel.cityName, departDate, null);
        } else {
            //往返
            inquireConfitionItem = new FlightSearchCondition(tripType, departCity.cityModel.cityName, arriveCity.cityModel.cityName, departDate, returnDate);
        }
        //判断查询记录是否存在
        ArrayList isContainList = new ArrayList();
        // Equality is tested by comparing JSON strings, not FlightSearchCondition objects, so two
        // conditions count as the same only when their serialized forms match exactly.
        for (FlightSearchCondition model : lastFiveRecodeItemList) {
            isContainList.add(model.toJsonString());
        }
        if (!isContainList.contains(inquireConfitionItem.toJsonString())) {
            //新记录
            lastFiveRecodeItemList.add(0, inquireConfitionItem);
        }

        //保存最近查询记录
        StringBuilder builder = new StringBuilder();
        // Caps the save at five. Example: with three items, the separator goes after items 0 and 1
        // only, giving "a@itemb@itemc".
        int count = Math.min(5, lastFiveRecodeItemList.size());
        for (int i = 0; i < count; i++) {
            FlightSearchCondition itemModel = lastFiveRecodeItemList.get(i);
            builder.append(itemModel.toJsonString());
            // No separator after the last item, so split("@item") in loadLastFiveInquireRecord
            // returns exactly the saved entries.
            if (i < count - 1) {
                builder.append("@item");
            }
        }

        // Saving replaces the whole record, so entries past the fifth are dropped from storage on
        // each save.
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_FIVE_INQUIRE_RECORD, builder.toString());
    }

    /**
     * Stores the trip type's numeric value as text; getFlightLocalData returns that string without
     * converting it.
     */
    public void saveLastTripType() {
        if (tripType != null) {
            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_TRIPTYPE, String.valueOf(tripType.getValue()));
        }
    }

    /**
     * Empty or null times are skipped, so the last good update time stays stored.
     */
    public void saveLastUpdateTime(String updateTime) {
        if (!StringUtil.emptyOrNull(updateTime)) {
            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_UPDATE_TIME, updateTime);
        }
    }

    /**
     * Saves the depart city as "cityID|airportCode". Example: city 2 with no airport gives "2|",
     * which parseCityFromRecord reads as a city-level choice.
     */
    public void saveLastDepartCityToRecord() {
        if (departCity != null && departCity.cityModel != null && !"".equals(departCity.cityModel.cityCode)) {
            // Without this, concatenation would write the text "null" as the airport code, which
            // would then be passed to the airport lookup when the record is read back.
            if (departCity.cityModel.airportCode == null) {
                departCity.cityModel.airportCode = "";
            }

            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastDepartCity", String.valueOf(departCity.cityModel.cityID + "|" + departCity.cityModel.airportCode));
        }
    }

    /**
     * Joins every valid segment's depart city as "id|code;". Segments with a null model, an empty
     * city code or a cityID of 0 or below are skipped.
     */
    public void saveLastMulityDepartCityToRecord() {
        String value = "";
        for (int i = 0; i < segmentList.size(); i++) {
            CityModelForFlightCityList departCity = segmentList.get(i).departCity;
            if (departCity.cityModel != null && !"".equals(departCity.cityModel.cityCode)) {
                if (departCity.cityModel.cityID <= 0) {
                    continue;
                }
                if (departCity.cityModel.airportCode == null) {
                    departCity.cityModel.airportCode = "";
                }
                value = value + String.valueOf(departCity.cityModel.cityID + "|" + departCity.cityModel.airportCode);
                // The check is true for every appended entry, so each entry ends with ";". Java's
                // split(";") drops the trailing empty piece when the value is read back.
                if (!StringUtil.emptyOrNull(value) && i < segmentList.size()) {
                    value = value + ";";
                }
            }
        }
        // When no segment qualifies, nothing is written and the earlier record stays.
        if (!StringUtil.emptyOrNull(value)) {
            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastMulityDepartCity", value);
        }
    }

    /**
     * Arrive-city twin of saveLastDepartCityToRecord, written under LAST_ARRIVE_CITY in the same
     * "cityID|airportCode" form.
     */
    public void saveLastArriveCityToRecord() {
        if (arriveCity != null && arriveCity.cityModel != null && !"".equals(arriveCity.cityModel.cityCode)) {
            if (arriveCity.cityModel.airportCode == null) {
                arriveCity.cityModel.airportCode = "";
            }

            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_ARRIVE_CITY, String.valueOf(arriveCity.cityModel.cityID + "|" + arriveCity.cityModel.airportCode));
        }
    }

    /**
     * Arrive-city twin of saveLastMulityDepartCityToRecord, with the same skip rules and the same
     * trailing-semicolon format.
     */
    public void saveLastMulityArriveCityToRecord() {
        String value = "";
        for (int i = 0; i < segmentList.size(); i++) {
            CityModelForFlightCityList arriveCity = segmentList.get(i).arriveCity;
            if (arriveCity.cityModel != null && !"".equals(arriveCity.cityModel.cityCode)) {
                if (arriveCity.cityModel.cityID <= 0) {
                    continue;
                }
                if (arriveCity.cityModel.airportCode == null) {
                    arriveCity.cityModel.airportCode = "";
                }
                value = value + String.valueOf(arriveCity.cityModel.cityID + "|" + arriveCity.cityModel.airportCode);
                if (!StringUtil.emptyOrNull(value) && i < segmentList.size()) {
                    value = value + ";";
                }
            }
        }
        if (!StringUtil.emptyOrNull(value)) {
            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_MULITY_ARRIVE_CITY, value);
        }
    }

    public void saveLastDepartDateToRecord() {
        if (!StringUtil.emptyOrNull(departDate)) {
            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_DEPART_DATE, departDate);
        }
    }

    /**
     * Joins the segment dates with ";". An empty leading date adds nothing while the value is
     * still empty, so later dates shift left when split on reading.
     */
    public void saveLastMulityDepartDateToRecord() {
        String value = "";
        for (int i = 0; i < segmentList.size(); i++) {
            value = value + segmentList.get(i).departDate;
            if (!StringUtil.emptyOrNull(value) && i < segmentList.size()) {
                value = value + ";";
            }
        }
        if (!StringUtil.emptyOrNull(value)) {
            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_MULITY_DEPART_DATE, value);
        }
    }

    /**
     * Stores returnDate under LAST_RETURN_DATE; an empty return date (as on one-way trips) is not
     * written.
     */
    public void saveLastArriveDateToRecord() {
        if (!StringUtil.emptyOrNull(returnDate)) {
            FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_RETURN_DATE, returnDate);
        }
    }

    /**
     * Chooses which cabin selection to pass to CommFlightUtil. A domestic pair of cities uses the
     * domestic model; multi-trip, a missing city or any international city uses the international
     * model.
     */
    public void saveLastFilterClassSimpleModelToRecord() {
        //在无出发到达的时候，或者多程的时候，都认为是国际舱位
        if (tripType == TripTypeEnum.MT) {
            CommFlightUtil.saveLastFilterClassToRecord(intFilterClassSimpleModel, FlightCityModel.CountryEnum.Global);
        } else if (departCity != null && arriveCity != null && isBothDomestic(departCity.cityModel, arriveCity.cityModel)) {
            CommFlightUtil.saveLastFilterClassToRecord(filterClassSimpleModel, FlightCityModel.CountryEnum.Domestic);
        } else {
            CommFlightUtil.saveLastFilterClassToRecord(intFilterClassSimpleModel, FlightCityModel.CountryEnum.Global);
        }
    }

    /**
     * Format is "adult;child;baby", for example "2;1;0". getFlightLocalData splits it by position,
     * so the order must not change.
     */
    public void saveLastIntlPassengerCountToRecord() {
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean",
                LAST_INTL_PASSENGER_COUNT, adultTicketsCount + ";" + childTicketsCount + ";" + babyTicketsCount);
    }

    /**
     * Saves the epoch milliseconds. The time zone passed does not change getTimeInMillis, so this
     * matches the "now" read in getFlightLocalData.
     */
    public void saveLastIntlPassengerCountTime() {
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean",
                LAST_INTL_PASSENGER_COUNT_TIME, Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).getTimeInMillis() + "");
    }

    /**
     * A null model on either side counts as not domestic.
     */
    private boolean isBothDomestic(FlightCityModel departCity, FlightCityModel arriveCity) {
        return (departCity != null && departCity.countryEnum == FlightCityModel.CountryEnum.Domestic &&
                arriveCity != null && arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic);
    }

    /**
     * Returns only the locally stored values; the update time that getFlightLocalData returns is
     * dropped here.
     */
    public HashMap<String, Object> getAllRecordData() {
        HashMap<String, Object> map = new HashMap<>();
        getFlightLocalData(map);
        return map;
    }

    /**
     * Reads every stored record for this page and copies the ones present into the map with typed
     * values: a string for trip type and dates, FlightCityModel for cities, a list for multi-trip
     * values, and an Integer index for cabins. It also restores the passenger counts onto this
     * bean. Returns the stored LAST_UPDATE_TIME, or "" when none is stored, for use with
     * getCtripData.
     */
    public String getFlightLocalData(HashMap<String, Object> map) {
        String localUpdateTime = "";
        // A null map means nothing is stored; the method then returns "" and leaves the map
        // untouched.
        HashMap<String, String> recordMap = FlightSaveRecordUtil.getUserInfoPageMap("Ctrip&NonMember%Record", "FlightInquireCacheBean");
        if (recordMap != null) {
            if (recordMap.containsKey(LAST_UPDATE_TIME)) {
                localUpdateTime = recordMap.get(LAST_UPDATE_TIME);
            }
            if (recordMap.containsKey(LAST_TRIPTYPE)) {
                map.put(LAST_TRIPTYPE, recordMap.get(LAST_TRIPTYPE));
            }
            if (recordMap.containsKey("lastMulityDepartCity")) {
                ArrayList<FlightCityModel> cityList = new ArrayList<>();
                // Each "id|code" piece is parsed separately. A piece that finds no city gives
                // null, which still takes its slot in the list.
                String[] recordStrList = recordMap.get("lastMulityDepartCity").split(";");
                for (String departCityRecord : recordStrList) {
                    FlightCityModel model = parseCityFromRecord(departCityRecord);
                    cityList.add(model);
                }
                if (cityList.size() > 0) {
                    map.put("lastMulityDepartCity", cityList);
                }
            }
            if (recordMap.containsKey("lastMulityArriveCity")) {
                ArrayList<FlightCityModel> cityList = new ArrayList<>();
                String[] recordStrList = recordMap.get("lastMulityArriveCity").split(";");
                for (String departCityRecord : recordStrList) {
                    FlightCityModel model = parseCityFromRecord(departCityRecord);
                    cityList.add(model);
                }
                if (cityList.size() > 0) {
                    map.put("lastMulityArriveCity", cityList);
                }
            }
            // Empty date pieces are filtered out here, so the date list can be shorter than the
            // city lists.
            if (recordMap.containsKey(LAST_MULITY_DEPART_DATE)) {
                ArrayList<String> dateList = new ArrayList<>();
                String[] recordStrList = recordMap.get(LAST_MULITY_DEPART_DATE).split(";");
                for (String departDate : recordStrList) {
                    if (!StringUtil.emptyOrNull(departDate)) {
                        dateList.add(departDate);
                    }
                }
                if (dateList.size() > 0) {
                    map.put(LAST_MULITY_DEPART_DATE, dateList);
                }
            }
            // Single cities are only put in the map when parsing returns a model with a city code.
            if (recordMap.containsKey("lastDepartCity")) {
                FlightCityModel model = parseCityFromRecord(recordMap.get("lastDepartCity"));
                if (model != null && !StringUtil.emptyOrNull(model.cityCode)) {
                    map.put("lastDepartCity", model);
                }
            }
            if (recordMap.containsKey(LAST_ARRIVE_CITY)) {
                FlightCityModel model = parseCityFromRecord(recordMap.get(LAST_ARRIVE_CITY));
                if (model != null && !StringUtil.emptyOrNull(model.cityCode)) {
                    map.put(LAST_ARRIVE_CITY, model);
                }
            }
            if (recordMap.containsKey(LAST_DEPART_DATE)) {
                String departCity = recordMap.get(LAST_DEPART_DATE);
                if (!StringUtil.emptyOrNull(departCity)) {
                    map.put(LAST_DEPART_DATE, departCity);
                }
            }
            if (recordMap.containsKey(LAST_RETURN_DATE)) {
                String returnCity = recordMap.get(LAST_RETURN_DATE);
                if (!StringUtil.emptyOrNull(returnCity)) {
                    map.put(LAST_RETURN_DATE, returnCity);
                }
            }
            // The stored value is a cabin dataValue. The map gets its position in
            // getInfoToFlightClassList(); a value missing from the list adds no entry.
            if (recordMap.containsKey(LAST_FILTER_CLASS_SIMPLE_INDEX)) {
                String filterClassValue = recordMap.get(LAST_FILTER_CLASS_SIMPLE_INDEX);
                ArrayList<FlightFilterSimpleDataModel> list = FlightFilterWidgetDataModel.getInfoToFlightClassList();
                for (int i = 0; i < list.size(); i++) {
                    FlightFilterSimpleDataModel model = list.get(i);
                    if (model.dataValue.equals(filterClassValue)) {
                        map.put(LAST_FILTER_CLASS_SIMPLE_INDEX, i);
                        break;
                    }
                }
            }
            //标记舱位已重置
            boolean isDbClassReseth = FlightShareprefUtil.getIns().getBoolean("key_had_reset_class", false);
            // Sets the shared-preferences flag "key_had_reset_class" to true the first time this
            // runs, and it stays true afterwards.
            if (!isDbClassReseth) {
                FlightShareprefUtil.getIns().putBoolean("key_had_reset_class", true);
            }


            if (recordMap.containsKey(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX)) {
                String filterClassValue = recordMap.get(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX);
                ArrayList<FlightFilterSimpleDataModel> list = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();

                // A stored "0" or "1" is matched as "4" before the lookup, so those old values map
                // to the "4" entry's index.
                if (filterClassValue.trim().equals("0") || filterClassValue.trim().equals("1")) {
                    filterClassValue = "4";
                }

                for (int i = 0; i < list.size(); i++) {
                    FlightFilterSimpleDataModel model = list.get(i);
                    if (model.dataValue.equals(filterClassValue)) {
                        map.put(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX, i);
                        break;
                    }
                }
            }
            //24小时内恢复上次保存的国际乘客人数
            if (recordMap.containsKey(LAST_INTL_PASSENGER_COUNT_TIME)) {
                // The saved timestamp is parsed with StringUtil.toLong, and counts are restored
                // only when fewer than 86,400,000 ms (24 hours) have passed. Example: a timestamp
                // saved 23 hours ago restores the counts; one saved 25 hours ago leaves them at
                // their current values.
                long intlLastTime = StringUtil.toLong(recordMap.get(LAST_INTL_PASSENGER_COUNT_TIME));
                long now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).getTimeInMillis();
                if (now - intlLastTime < 24 * 60 * 60 * 1000 && recordMap.containsKey(FlightInquireCacheBean.LAST_INTL_PASSENGER_COUNT)) {
                    String result = recordMap.get(FlightInquireCacheBean.LAST_INTL_PASSENGER_COUNT);
                    // Splits by position: index 0 is adult, 1 is child and 2 is baby, matching
                    // saveLastIntlPassengerCountToRecord.
                    adultTicketsCount = StringUtil.toInt(result.split(";")[0]);
                    childTicketsCount = StringUtil.toInt(result.split(";")[1]);
                    babyTicketsCount = StringUtil.toInt(result.split(";")[2]);
                }
            }
        }
        return localUpdateTime;
    }

    /**
     * Takes the newest flight search-intention entry. If its time is not earlier than
     * localUpdateTime, or no local time exists, it overwrites lastDepartCity, LAST_ARRIVE_CITY and
     * LAST_DEPART_DATE in the map. Returns that entry's updateTime, or "" when there are no
     * entries. Call it after getFlightLocalData so its values replace the local ones.
     */
    public String getCtripData(HashMap<String, Object> map, String localUpdateTime) {
        String updateTime = "";
        ArrayList<CtripSearchIntentionManager.CtripSearchIntentionItemModel> list = CtripSearchIntentionManager.getSearchIntentionDatasWithBizType(CtripSearchIntentionManager.CTBusinessTypeEnum.CTBusinessTypeEnum_FLIGHT, CtripSearchIntentionManager.CTChannelEnum.CTChannelEnum_ALL);
        if (list != null && list.size() > 0) {
            // The comparator sorts ascending by update time, so the last element is the newest
            // entry.
            Collections.sort(list, new UpdateTimeComparator());
            CtripSearchIntentionManager.CtripSearchIntentionItemModel model = list.get(list.size() - 1);
            updateTime = model.updateTime;
            if (!StringUtil.emptyOrNull(updateTime)) {
                // Removes "-", ":" and spaces so both times become plain digit strings, for
                // example "yyyy-MM-dd HH:mm:ss" becomes "yyyyMMddHHmmss", before
                // compareDateStringByLevel is called with level 5.
                String ctripTime = updateTime.replace("-", "").replace(":", "").replace(" ", "");
                String localTime = localUpdateTime.replace("-", "").replace(":", "").replace(" ", "");
                if (StringUtil.emptyOrNull(localTime) || DateUtil.compareDateStringByLevel(ctripTime, localTime, 5) >= 0) {
                    String fromCity = model.fromCity;
                    String toCity = model.toCity;
                    if (!StringUtil.emptyOrNull(fromCity) && !StringUtil.emptyOrNull(toCity)) {
                        String startTime = model.startTime;
                        FlightCityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(1, fromCity);
                        if (cityModel == null) {
                            cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, fromCity);//这一部分是防止按城市名去搜，找不到，如果是县级市或市县重名时
                        }
                        if (cityModel != null && !StringUtil.emptyOrNull(cityModel.cityCode)) {
                            // Clears the airport fields so the restored city is a city-level
                            // choice, not a single airport.
                            cityModel.airportCode = "";
                            cityModel.airportName = "";
                            map.put("lastDepartCity", cityModel);
                        }
                        cityModel = FlightDBUtils.getWorldFlightCityModelByStr(1, toCity);
                        if (cityModel == null) {
                            cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, toCity);//这一部分是防止按城市名去搜，找不到，如果是县级市或市县重名时
                        }
                        if (cityModel != null && !StringUtil.emptyOrNull(cityModel.cityCode)) {
                            cityModel.airportCode = "";
                            cityModel.airportName = "";
                            map.put(FlightInquireCacheBean.LAST_ARRIVE_CITY, cityModel);
                        }

                        // Keeps the first ten characters and removes dashes, so "yyyy-MM-dd HH:mm"
                        // becomes "yyyyMMdd". Shorter start times leave the depart date unchanged.
                        if (!StringUtil.emptyOrNull(startTime) && startTime.length() >= 10) {
                            String departCity = startTime.substring(0, 10).replace("-", "");
                            map.put(FlightInquireCacheBean.LAST_DEPART_DATE, departCity);
                        }
                    }
                }
            }
        }
        return updateTime;
    }

    /**
     * Orders search-intention items by their normalized updateTime for the sort in getCtripData.
     */
    private class UpdateTimeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareUpdateTime(((CtripSearchIntentionManager.CtripSearchIntentionItemModel) lhs), ((CtripSearchIntentionManager.CtripSearchIntentionItemModel) rhs));
        }

        public int compareUpdateTime(CtripSearchIntentionManager.CtripSearchIntentionItemModel lhs, CtripSearchIntentionManager.CtripSearchIntentionItemModel rhs) {
            // Starts at -1, so an empty left time sorts before the other item whatever the right
            // side holds.
            int result = -1;
            String lhsStr = lhs.updateTime.replace("-", "").replace(":", "")
                    .replace(" ", "");
            String rhsStr = rhs.updateTime.replace("-", "").replace(":", "")
                    .replace(" ", "");
            // A non-empty left time beats an empty right time (returns 1). Otherwise a positive
            // comparison gives 1, zero gives 0 and a negative result stays -1.
            if (!StringUtil.emptyOrNull(lhsStr)) {
                if (StringUtil.emptyOrNull(rhsStr)) {
                    result = 1;
                } else {
                    long minDateStr = DateUtil.compareDateStringByLevel(
                            lhsStr, rhsStr, 5);
                    if (minDateStr > 0) {
                        result = 1;
                    } else if (minDateStr >= 0) {
                        result = 0;
                    }
                }
            }
            return result;

        }
    }

    public void loadLastFiveInquireRecord() {
        UserSelectRecord record = FlightDBUtils.getUserInfoByKey(
                "Ctrip&NonMember%Record",
                "FlightInquireCacheBean",
                LAST_FIVE_INQUIRE_RECORD);
        if (record != null) {
            lastFiveRecodeItemList.clear();
            if (!StringUtil.emptyOrNull(record.getItem_value())) {
                // Each piece is turned back into a FlightSearchCondition with fromJsonString, in
                // stored order (newest first).
                String[] itemStrArray = record.getItem_value().split(
                        "@item");
                if (itemStrArray != null && itemStrArray.length > 0) {
                    for (String itemStr : itemStrArray) {
                        FlightSearchCondition model = new FlightSearchCondition();
                        model.fromJsonString(itemStr);
                        lastFiveRecodeItemList.add(model);
                    }
                }
            }
        }
    }

    /**
     * Writes an empty value, so a later load yields an empty list. lastFiveRecodeItemList in
     * memory is not cleared here.
     */
    public void clearLastFiveInquireRecord() {
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", FlightInquireCacheBean.LAST_FIVE_INQUIRE_RECORD, "");
    }

    /**
     * Turns "cityID|airportCode" back into a city model through the world city lookup. Returns
     * null for an empty value or when the lookup finds nothing.
     */
    private FlightCityModel parseCityFromRecord(String value) {
        FlightCityModel reultCityModel = null;
        if (!StringUtil.emptyOrNull(value)) {
            // Java's split drops trailing empty strings, so "2|" gives one element and the airport
            // code stays null.
            String[] cityAndAirport = value.split("\\|");
            String cityIdStr = null;
            String airPortCodeStr = null;
            if (cityAndAirport != null && cityAndAirport.length > 0) {
                cityIdStr = cityAndAirport[0];
                if (cityAndAirport.length == 2) {
                    airPortCodeStr = cityAndAirport[1];
                }
            }
            // The lookup takes the ID string and the airport code, which may be null.
            reultCityModel = FlightDBUtils.getWorldFlightCityModelByStr(cityIdStr, airPortCodeStr);
            if(reultCityModel!=null ){
            	// No airport code means a city-level choice, so the airport fields are cleared and
            	// the display name falls back to the city name.
            	if (StringUtil.emptyOrNull(airPortCodeStr)) {
            		reultCityModel.airportCode = "";
            		reultCityModel.airportName = "";
            		reultCityModel.displayNameForFlight = reultCityModel.cityName;
            	}
            	else if(reultCityModel.airportName!=null && reultCityModel.displayNameForFlight!=null){
            		// With an airport present, the display name is recomputed by FlightCommonUtil
            		// from this model.
            		reultCityModel.displayNameForFlight=FlightCommonUtil.correctCityDisplayNameForCity(reultCityModel).displayNameForFlight;
            	}
            }
            
        }
        return reultCityModel;
    }

    /**
     * Resolves scheme-url city keys from a basic-city response. A null response, a different
     * response type or an empty result list goes to setDefaultCityModelFromSchemeUrl instead.
     */
    public void setCityModelFromBasicCityInforService(
            CtripBusinessBean response) {

        // extract the basic city infor model list from response
        List<FlightBasicCityInforModel> modelList = null;

        if (response == null) {
            // if response is null, then set the depart city and arrive city
            // via the default cities.

            setDefaultCityModelFromSchemeUrl();
        } else if (response instanceof FlightCityBasicInforSearchResponse) {
            FlightCityBasicInforSearchResponse basicCityInforsearchResponse = (FlightCityBasicInforSearchResponse) response;

            if (basicCityInforsearchResponse.resultList == null
                    || basicCityInforsearchResponse.resultList.isEmpty()) {
                setDefaultCityModelFromSchemeUrl();
            } else {

                // use the basic city infor to fill basic city infor model list

                modelList = new ArrayList();
                FlightBasicCityInforModel flightBasicCityInforModel = null;

                // Each result is first converted to a FlightBasicCityInforModel, then to a
                // FlightCityModel when its keyword matches.
                for (FlightCityBasicResultInformationModel cityBasicInforResultModel : basicCityInforsearchResponse.resultList) {
                    flightBasicCityInforModel = toBasicCityInfor(cityBasicInforResultModel);

                    modelList.add(flightBasicCityInforModel);
                } // end for

                // use the basic city infor model list to set departCity and
                // arriveCity

                FlightCityModel cityModel = null;

                for (FlightBasicCityInforModel basicCityInforModel : modelList) {
                    // Keywords are compared case-insensitively. One result may match both keys and
                    // set both cities, and a later matching result replaces an earlier one. On
                    // this path the keys are not cleared and correctDepartAndArriveCity is not
                    // called.
                    if (StringUtil
                            .isNotEmpty(localQueryFailedKeyFromSchemeUrlDepartKey)
                            && localQueryFailedKeyFromSchemeUrlDepartKey
                            .equalsIgnoreCase(basicCityInforModel
                                    .getKeyWord())) {
                        cityModel = toCityModel(basicCityInforModel);
                        departCity.cityModel = cityModel;
                    }

                    if (StringUtil
                            .isNotEmpty(localQueryFailedKeyFromSchemeUrlArriveKey)
                            && localQueryFailedKeyFromSchemeUrlArriveKey
                            .equalsIgnoreCase(basicCityInforModel
                                    .getKeyWord())) {
                        cityModel = toCityModel(basicCityInforModel);
                        arriveCity.cityModel = cityModel;
                    }
                }

            } // end else
        } else {
            setDefaultCityModelFromSchemeUrl();
        } // response is not instance of
        // FlightCityBasicInforSearchResponse

    }

    /**
     * Only the sides whose scheme key is pending are replaced, each with a fuzzy local lookup of
     * the default city name. The key is then cleared, so a second call changes nothing before the
     * final correction.
     */
    public void setDefaultCityModelFromSchemeUrl() {
        if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlDepartKey)) {
            departCity.cityModel = FlightCommonUtil
                    .fuzzyLocalQueryCityByKey(getDefaultBJS().cityName,
                            false, 2);
            localQueryFailedKeyFromSchemeUrlDepartKey = "";
        }

        if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlArriveKey)) {
            arriveCity.cityModel = FlightCommonUtil
                    .fuzzyLocalQueryCityByKey(getDefaultSHA().cityName,
                            false, 2);
            localQueryFailedKeyFromSchemeUrlArriveKey = "";
        }

        // Runs even when neither key was pending, so departure and arrival are checked for being
        // the same city on every call.
        correctDepartAndArriveCity();
    }

    /**
     * When both cities have the same non-empty code (case-insensitive), one side is swapped for a
     * default. If both are BJS, arrive becomes the SHA lookup; if both are SHA, depart becomes the
     * BJS lookup. Any other shared code is left as is.
     */
    public void correctDepartAndArriveCity() {
        if (departCity == null || arriveCity == null
                || departCity.cityModel == null || arriveCity.cityModel == null)
            return;

        if (!StringUtil.isEmpty(departCity.cityModel.cityCode)
                && !StringUtil.isEmpty(arriveCity.cityModel.cityCode)
                && departCity.cityModel.cityCode
                .equalsIgnoreCase(arriveCity.cityModel.cityCode)) {
            String departCityCode = departCity.cityModel.cityCode;

            FlightCityModel defaultDepart = getDefaultBJS();
            FlightCityModel defaultArrive = getDefaultSHA();

            // The early return stops the second check from also replacing the depart city.
            if (departCityCode.equalsIgnoreCase(defaultDepart.cityCode)) {
                // replace the arrive city
                arriveCity.cityModel = FlightCommonUtil
                        .fuzzyLocalQueryCityByKey(defaultArrive.cityName,
                                false, 2);

                return;
            } // end if

            if (departCityCode.equalsIgnoreCase(defaultArrive.cityCode)) {
                // replace the depart city
                departCity.cityModel = FlightCommonUtil
                        .fuzzyLocalQueryCityByKey(defaultDepart.cityName,
                                false, 2);

                return;
            } // end if
        } // end if
    }

    /**
     * Turns both selections into city-level choices. It assumes both cityModel fields are
     * non-null.
     */
    public void clearCityAirportInfor() {
        this.departCity.cityModel.airportCode = "";
        this.departCity.cityModel.airportName = "";

        this.arriveCity.cityModel.airportCode = "";
        this.arriveCity.cityModel.airportName = "";
    }

    /**
     * Copies the service result fields into a FlightBasicCityInforModel. A null input or any other
     * type gives an empty model.
     */
    private FlightBasicCityInforModel toBasicCityInfor(CtripBusinessBean model) {
        if (model == null) {
            return new FlightBasicCityInforModel();
        }

        FlightBasicCityInforModel result;
        if (model instanceof FlightCityBasicResultInformationModel) {
            FlightCityBasicResultInformationModel basicCityInforModel = (FlightCityBasicResultInformationModel) model;

            result = new FlightBasicCityInforModel();

            result.setKeyWord(basicCityInforModel.keyWord);
            result.setCountryID(basicCityInforModel.countryID);
            result.setCityID(basicCityInforModel.cityID);
            result.setCityCode(basicCityInforModel.cityCode);
            result.setCityName(basicCityInforModel.cityName);
            result.setCityNameEN(basicCityInforModel.cityNameEN);
            result.setAirportCode(basicCityInforModel.airportCode);
            result.setAirportShortName(basicCityInforModel.airportShortName);

        } else {
            result = new FlightBasicCityInforModel();
        }

        return result;
    }

    /**
     * Builds a domestic-style FlightCityModel from basic info. Combined and display names both
     * take the plain city name.
     */
    private FlightCityModel toCityModel(FlightBasicCityInforModel model) {
        if (model == null) {
            return new FlightCityModel();
        }

        FlightCityModel result = new FlightCityModel();

        // The city ID is held as text in the basic model and converted with StringUtil.toInt.
        result.cityID = StringUtil.toInt(model.getCityID());
        result.cityCode = model.getCityCode();
        result.cityName = model.getCityName();
        result.cityNameEn = model.getCityNameEN();
        result.airportCode = model.getAirportCode();
        result.airportName = model.getAirportShortName();
        // Country is taken from the country ID through FlightDBUtils, not from the city code.
        result.countryEnum = FlightDBUtils.getCityWhichCountry(StringUtil
                .toInt(model.getCountryID()));
        result.cityName_Combine = model.getCityName();
        result.displayNameForFlight = model.getCityName();

        return result;
    }
}
