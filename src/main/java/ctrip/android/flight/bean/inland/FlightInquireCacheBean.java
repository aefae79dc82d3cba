/*
 * Holds the flight search form's state and keeps it between sessions. That state covers trip type,
 * depart and arrive cities, dates, cabin class, passenger counts and data for marketing bubbles
 * and tips. The save methods write single values or JSON strings into the user record store under
 * fixed keys. getAllRecordData and getFlightLocalData read them back into a map that uses the same
 * key names, and getCtripData lets a search-intention entry that is at least as new override the
 * cities and depart date in that map. City keys from a scheme that failed a local lookup are
 * resolved from the service response or replaced with built-in defaults, then corrected so depart
 * and arrive differ. Static helpers count shows and closes of bubbles and tips in shared
 * preferences to decide whether they appear again.
 */
package ctrip.android.flight.bean.inland;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.business.common.FlightCityBasicInforSearchResponse;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.model.ChannelBubbleTypeModel;
import ctrip.android.flight.business.model.ChannelConfigTypeModel;
import ctrip.android.flight.business.common.model.FlightCityBasicResultInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.inland.model.LowestPriceModel;
import ctrip.android.flight.business.model.HomePageMarketingTipsTypeModel;
import ctrip.android.flight.business.model.HomePagePopInfoModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.common.model.FlightBasicCityInforModel;
import ctrip.android.flight.model.inquire.FlightHomeBtmGuideInfoModel;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean;
import ctrip.android.flight.model.inquire.FlightSecondFloorModel;
import ctrip.android.flight.sender.common.model.FlightInquireBtmViewModel;
import ctrip.android.flight.model.inland.InquirePageMessageModel;
import ctrip.android.flight.subbundle.interfaces.FlightLowestPriceInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUserRecordDbManager;
import ctrip.android.flight.util.FlightUtil;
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

public class FlightInquireCacheBean extends FlightCacheBean implements FlightLowestPriceInterface.Inquire {
    public FlightSecondFloorModel secondFloorModel = new FlightSecondFloorModel();
    public FlightHomeBtmGuideInfoModel btmGuideInfoModel = new FlightHomeBtmGuideInfoModel();
    public boolean isHotCityPair = true;//是否热门城市
    /**
     * Keys under which the save methods below store single values in the user record store.
     * getFlightLocalData reads them back and uses the same strings as keys in the map it fills for
     * callers.
     */
    public static final String LAST_TRIPTYPE = "lastTripType";
    public static final String LAST_DEPART_DATE = "lastDepartDate";
    public static final String LAST_RETURN_DATE = "lastReturnDate";
    public static final String LAST_MULITY_DEPART_DATE = "lastMulityDepartDate";
    public static final String LAST_MULITY_DEPART_CITY = "lastMulityDepartCity";
    public static final String LAST_MULITY_ARRIVE_CITY = "lastMulityArriveCity";
    public static final String LAST_FILTER_CLASS_SIMPLE_INDEX = "lastFilterClassSimpleIndex";
    public static final String LAST_FILTER_INTL_CLASS_SIMPLE_INDEX = "lastIntFilterClassSimpleIndex";
    public static final String LAST_FILTER_INTL_SUCCESS_CLASS_SIMPLE_INDEX = "lastIntlSuccessClassSimpleIndex";
    public static final String LAST_INTL_PASSENGER_COUNT = "lastIntlPassengerCount";
    public static final String LAST_INTL_PASSENGER_COUNT_TIME = "lastIntlPassengerCountTime";
    public boolean isTransportCityPair = false; //是否来自换乘点

    /**
     * Defaults to one-way. MT makes isInlandFlight and logTraceForTripInfo use segmentList instead
     * of departCity and arriveCity, and makes isAirportSearch always false.
     */
    public TripTypeEnum tripType = TripTypeEnum.OW;
    public boolean inlandTwoVoyages = false;
    public CityModelForFlightCityList departCity;
    public CityModelForFlightCityList arriveCity;
    /**
     * Read by getArrivalCities and getSecondScreenSearchLowestPriceKey only while
     * isMultiCitySelMode is true; otherwise arriveCity is used.
     */
    public ArrayList<FlightCityModel> arriveMultiCities; // 多城市选择模式下的到达城市
    public boolean isMultiCitySelMode; // 多城市选择模式
    public String departDate;
    public String returnDate;
    public FlightFilterSimpleDataModel filterClassSimpleModel;
    public FlightFilterSimpleDataModel intFilterClassSimpleModel;
    public ArrayList<FlightFilterSimpleDataModel> flightClassList;
    public ArrayList<FlightFilterSimpleDataModel> intFlightClassList;
    public ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist;
    public ArrayList<LowestPriceModel> lowestPriceList = new ArrayList<>();//90天低价日历
    public String mCalendarToast;

    /**
     * Price counts read and written only through the lowest-price interface methods at the end of
     * the class. They are separate from the ticket counts below.
     */
    public int mAdultPriceCount = 0;
    public int mChildPriceCount = 0;
    public int mBabyPriceCount = 0;

    public boolean hasReceivedLowPriceService = false;//是否已经请求过低价

    public List<FlightInquireSearchHistoryBean> lastSearchHistoryList;
    public ArrayList<MulityFlightSegmentViewModel> segmentList;
    /**
     * Ticket counts start at one adult and nothing else. getFlightLocalData may overwrite all
     * three from a record saved within the last day. getPsgListJsonArray sends them as passenger
     * types 1, 2 and 3.
     */
    public int adultTicketsCount = 1;
    public int childTicketsCount = 0;
    public int babyTicketsCount = 0;
    public boolean isIncludeTax = false;

    public boolean supportInlandChildTicketType = false;
    public boolean supportInlandBabyTicketType = false;
    public FlightCityModel locationCity = null;

    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();
    public String gUID = "";//唯一标识，用来区分页面生命周期
    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    public static final long FILTER_CLASS_SESSION_TIME = 30 * 60 * 1000;
    public static final String FILTER_CLASS_SESSION_TIME_KEY = "filterClassSessionTime";
    public boolean isFromIntlFlightEntry = false;//是否来自机票首页国内外入口

    public static final int ICON_TYPE_STATIC = 1;//静态图片
    public static final int ICON_TYPE_DYNAMIC = 2;//动态图片
    public static final int ICON_TYPE_TEXT = 3;//文字图片

    /**
     * Key suffix for the marketing-tips record in shared preferences. The full key is prefixed
     * with the user ID, so each user has one JSON list of activity entries, each identified by its
     * code field. The field names below are written by the record and save methods and read by the
     * isShow methods.
     */
    public static final String KEY_MARKETING_TIPS_INFO = "KEY_MARKETING_TIPS_INFO";
    public static final String KEY_MARKETING_TIPS_CODE = "code";
    public static final String KEY_ACTIVITY_TAG_INQUIRE_BAR_POP = "inquire_bar_pop";
    public static final String KEY_ACTIVITY_HIDE_EFFECT_TIME = "hide_effect_time";   //隐藏生效时长
    public static final String KEY_ACTIVITY_CLOSE_TIMESTAMP = "close_timestamp";//关闭时间戳
    public static final String KEY_ACTIVITY_SHOW_TIMESTAMP = "show_timestamp";//显示时间戳
    public static final String KEY_ACTIVITY_SHOWED_TIMES = "showed_times";//已展现次数
    public static final String KEY_ACTIVITY_DURATION = "duration";//有效时长
    public static final String KEY_ACTIVITY_TOTAL_TIMES = "total_times";//总展现次数

    public boolean hasUnTravel = false;//是否有未完成的行程
    public String orderDataChange = "";//提交订单后，订单信息发生变化
    public String travelBtnPopStr = "";//行程按钮的弹框提示
    public InquirePageMessageModel inquirePageMessageModel = new InquirePageMessageModel();
    public FlightInquireBtmViewModel flightInquireBtmViewModel = new FlightInquireBtmViewModel();//查询页底部视图信息
    public String schemaGuid = "";
    public String subChannel = "";
    public String subMark = "";
    /**
     * Built-in default cities created by initDefaultCity. The getters return these same instances,
     * so a city assigned from them and later edited in place, for example by
     * clearCityAirportInfor, changes the defaults too.
     */
    private FlightCityModel mBJSModel;
    private FlightCityModel mSHAModel;

    public int smartTravelSource = -1;
    public boolean isShowTravelPurposeView = false;
    public int businessClickCount = 0;
    public int vacationClickCount = 0;
    public String travelPurpose = "";
    public int errorDateFromScheme = 0; //从Scheme跳转过来出发日期不合法

    public boolean isGoHome = false;

    /**
     * 用于动态控制首页右上角营销图标
     */
    public ArrayList<HomePagePopInfoModel> btnPopInfoList;

    public String couponInfo = "";

    public HomePageMarketingTipsTypeModel marketingTips = null;

    /**
     * 用于控制频道页tips以及icon展示
     */
    public ArrayList<ChannelConfigTypeModel> channelConfigList = null;

    public String pkgBuildId = null;

    public static final String LAST_UPDATE_TIME = "lastUpdateTime";

    public int dCitySelNum = 0;
    public int aCitySelNum = 0;

    public boolean isMTtoRT = false;

    public int preSearchExpiredTime = 0;

    /**
     * Scheme keys for the depart and arrive cities that were not found locally. A non-empty value
     * marks that side as still to be resolved from the service response or replaced with a
     * default.
     */
    public String localQueryFailedKeyFromSchemeUrlDepartKey = "";
    public String localQueryFailedKeyFromSchemeUrlArriveKey = "";

    /**
     * Builds the two fallback cities as domestic models with code, ID and names. cityName_Combine
     * and displayNameForFlight are both set to the city name.
     */
    private void initDefaultCity() {
        mSHAModel = new FlightCityModel();
        mSHAModel.cityID = 2;
        mSHAModel.cityName = "上海";
        mSHAModel.cityNameEn = "shanghai";
        mSHAModel.cityCode = "SHA";
        mSHAModel.countryEnum = FlightCityModel.CountryEnum.Domestic;
        mSHAModel.cityName_Combine = mSHAModel.cityName;
        mSHAModel.displayNameForFlight = mSHAModel.cityName;

        mBJSModel = new FlightCityModel();
        mBJSModel.cityID = 1;
        mBJSModel.cityName = "北京";
        mBJSModel.cityNameEn = "beijing";
        mBJSModel.cityCode = "BJS";
        mBJSModel.countryEnum = FlightCityModel.CountryEnum.Domestic;
        mBJSModel.cityName_Combine = mBJSModel.cityName;
        mBJSModel.displayNameForFlight = mBJSModel.cityName;
    }

    /**
     * Fields with initializers are set before this body runs. The body reassigns several of them
     * to the same starting values, then fills the city, class and list fields.
     */
    public FlightInquireCacheBean() {

        super();

        secondFloorModel = new FlightSecondFloorModel();
        btnPopInfoList = new ArrayList<>();
        segmentList = new ArrayList<>();
        lastSearchHistoryList = new ArrayList<>();
        isMultiCitySelMode = false;
        arriveMultiCities = new ArrayList<>();
        departCity = new CityModelForFlightCityList();
        arriveCity = new CityModelForFlightCityList();
        filterClassSimpleModel = new FlightFilterSimpleDataModel();
        flightClassList = new ArrayList<>();
        mIntlAndInlandLowestPricelist = new ArrayList<>();
        mCalendarToast = "";
        intFilterClassSimpleModel = new FlightFilterSimpleDataModel();
        intFlightClassList = new ArrayList<>();
        adultTicketsCount = 1;
        childTicketsCount = 0;
        babyTicketsCount = 0;
        // Must run before the depart and arrive assignments below, because getDefaultBJS and
        // getDefaultSHA return null until the models exist.
        initDefaultCity();

        isHotCityPair = true;

        departDate = "";
        returnDate = "";
        departCity.cityModel = getDefaultBJS();
        arriveCity.cityModel = getDefaultSHA();
        // Both cabin lists are rebuilt from the widget data, and the first entry of each becomes
        // the selected class. An empty list falls back to the economy model, so neither selected
        // filter is left as the empty placeholder.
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

        hasReceivedLowPriceService = false;
        subChannel = "1";
        subMark = "";
    }

    public FlightCityModel getDefaultSHA() {
        return mSHAModel;
    }

    public FlightCityModel getDefaultBJS() {
        return mBJSModel;
    }

    /**
     * 出发城市列表：当前的出发城市；没有时为空列表
     */
    public ArrayList<FlightCityModel> getDepartCities() {
        ArrayList<FlightCityModel> cities = new ArrayList<>();
        if (departCity != null && departCity.cityModel != null) {
            cities.add(departCity.cityModel);
        }
        return cities;
    }

    /**
     * 到达城市列表：多城市选择模式下为所选的到达城市，否则为当前的到达城市
     */
    public ArrayList<FlightCityModel> getArrivalCities() {
        // In multi-city mode the live field list is returned, so changes made by the caller affect
        // this bean. The single-city path builds a fresh list with zero or one entry.
        if (isMultiCitySelMode) {
            return arriveMultiCities;
        }
        ArrayList<FlightCityModel> cities = new ArrayList<>();
        if (arriveCity != null && arriveCity.cityModel != null) {
            cities.add(arriveCity.cityModel);
        }
        return cities;
    }

    /**
     * 存储缓存
     *
     * @param tag
     * @param cacheBean
     */
    @Override
    public void saveViewData(String tag, FlightCacheBean cacheBean) {
        super.saveViewData(tag, cacheBean);
        // The search's trace (passenger types, route) is the list page's legacy trace, which the
        // list, middle and order pages build on.
        if (cacheBean instanceof ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean) {
            ((ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean) cacheBean).actionTraceModel.actionTraceLegacy = actionTraceModel.actionTrace;
        }
    }

    /**
     * Stores the trip type as the decimal text of its numeric value. A null trip type writes
     * nothing and leaves any earlier record in place.
     */
    public void saveLastTripType() {
        if (tripType != null) {
            String lastTripTypeStr = String.valueOf(tripType.getValue());
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_TRIPTYPE, lastTripTypeStr);
        }
    }

    /**
     * A null or empty time is ignored, so the previously stored update time stays.
     */
    public void saveLastUpdateTime(String updateTime) {
        if (!StringUtil.emptyOrNull(updateTime)) {
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_UPDATE_TIME, updateTime);
        }
    }


    /**
     * The depart city is written as JSON whenever it is present. A world-search arrival writes
     * nothing. A country or area arrival with both code and name set goes to the area group, and
     * the old city record is kept. Any other arrival is written as a city, and the area record is
     * blanked; getCountryOrAreaInfo skips empty values, so a stale area is not restored.
     */
    public void saveLastDepartAndArriveCityToRecord() {
        if (departCity != null && departCity.cityModel != null) {
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record",
                    "FlightInquireCacheBean", "lastDepartCity",
                    JSON.toJSONString(departCity.cityModel));
        }

        if (arriveCity != null && arriveCity.cityModel != null && !arriveCity.cityModel.isWorldSearch) {
            if (arriveCity.cityModel.isCountryOrAreaSearch && !StringUtil.emptyOrNull(arriveCity.cityModel.countryCodeOrAreaCode)
                    && !StringUtil.emptyOrNull(arriveCity.cityModel.countryNameOrAreaName)) {
                FlightUserRecordDbManager.getInstance().saveRecordWithUid("CountryOrAreaSearch",
                        "FlightInquireCacheBean", "lastArriveArea",
                        JSON.toJSONString(arriveCity.cityModel));
            } else {
                FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record",
                        "FlightInquireCacheBean", "lastArriveCity",
                        JSON.toJSONString(arriveCity.cityModel));
                //如果是国家或地区搜索标记失效
                FlightUserRecordDbManager.getInstance().saveRecordWithUid("CountryOrAreaSearch",
                        "FlightInquireCacheBean", "lastArriveArea",
                        "");
            }
        }


        // Multi-trip segments are saved as two parallel JSON arrays, so index i of the depart list
        // and index i of the arrive list belong to the same segment. An empty segment list leaves
        // the previous arrays untouched.
        if (segmentList != null && segmentList.size() > 0) {
            List<FlightCityModel> departCityList = new ArrayList<>();
            List<FlightCityModel> arriveCityList = new ArrayList<>();
            for (MulityFlightSegmentViewModel flightSegment : segmentList) {
                departCityList.add(flightSegment.departCity.cityModel);
                arriveCityList.add(flightSegment.arriveCity.cityModel);
            }
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record",
                    "FlightInquireCacheBean", LAST_MULITY_DEPART_CITY,
                    JSON.toJSONString(departCityList));

            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record",
                    "FlightInquireCacheBean", LAST_MULITY_ARRIVE_CITY,
                    JSON.toJSONString(arriveCityList));
        }
    }

    public void saveLastDepartDateToRecord() {
        if (!StringUtil.emptyOrNull(departDate)) {
            String departDateStr = departDate;
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_DEPART_DATE, departDateStr);
        }
    }

    /**
     * Adds a ';' after each date once the text is non-empty, so two segments with dates A and B
     * give "A;B;". getFlightLocalData splits on ';' and drops empty pieces, so the trailing
     * separator adds no entry. Leading empty dates add nothing, and if every date is empty nothing
     * is written.
     */
    public void saveLastMulityDepartDateToRecord() {
        String multiDepartDates = "";
        for (int i = 0; i < segmentList.size(); i++) {
            multiDepartDates += segmentList.get(i).departDate;
            if (!StringUtil.emptyOrNull(multiDepartDates) && i < segmentList.size()) {
                multiDepartDates += ";";
            }
        }

        if (!StringUtil.emptyOrNull(multiDepartDates)) {
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_MULITY_DEPART_DATE, multiDepartDates);
        }
    }

    public void saveLastArriveDateToRecord() {
        if (!StringUtil.emptyOrNull(returnDate)) {
            String arriveDateStr = returnDate;
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_RETURN_DATE, arriveDateStr);
        }
    }

    /**
     * The saved cabin class follows the route. When isInlandFlight is true the domestic selection
     * is saved with the domestic enum; otherwise the international selection is saved with the
     * global enum.
     */
    public void saveLastFilterClassSimpleModelToRecord() {
        if (isInlandFlight()) {
            FlightCommonUtil.saveLastFilterClassToRecord(filterClassSimpleModel.dataValue, FlightCityModel.CountryEnum.Domestic);
        } else {
            FlightCommonUtil.saveLastFilterClassToRecord(intFilterClassSimpleModel.dataValue, FlightCityModel.CountryEnum.Global);
        }
    }

    public void saveLastIntlPassengerCountToRecord() {
        // The format is adult;child;baby, so two adults and one child give "2;1;0".
        // getFlightLocalData reads the three parts by position.
        String lastIntlPassengerCountStr = adultTicketsCount + ";" + childTicketsCount + ";" + babyTicketsCount;
        FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_INTL_PASSENGER_COUNT, lastIntlPassengerCountStr);
    }

    /**
     * Saves the current epoch milliseconds as text; the Calendar's time zone does not change that
     * value. getFlightLocalData restores the passenger counts only while less than one day has
     * passed since this stamp.
     */
    public void saveLastIntlPassengerCountTime() {
        String lastTime = "";
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        long currentTimeMillis = calendar.getTimeInMillis();
        lastTime += currentTimeMillis;
        FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", LAST_INTL_PASSENGER_COUNT_TIME, lastTime);
    }

    /**
     * 判断当前航程信息departModel/arriveModel是否为国内，出发和到达都为国内（或为空）时认为是国内
     *
     * @param departModel
     * @param arriveModel
     * @return true:国内 false:国际
     */

    private boolean isDomestic(FlightCityModel departModel, FlightCityModel arriveModel) {
        // A null city counts as domestic, so a route with one missing side is judged by the other
        // side alone, and a route with both sides missing is domestic.
        if ((departModel == null || departModel.countryEnum == FlightCityModel.CountryEnum.Domestic)
                && (arriveModel == null || arriveModel.countryEnum == FlightCityModel.CountryEnum.Domestic)) {
            return true;
        }
        return false;
    }

    /**
     * The country or area record is read after the local records and goes under its own key, so it
     * never replaces lastArriveCity in the map.
     */
    public HashMap<String, Object> getAllRecordData() {
        HashMap<String, Object> recordDataHashMap = new HashMap<>();
        getFlightLocalData(recordDataHashMap);
        getCountryOrAreaInfo(recordDataHashMap);
        return recordDataHashMap;
    }

    /**
     * 读取本地存储的记录信息到recordDataHashMap，返回上次更新时间
     *
     * @param recordDataHashMap
     */
    public String getFlightLocalData(HashMap<String, Object> recordDataHashMap) {
        String lastUpdateTimeStr = "";
        // Loads every stored value for this page group as a string map and logs the whole map as a
        // development trace before decoding it.
        HashMap<String, String> savedRecordMap = FlightUserRecordDbManager.getInstance().getUserInfoPageMap("Ctrip&NonMember%Record", "FlightInquireCacheBean");
        JSONObject object = new JSONObject();
        object.put("recordDataMap", savedRecordMap);
        FlightActionLogUtil.logDevTrace("O_FLT_inquire_cachebean_record", object);

        if (savedRecordMap != null) {
            // The update time is returned instead of being put in the map. Every other entry is
            // copied or decoded only when its key exists, so the map holds only keys that were
            // stored and could be read.
            if (savedRecordMap.containsKey(LAST_UPDATE_TIME)) {
                lastUpdateTimeStr = savedRecordMap.get(LAST_UPDATE_TIME);
            }
            if (savedRecordMap.containsKey(LAST_TRIPTYPE)) {
                recordDataHashMap.put(LAST_TRIPTYPE, savedRecordMap.get(LAST_TRIPTYPE));
            }
            putMulityCityRecord(recordDataHashMap, savedRecordMap, "lastMulityDepartCity");
            putMulityCityRecord(recordDataHashMap, savedRecordMap, "lastMulityArriveCity");

            // Splits the multi-trip date record on ';' and keeps the non-empty pieces, so "A;B;"
            // becomes [A, B]. The key is added only when at least one date remains.
            if (savedRecordMap.containsKey("lastMulityDepartDate")) {
                List<String> lastMulityDepartDataArr = new ArrayList<>();
                String[] departDateArr = savedRecordMap.get("lastMulityDepartDate").split(";");
                for (String dataStr : departDateArr) {
                    if (!StringUtil.emptyOrNull(dataStr)) {
                        lastMulityDepartDataArr.add(dataStr);
                    }
                }
                if (lastMulityDepartDataArr.size() > 0) {
                    recordDataHashMap.put("lastMulityDepartDate", lastMulityDepartDataArr);
                }
            }
            // Each of these four keys is parsed into a city model. A missing or unparsable entry
            // leaves that key out of the map.
            putCityRecord(recordDataHashMap, savedRecordMap, "lastDepartCity");
            putCityRecord(recordDataHashMap, savedRecordMap, "lastArriveCity");
            putCityRecord(recordDataHashMap, savedRecordMap, "fareDepartCity");
            putCityRecord(recordDataHashMap, savedRecordMap, "fareArrivalCity");

            if (savedRecordMap.containsKey("lastDepartDate")) {
                String lastDepartDateStr = savedRecordMap.get("lastDepartDate");
                if (!StringUtil.emptyOrNull(lastDepartDateStr)) {
                    recordDataHashMap.put("lastDepartDate", lastDepartDateStr);
                }
            }

            if (savedRecordMap.containsKey("lastReturnDate")) {
                String lastReturnDateStr = savedRecordMap.get("lastReturnDate");
                if (!StringUtil.emptyOrNull(lastReturnDateStr)) {
                    recordDataHashMap.put("lastReturnDate", lastReturnDateStr);
                }
            }

            // The stored value is a class data value, but the map receives its position in the
            // current domestic class list. If the value is no longer in the list, no index is
            // added.
            if (savedRecordMap.containsKey(LAST_FILTER_CLASS_SIMPLE_INDEX)) {
                String lastFilterClassDataValue = savedRecordMap.get(LAST_FILTER_CLASS_SIMPLE_INDEX);
                ArrayList<FlightFilterSimpleDataModel> tmpData = FlightFilterWidgetDataModel.getInfoToFlightClassList();
                for (int i = 0; i < tmpData.size(); i++) {
                    if (tmpData.get(i).dataValue.equals(lastFilterClassDataValue)) {
                        recordDataHashMap.put(LAST_FILTER_CLASS_SIMPLE_INDEX, i);
                        break;
                    }
                }
            }
            // Sets the reset-class flag the first time through; after that it stays true, and this
            // method does not read it otherwise.
            if (!FlightShareprefUtil.getIns().getBoolean("key_had_reset_class", false)) {
                FlightShareprefUtil.getIns().putBoolean("key_had_reset_class", true);
            }
            if (savedRecordMap.containsKey(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX)) {
                String lastFilterClassDataValue = savedRecordMap.get(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX);
                ArrayList<FlightFilterSimpleDataModel> tmpData = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();
                // Stored international values 0 and 1 are looked up as 4 before the index is
                // searched. Other values are matched as stored.
                if (lastFilterClassDataValue.trim().equals("0") || lastFilterClassDataValue.trim().equals("1")) {
                    lastFilterClassDataValue = "4";
                }
                for (int i = 0; i < tmpData.size(); i++) {
                    if (tmpData.get(i).dataValue.equals(lastFilterClassDataValue)) {
                        recordDataHashMap.put(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX, i);
                        break;
                    }
                }
            }

            // Passenger counts go straight into the fields, not into the map. If the stamp was
            // taken 23 hours ago, the interval is 82,800,000 ms, below 86,400,000, so the counts
            // are restored. At 25 hours the fields keep their current values. The count record is
            // read as three ';'-separated parts.
            if (savedRecordMap.containsKey(LAST_INTL_PASSENGER_COUNT_TIME)) {
                long lastIntlPassengerCountTime = StringUtil.toLong(savedRecordMap.get(LAST_INTL_PASSENGER_COUNT_TIME));
                long currentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).getTimeInMillis();
                long timeInterval = currentTime - lastIntlPassengerCountTime;//24 * 60 * 60 * 1000 = 86400000,一天的时间间隔
                if (timeInterval < 86400000) {
                    if (savedRecordMap.containsKey(LAST_INTL_PASSENGER_COUNT)) {
                        String lastIntlPassengerCount = savedRecordMap.get(LAST_INTL_PASSENGER_COUNT);
                        adultTicketsCount = StringUtil.toInt(lastIntlPassengerCount.split(";")[0]);
                        childTicketsCount = StringUtil.toInt(lastIntlPassengerCount.split(";")[1]);
                        babyTicketsCount = StringUtil.toInt(lastIntlPassengerCount.split(";")[2]);
                    }
                }
            }
        }
        return lastUpdateTimeStr;
    }

    /**
     * Parses one stored JSON city into the map under the same key. A parse exception is caught,
     * and its message goes into a trace together with the raw string. That trace is logged for
     * every present key, whether or not parsing succeeded.
     */
    private void putCityRecord(@NonNull HashMap<String, Object> recordDataHashMap, @NonNull HashMap<String, String> savedRecordMap, String
            key) {
        if (savedRecordMap.containsKey(key)) {
            String departCityStr = savedRecordMap.get(key);
            FlightCityModel departCityModel = null;
            String error = "";
            try {
                departCityModel = JSONObject.parseObject(departCityStr, FlightCityModel.class);
            } catch (Exception e) {
                error = e.getMessage();
                e.printStackTrace();
            }
            if (departCityModel != null) {
                recordDataHashMap.put(key, departCityModel);
            }

            JSONObject object = new JSONObject();
            object.put("jsonStrFromDB", departCityStr);
            object.put("cityModel", departCityModel);
            object.put("exceptionMessage", error);
            FlightActionLogUtil.logDevTrace("O_FLT_CityRecord", object);
        }
    }

    /**
     * Same as putCityRecord but for a JSON array of cities, and without the trace. A parse failure
     * leaves the key out of the map.
     */
    private void putMulityCityRecord(@NonNull HashMap<String, Object> recordDataHashMap,
                                     @NonNull HashMap<String, String> savedRecordMap, String key) {
        if (savedRecordMap.containsKey(key)) {
            String departCityStr = savedRecordMap.get(key);
            List<FlightCityModel> departCityModel = null;
            try {
                departCityModel = JSONObject.parseArray(departCityStr, FlightCityModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (departCityModel != null) {
                recordDataHashMap.put(key, departCityModel);
            }
        }
    }

    /**
     * 读取搜索意向信息
     *
     * @param recordDataHashMap
     */
    public String getCtripData(HashMap<String, Object> recordDataHashMap, String lastUpdateTime) {
        // Returns the update time of the newest search-intention entry. It does so even when that
        // entry is older than lastUpdateTime and nothing is copied into the map.
        String updateTime = "";
        List<CtripSearchIntentionManager.CtripSearchIntentionItemModel> flightSearchIntentionDatas = CtripSearchIntentionManager.getSearchIntentionDatasWithBizType(
                CtripSearchIntentionManager.CTBusinessTypeEnum.CTBusinessTypeEnum_FLIGHT,
                CtripSearchIntentionManager.CTChannelEnum.CTChannelEnum_ALL);

        if (flightSearchIntentionDatas != null && flightSearchIntentionDatas.size() > 0) {
            //按照时间排序
            Collections.sort(flightSearchIntentionDatas, new UpdateTimeComparator());
            //拿到最后一条记录
            CtripSearchIntentionManager.CtripSearchIntentionItemModel ctripSearchIntentionItemModel = flightSearchIntentionDatas.get(flightSearchIntentionDatas.size() - 1);
            // The comparator orders entries from oldest to newest, so the last element is the most
            // recent one.
            updateTime = ctripSearchIntentionItemModel.updateTime;

            if (!StringUtil.emptyOrNull(updateTime)) {
                // Both times are stripped of '-', ':' and spaces so they compare as digit strings;
                // a "yyyy-MM-dd HH:mm:ss" value becomes "yyyyMMddHHmmss". The intention overrides
                // the stored cities and date when lastUpdateTime is empty or the intention is at
                // least as new.
                String updateTimeStr = updateTime.replace("-", "").replace(":", "").replace(" ", "");
                lastUpdateTime = lastUpdateTime.replace("-", "").replace(":", "").replace(" ", "");

                if (StringUtil.emptyOrNull(lastUpdateTime)
                        || DateUtil.compareDateStringByLevel(updateTimeStr, lastUpdateTime, 5) >= 0) {
                    //执行赋值
                    String departCityStr = ctripSearchIntentionItemModel.fromCity;
                    String arriveCityStr = ctripSearchIntentionItemModel.toCity;
                    // Nothing is copied unless both city strings are present. Each city is looked
                    // up with type 1 first and with type 3 only when that finds nothing. The
                    // result is used only if it has a city code.
                    if (!StringUtil.emptyOrNull(departCityStr) && !StringUtil.emptyOrNull(arriveCityStr)) {
                        String ctripDepartDateStr = ctripSearchIntentionItemModel.startTime;
                        FlightCityModel ctripDepartCity = FlightDBUtils.getWorldFlightCityModelByStr(1, departCityStr);
                        if (ctripDepartCity == null) {
                            ctripDepartCity = FlightDBUtils.getWorldFlightCityModelByStr(3, departCityStr);
                        }
                        if (ctripDepartCity != null && !StringUtil.emptyOrNull(ctripDepartCity.cityCode)) {
                            // Airport code and name are cleared, so the restored value is a
                            // city-level choice even when the lookup returned airport details.
                            ctripDepartCity.airportCode = "";
                            ctripDepartCity.airportName = "";
                            recordDataHashMap.put("lastDepartCity", ctripDepartCity);
                        }
                        FlightCityModel ctripArriveCity = FlightDBUtils.getWorldFlightCityModelByStr(1, arriveCityStr);
                        if (ctripArriveCity == null) {
                            ctripArriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, arriveCityStr);
                        }
                        if (ctripArriveCity != null && !StringUtil.emptyOrNull(ctripArriveCity.cityCode)) {
                            ctripArriveCity.airportCode = "";
                            ctripArriveCity.airportName = "";
                            recordDataHashMap.put("lastArriveCity", ctripArriveCity);
                        }
                        // Takes the first ten characters of the start time and removes the dashes,
                        // turning "yyyy-MM-dd..." into "yyyyMMdd". Start times shorter than ten
                        // characters are ignored.
                        if (!StringUtil.emptyOrNull(ctripDepartDateStr)
                                && ctripDepartDateStr.length() >= 10) {
                            recordDataHashMap.put("lastDepartDate", ctripDepartDateStr.substring(0, 10).replace("-", ""));
                        }
                    }
                }
            }
        }
        return updateTime;
    }

    /**
     * 从本地记录获取国家或地区搜索的到达信息
     *
     * @param recordDataHashMap
     */
    private void getCountryOrAreaInfo(HashMap<String, Object> recordDataHashMap) {
        // Reads the area record straight from the database by group and key. An exception is
        // logged and leaves the map unchanged; a null map returns at once.
        if (recordDataHashMap == null) {
            return;
        }
        try {
            UserSelectRecord lastArriveCountryOrAreaModelRecords = FlightDBUtils.getUserInfoByKey("CountryOrAreaSearch", "FlightInquireCacheBean", "lastArriveArea");
            if (lastArriveCountryOrAreaModelRecords != null && !StringUtil.emptyOrNull(lastArriveCountryOrAreaModelRecords.getItem_value())) {
                String areaInfoStr = lastArriveCountryOrAreaModelRecords.getItem_value();
                if (!StringUtil.emptyOrNull(areaInfoStr)) {
                    putAreaRecord(recordDataHashMap, areaInfoStr, "lastArriveArea");
                }
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("getCountryOrAreaInfo", e);
        }
    }

    /**
     * Parses the stored area JSON into a city model under the given key. The trace is written only
     * when parsing does not throw.
     */
    private void putAreaRecord(@NonNull HashMap<String, Object> recordDataHashMap, String lastArriveAreaInfoStr, String key) {
        FlightCityModel lastArriveCityModel = null;
        try {
            lastArriveCityModel = JSONObject.parseObject(lastArriveAreaInfoStr, FlightCityModel.class);
            if (lastArriveCityModel != null) {
                recordDataHashMap.put(key, lastArriveCityModel);
            }

            JSONObject object = new JSONObject();
            object.put("jsonStrFromDB", lastArriveAreaInfoStr);
            object.put("cityModel", lastArriveCityModel);
            FlightActionLogUtil.logDevTrace("dev_area_record", object);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("putAreaRecord", e);
        }
    }


    /**
     * Orders intention items by update time from oldest to newest for the sort in getCtripData.
     */
    private class UpdateTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareUpdateTime((CtripSearchIntentionManager.CtripSearchIntentionItemModel) o1,
                    (CtripSearchIntentionManager.CtripSearchIntentionItemModel) o2);
        }

        public int compareUpdateTime(CtripSearchIntentionManager.CtripSearchIntentionItemModel atuItem,
                                     CtripSearchIntentionManager.CtripSearchIntentionItemModel btuItem) {
            // Starts at -1, so an item with an empty time sorts before any other, and two empty
            // times also give -1. A non-empty time against an empty one gives 1. For two non-empty
            // times the date comparison picks 1, 0 or -1.
            int result = -1;//a<b
            String aTimeStr = atuItem.updateTime;
            String bTimeStr = btuItem.updateTime;
            aTimeStr = aTimeStr.replace("-", "").replace(":", "").replace(" ", "");
            bTimeStr = bTimeStr.replace("-", "").replace(":", "").replace(" ", "");
            if (!StringUtil.emptyOrNull(aTimeStr)) {
                if (StringUtil.emptyOrNull(bTimeStr)) {
                    result = 1;//a>b
                } else {
                    long res = DateUtil.compareDateStringByLevel(aTimeStr, bTimeStr, 5);
                    if (res > 0) {
                        result = 1;//a>b
                    } else if (res >= 0) {
                        result = 0;//a=b
                    }
                }
            }
            return result;
        }
    }

    /**
     * Falls back to setDefaultCityModelFromSchemeUrl when the response is null, is of another type
     * or has no results. Otherwise each result is converted, and a result whose keyword equals the
     * pending depart or arrive key, ignoring case, replaces that city. On this path a key with no
     * matching result leaves its city unchanged and its key still set.
     */
    public void setCityModelFromBasicCityInforService(CtripBusinessBean originalObj) {
        if (originalObj == null) {
            setDefaultCityModelFromSchemeUrl();
            return;
        }
        if (!(originalObj instanceof FlightCityBasicInforSearchResponse)) {
            setDefaultCityModelFromSchemeUrl();
            return;
        }
        FlightCityBasicInforSearchResponse response = (FlightCityBasicInforSearchResponse) originalObj;
        if (response.resultList == null || response.resultList.isEmpty()) {
            setDefaultCityModelFromSchemeUrl();
        } else {
            List<FlightBasicCityInforModel> modelList = new ArrayList<>();
            for (FlightCityBasicResultInformationModel basicInforModel : response.resultList) {
                FlightBasicCityInforModel model = generateBasicCityInforFromSearchService(basicInforModel);
                modelList.add(model);
            }
            // If several results share a keyword, the last match in list order wins.
            for (FlightBasicCityInforModel model : modelList) {
                if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlDepartKey)
                        && localQueryFailedKeyFromSchemeUrlDepartKey.equalsIgnoreCase(model.getKeyWord())) {
                    departCity.cityModel = transferBasicCityToCityModel(model);
                }
                if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlArriveKey)
                        && localQueryFailedKeyFromSchemeUrlArriveKey.equalsIgnoreCase(model.getKeyWord())) {
                    arriveCity.cityModel = transferBasicCityToCityModel(model);
                }
            }
        }
    }

    /**
     * Each pending side is replaced by a fuzzy local lookup of the default city's name, or by the
     * built-in model when the lookup returns null. Its key is then cleared so it is not resolved
     * again. If depart and arrive end up with the same code, correctDepartAndArriveCity separates
     * them.
     */
    public void setDefaultCityModelFromSchemeUrl() {
        if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlDepartKey)) {
            departCity.cityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(
                    getDefaultBJS().cityName, false, 2);
            if (departCity.cityModel == null) {
                departCity.cityModel = getDefaultBJS();
            }
            localQueryFailedKeyFromSchemeUrlDepartKey = "";
        }

        if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlArriveKey)) {
            arriveCity.cityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(
                    getDefaultSHA().cityName, false, 2);
            if (arriveCity.cityModel == null) {
                arriveCity.cityModel = getDefaultSHA();
            }
            localQueryFailedKeyFromSchemeUrlArriveKey = "";
        }
        correctDepartAndArriveCity();
    }

    /**
     * Unlike setDefaultCityModelFromSchemeUrl, this assigns the built-in models directly and keeps
     * the keys set. correctDepartAndArriveCitySimple reads those keys to decide which side to
     * change.
     */
    public void setDefaultCityModelFromSchemeUrlSimple() {
        if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlDepartKey)) {
            departCity.cityModel = getDefaultBJS();
        }

        if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlArriveKey)) {
            arriveCity.cityModel = getDefaultSHA();
        }
        correctDepartAndArriveCitySimple();
    }


    /**
     * Acts only when both cities have the same non-empty code, compared ignoring case. If both are
     * BJS, the arrive city becomes a lookup of the default SHA city's name. If both are SHA, the
     * depart city becomes a lookup of the default BJS city's name. Any other shared code is left
     * as it is.
     */
    public void correctDepartAndArriveCity() {
        if (departCity != null && arriveCity != null && departCity.cityModel != null
                && arriveCity.cityModel != null && !StringUtil.isEmpty(departCity.cityModel.cityCode)
                && !StringUtil.isEmpty(arriveCity.cityModel.cityCode) &&
                departCity.cityModel.cityCode.equalsIgnoreCase(arriveCity.cityModel.cityCode)) {
            String departCode = departCity.cityModel.cityCode;
            FlightCityModel defaultDepartCity = getDefaultBJS();
            FlightCityModel defaultArriveCity = getDefaultSHA();
            if (departCode.equalsIgnoreCase(defaultDepartCity.cityCode)) {
                arriveCity.cityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(
                        defaultArriveCity.cityName, false, 2);
            }
            if (departCode.equalsIgnoreCase(defaultArriveCity.cityCode)) {
                departCity.cityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(
                        defaultDepartCity.cityName, false, 2);
            }
        }
    }


    /**
     * Changes only a side whose scheme key is still set. Suppose only the depart key is set and
     * the scheme arrive city is BJS: setDefaultCityModelFromSchemeUrlSimple also sets depart to
     * BJS, the codes match, and the depart block turns depart into the SHA default. The code is
     * read once before both blocks, so the arrive block compares the original shared code even
     * after depart changed.
     */
    public void correctDepartAndArriveCitySimple() {
        if (departCity != null && arriveCity != null && departCity.cityModel != null
                && arriveCity.cityModel != null && !StringUtil.isEmpty(departCity.cityModel.cityCode)
                && !StringUtil.isEmpty(arriveCity.cityModel.cityCode) &&
                departCity.cityModel.cityCode.equalsIgnoreCase(arriveCity.cityModel.cityCode)) {
            String departCode = departCity.cityModel.cityCode;
            FlightCityModel defaultDepartCity = getDefaultBJS();
            FlightCityModel defaultArriveCity = getDefaultSHA();

            if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlDepartKey)) {
                if (departCode.equalsIgnoreCase(defaultArriveCity.cityCode)) {
                    departCity.cityModel = defaultDepartCity;
                }
                if (departCode.equalsIgnoreCase(defaultDepartCity.cityCode)) {
                    departCity.cityModel = defaultArriveCity;
                }
            }

            if (StringUtil.isNotEmpty(localQueryFailedKeyFromSchemeUrlArriveKey)) {
                if (departCode.equalsIgnoreCase(defaultDepartCity.cityCode)) {
                    arriveCity.cityModel = defaultArriveCity;
                }
                if (departCode.equalsIgnoreCase(defaultArriveCity.cityCode)) {
                    arriveCity.cityModel = defaultDepartCity;
                }
            }
        }
    }

    /**
     * Copies the search result fields one to one. A null input or one of another type gives an
     * empty model.
     */
    private FlightBasicCityInforModel generateBasicCityInforFromSearchService(CtripBusinessBean originalObj) {
        if (originalObj == null) {
            return new FlightBasicCityInforModel();
        }
        if (!(originalObj instanceof FlightCityBasicResultInformationModel)) {
            return new FlightBasicCityInforModel();
        }
        FlightCityBasicResultInformationModel model = (FlightCityBasicResultInformationModel) originalObj;
        FlightBasicCityInforModel basicInforModel = new FlightBasicCityInforModel();
        basicInforModel.setKeyWord(model.keyWord);
        basicInforModel.setCountryID(model.countryID);
        basicInforModel.setCityID(model.cityID);
        basicInforModel.setCityCode(model.cityCode);
        basicInforModel.setCityName(model.cityName);
        basicInforModel.setCityNameEN(model.cityNameEN);
        basicInforModel.setAirportCode(model.airportCode);
        basicInforModel.setAirportShortName(model.airportShortName);
        return basicInforModel;
    }

    /**
     * Converts a service city into a city model. The ID text becomes an int through
     * StringUtil.toInt, and the country ID selects the country enum. Both display names take the
     * city name, as the built-in defaults do.
     */
    private FlightCityModel transferBasicCityToCityModel(FlightBasicCityInforModel model) {
        if (model == null) {
            return new FlightCityModel();
        }
        FlightCityModel cityModel = new FlightCityModel();
        cityModel.cityID = StringUtil.toInt(model.getCityID());
        cityModel.cityCode = model.getCityCode();
        cityModel.cityName = model.getCityName();
        cityModel.cityNameEn = model.getCityNameEN();
        cityModel.airportCode = model.getAirportCode();
        cityModel.airportName = model.getAirportShortName();
        cityModel.countryEnum = FlightDBUtils.getCityWhichCountry(StringUtil.toInt(model.getCountryID()));
        cityModel.cityName_Combine = model.getCityName();
        cityModel.displayNameForFlight = model.getCityName();
        return cityModel;
    }

    /**
     * @Description 获取节假日信息，
     */
    public String getHolidayInfo() {
        // Never returns null: a missing or empty static entry yields an empty string and logs a
        // trace.
        String holidayInfo = IncrementDBUtil.getTableFlightStaticDataByKey("FlightHolidayInfo");
        if (StringUtil.emptyOrNull(holidayInfo)) {
            holidayInfo = "";
            FlightActionLogUtil.logDevTrace("dev_holiday_null", "null");
        }
        return holidayInfo;
    }

    /**
     * 判断当前DepartCity ArriveCity是否为机场搜索
     *
     * @return
     */
    public boolean isAirportSearch() {
        // Multi-trip is never an airport search. Otherwise an airport code on either side is
        // enough.
        if (tripType == TripTypeEnum.MT) {
            return false;
        }
        return ((departCity != null && departCity.cityModel != null && !StringUtil.emptyOrNull(departCity.cityModel.airportCode))
                || (arriveCity != null && arriveCity.cityModel != null && !StringUtil.emptyOrNull(arriveCity.cityModel.airportCode)));
    }

    /**
     * 拼接：出发城市id&到达城市id&出发日期(&返程日期)
     *
     * @return
     */
    public String getSequenceFlightKey() {
        // With the default cities (IDs 1 and 2) and depart date D, one-way gives "1&2&D", and a
        // round trip with return date R gives "1&2&D&R". Multi-trip appends nothing, and a missing
        // city model also gives an empty key.
        String sequenceFlightKey = "";
        if (departCity != null && arriveCity != null && departCity.cityModel != null && arriveCity.cityModel != null) {
            StringBuilder keyBuilder = new StringBuilder();
            if (tripType == TripTypeEnum.OW) {
                keyBuilder.append(departCity.cityModel.cityID).append("&").append(arriveCity.cityModel.cityID)
                        .append("&").append(departDate);
            } else if (tripType == TripTypeEnum.RT) {
                keyBuilder.append(departCity.cityModel.cityID).append("&").append(arriveCity.cityModel.cityID)
                        .append("&").append(departDate).append("&").append(returnDate);
            }
            sequenceFlightKey = keyBuilder.toString();
        }
        return sequenceFlightKey;
    }

    /**
     * 判断当天是否已记录过该查询，未记录则记录下来
     *
     * @param inquireKey
     * @return
     */
    public boolean hitInquireRecordToday(String inquireKey) {
        boolean hit = false;
        // The stored JSON holds an inquireDate and an inquireList. If parsing gives null, or the
        // record is from another day, it is replaced by one for today holding only this key. The
        // record is written back on every call, so a second call with the same key on the same day
        // returns true.
        JSONObject jsonObject = JSONObject.parseObject(FlightShareprefUtil.getIns().getString(FlightShareprefUtil.KEY_INQUIRE_SHOWED_PURCHASE_ADVICE));
        if (jsonObject != null) {
            String dateStr = jsonObject.getString("inquireDate");
            if (DateUtil.dateStringEqulsToday(dateStr, 2)) {
                JSONArray inquireList = jsonObject.getJSONArray("inquireList");
                if (inquireList != null && inquireList.contains(inquireKey)) {
                    hit = true;
                } else {//未命中
                    if (inquireList == null) {
                        inquireList = new JSONArray();
                        jsonObject.put("inquireList", inquireList);
                    }
                    inquireList.add(inquireKey);
                    hit = false;
                }
            } else {
                jsonObject.clear();
                jsonObject.put("inquireDate", DateUtil.getCurrentDate());
                JSONArray inquireList = new JSONArray();
                inquireList.add(inquireKey);
                jsonObject.put("inquireList", inquireList);
                hit = false;
            }
        } else {
            jsonObject = new JSONObject();
            jsonObject.put("inquireDate", DateUtil.getCurrentDate());
            JSONArray inquireList = new JSONArray();
            inquireList.add(inquireKey);
            jsonObject.put("inquireList", inquireList);
            hit = false;
        }

        FlightShareprefUtil.getIns().putString(FlightShareprefUtil.KEY_INQUIRE_SHOWED_PURCHASE_ADVICE, jsonObject.toString());
        return hit;
    }

    /**
     * Concatenates the trip type value, depart code, destination, depart date, the return date for
     * round trips only, and a destination type. The type is 1 for a city, 2 for a country or area,
     * and 3 for several arrival cities. In multi-city mode the arrival codes are joined with no
     * separator, so SHA and CAN give "SHACAN" and the key ends in 3.
     */
    public String getSecondScreenSearchLowestPriceKey() {
        String to = "";
        int toType;
        if (isMultiCitySelMode) {
            for (FlightCityModel cityModel : arriveMultiCities) {
                to += cityModel.cityCode;
            }
            toType = 3;
        } else {
            if (arriveCity.cityModel.isCountryOrAreaSearch) {
                to = arriveCity.cityModel.countryCodeOrAreaCode;
                toType = 2;
            } else {
                to = arriveCity.cityModel.cityCode;
                toType = 1;
            }
        }
        StringBuffer buildInStr = new StringBuffer();
        buildInStr.append(tripType.getValue()).append(departCity.cityModel.cityCode).append(to).append(departDate);
        if (tripType == TripTypeEnum.RT) {
            buildInStr.append(returnDate);
        } else {
            buildInStr.append("");
        }
        buildInStr.append(toType);
        return buildInStr.toString();
    }

    /**
     * 国家或地区搜索的RN入参
     */
    public JSONObject getRNParamForCountryOrAreaSearch(boolean isWorldSearch) {
        // isWorld is sent as 1 or 0, and SubMark switches between the world-list and search marks
        // on the same flag.
        int isWorld = 0;
        if (isWorldSearch) {
            isWorld = 1;
        }
        JSONObject param = new JSONObject();
        param.put("dcode", departCity.cityModel.cityCode);
        param.put("acode", arriveCity.cityModel.countryCodeOrAreaCode);
        // Dates are formatted with type 6. One-way sends only ddate, a round trip sends ddate and
        // adate, and multi-trip sends neither.
        if (tripType == TripTypeEnum.OW) {
            param.put("ddate", DateUtil.CalendarStrBySimpleDateFormat(departDate, 6));
        } else if (tripType == TripTypeEnum.RT) {
            param.put("ddate", DateUtil.CalendarStrBySimpleDateFormat(departDate, 6));
            param.put("adate", DateUtil.CalendarStrBySimpleDateFormat(returnDate, 6));
        }
        param.put("dAreaName", departCity.cityModel.cityName);
        param.put("aAreaName", arriveCity.cityModel.countryNameOrAreaName);
        param.put("tripType", tripType.getValue());
        // The cabin is the international class data value as an int; the passenger and filter
        // arrays come from the two helpers below.
        param.put("cartridge", StringUtil.toInt(intFilterClassSimpleModel.dataValue));
        param.put("isAggNoCount", 0);
        param.put("psgList", getPsgListJsonArray());
        param.put("filter", getFilterJsonArray());
        param.put("operateSource", 1);
        param.put("isWorld", isWorld);
        param.put("SubMark", isWorldSearch ? "flight_mhss_worldlist" : "flight_mhss_search");
        return param;
    }

    //乘机人信息类型
    public JSONArray getPsgListJsonArray() {
        // Always returns three entries in the order adult, child, baby, with psgType 1, 2 and 3,
        // including zero counts. For a single adult the counts are 1, 0 and 0.
        JSONObject adultObj = new JSONObject();
        JSONObject childObj = new JSONObject();
        JSONObject babyObj = new JSONObject();
        adultObj.put("psgType", 1);
        adultObj.put("count", adultTicketsCount);

        childObj.put("psgType", 2);
        childObj.put("count", childTicketsCount);

        babyObj.put("psgType", 3);
        babyObj.put("count", babyTicketsCount);
        JSONArray arr = new JSONArray();
        arr.add(adultObj);
        arr.add(childObj);
        arr.add(babyObj);
        return arr;
    }

    //过滤类型信息类型
    public JSONArray getFilterJsonArray() {
        // The route filter (ItemType 4) joins both airport codes, giving "dep=,ari=" when both are
        // empty strings. The cabin filter (ItemType 6) repeats the international class value as an
        // int.
        JSONObject routeObj = new JSONObject();
        routeObj.put("ItemType", 4);
        routeObj.put("ItemValue", "dep=" + departCity.cityModel.airportCode + ",ari=" + arriveCity.cityModel.airportCode);
        JSONObject cabinObj = new JSONObject();
        cabinObj.put("ItemType", 6);
        cabinObj.put("ItemValue", StringUtil.toInt(intFilterClassSimpleModel.dataValue));
        JSONArray arr = new JSONArray();
        arr.add(routeObj);
        arr.add(cabinObj);
        return arr;
    }

    /**
     * 找到departCity所有到达的国家或者地区的列表，如果包含arriveCity的国家或者地区，则本次支持国家或者地区搜索。
     * isWorldSearch : 世界搜索标识，此时只要列表不为空即支持
     */
    public boolean checkIfSupportCountryOrAreaSearch(boolean isWorldSearch) {
        // The depart city code keys a static data entry of type 14. Every area of every
        // destination entry is gathered into one list, and duplicates are kept.
        String departCountryCode = departCity.cityModel.cityCode;
        boolean ifSupport = false;
        List<String> supportArea = new ArrayList<>();
        try {
            String thisDepartCityJson = IncrementDBUtil.getTableFlightStaticDataByKeyAndType(departCountryCode, 14);
            JSONObject thisDepartCityTable = JSONObject.parseObject(thisDepartCityJson);
            if (thisDepartCityTable != null && thisDepartCityTable.containsKey("destinationList")) {

                JSONArray destinationList = thisDepartCityTable.getJSONArray("destinationList");

                for (int i = 0; i < destinationList.size(); i++) {
                    JSONObject thisObj = destinationList.getJSONObject(i);
                    JSONArray areas = thisObj.getJSONArray("areas");
                    for (int j = 0; j < areas.size(); j++) {
                        supportArea.add(areas.getString(j));
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while reading or parsing clears the list, so only a world search or a
            // city arrival with a non-empty list can still return true; here both return false.
            e.printStackTrace();
            supportArea.clear();
        }

        // A world search or an ordinary city arrival needs only a non-empty list. A country or
        // area arrival needs its own code in the list.
        if (isWorldSearch) {
            if (supportArea.size() > 0) {
                ifSupport = true;
            }
        } else if (arriveCity.cityModel.isCountryOrAreaSearch) {
            ifSupport = supportArea.contains(arriveCity.cityModel.countryCodeOrAreaCode);
        } else {
            if (supportArea.size() > 0) {
                ifSupport = true;
            }
        }
        return ifSupport;
    }

    /**
     * Clears the airport fields on the current city models in place. When a side holds a built-in
     * default model, that default is changed too.
     */
    public void clearCityAirportInfor() {
        if (departCity != null && departCity.cityModel != null) {
            departCity.cityModel.airportCode = "";
            departCity.cityModel.airportName = "";
        }
        if (arriveCity != null && arriveCity.cityModel != null) {
            arriveCity.cityModel.airportCode = "";
            arriveCity.cityModel.airportName = "";
        }
    }

    /**
     * Multi-trip is domestic only if every segment is, and an empty segment list counts as
     * domestic. Other trip types check departCity and arriveCity, where a null city model counts
     * as domestic.
     */
    public boolean isInlandFlight() {
        if (tripType == TripTypeEnum.MT) {
            for (MulityFlightSegmentViewModel node : segmentList) {
                boolean isInland = isDomestic(node.departCity.cityModel, node.arriveCity.cityModel);
                if (!isInland) {
                    return false;
                }
            }
            return true;
        }
        return isDomestic(departCity.cityModel, arriveCity.cityModel);
    }

    /**
     * For one-way or round trip in multi-city selection mode, the check is handed to FlightUtil.
     * For multi-trip, each segment's enums are compared directly. In all other cases, unlike
     * isInlandFlight, a null city makes the route non-domestic.
     */
    public boolean isInlandFlightWithMultiCitySelMode() {
        if ((tripType == TripTypeEnum.OW || tripType == TripTypeEnum.RT) && isMultiCitySelMode) {
            return isFirstSegmentInlandInMultiMode();
        } else if (tripType == TripTypeEnum.MT) {
            for (MulityFlightSegmentViewModel node : segmentList) {
                if (node.departCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic &&
                        node.arriveCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic) {

                } else {
                    return false;
                }
            }
            return true;
        } else {
            return isFirstSegmentInland();
        }
    }

    private boolean isFirstSegmentInland() {
        FlightCityModel departCityModel = departCity.cityModel;
        FlightCityModel arriveCityModel = arriveCity.cityModel;

        return departCityModel != null && FlightCityModel.CountryEnum.Domestic
                .equals(departCityModel.countryEnum)
                && arriveCityModel != null && FlightCityModel.CountryEnum.Domestic
                .equals(arriveCityModel.countryEnum);
    }

    private boolean isFirstSegmentInlandInMultiMode() {
        return FlightUtil.isDepartInlandInMultiMode(this) && FlightUtil
                .isArriveInlandInMultiMode(this);
    }

    /**
     * 判断是否展示营销提示
     */

    public boolean isShowRecordMarketingTipsInfo() {
        // Records are stored per user as one JSON array of objects, each identified by its code
        // field, and this tip is matched against marketingTips.activityCode.
        String key = FlightUserRecordDbManager.getUID() + "_" + KEY_MARKETING_TIPS_INFO;
        String json = FlightShareprefUtil.getIns().getString(key);
        boolean hasMatchCode = false;
        List<JSONObject> jsonList = new ArrayList<>();
        JSONObject item = new JSONObject();
        try {
            if (StringUtil.isNotBlank(json)) {
                jsonList = JSON.parseArray(json, JSONObject.class);
                if (!jsonList.isEmpty()) {
                    for (JSONObject itemData : jsonList) {
                        String code = itemData.getString(KEY_MARKETING_TIPS_CODE);
                        if (marketingTips.activityCode.equals(code)) {
                            item = itemData;
                            hasMatchCode = true;
                            break;
                        }
                    }
                }
            }

            long currentTimeMillis = System.currentTimeMillis();
            // With no matching record the tip is shown. Otherwise it stays hidden while the last
            // close is recent: a hideEffectTime of 30 minutes gives 1,800,000 ms, so a close 10
            // minutes ago hides it.
            if (hasMatchCode) {
                //===effect开始
                if (item.containsKey(KEY_ACTIVITY_CLOSE_TIMESTAMP)) {
                    long closeTimestamp = item.getLongValue(KEY_ACTIVITY_CLOSE_TIMESTAMP);
                    long hideEffectTimeMillis = 1000L * 60 * marketingTips.hideEffectTime;
                    if (hideEffectTimeMillis > currentTimeMillis - closeTimestamp) {
                        return false;
                    }
                }

                // A record missing any of the four show fields hides the tip. The fields are
                // removed only from the parsed object, and nothing is written back in this method.
                if (!item.containsKey(KEY_ACTIVITY_SHOW_TIMESTAMP) || !item.containsKey(KEY_ACTIVITY_DURATION) ||
                        !item.containsKey(KEY_ACTIVITY_SHOWED_TIMES) || !item.containsKey(KEY_ACTIVITY_TOTAL_TIMES)) {
                    item.remove(KEY_ACTIVITY_SHOW_TIMESTAMP);
                    item.remove(KEY_ACTIVITY_DURATION);
                    item.remove(KEY_ACTIVITY_SHOWED_TIMES);
                    item.remove(KEY_ACTIVITY_TOTAL_TIMES);
                    return false;
                }
                //====展现开始
                long showTimestamp = item.getLongValue(KEY_ACTIVITY_SHOW_TIMESTAMP);
                // Duration is in days: 3 gives 259,200,000 ms, and once that much time has passed
                // since the first show the tip is hidden. It is also hidden once the stored shown
                // count reaches showTimes.
                long durationTimeMillis = 1000L * 60 * 60 * 24 * marketingTips.showControlModel.duration;

                //如果已过有效期
                if (durationTimeMillis <= currentTimeMillis - showTimestamp) {
                    item.remove(KEY_ACTIVITY_SHOW_TIMESTAMP);
                    item.remove(KEY_ACTIVITY_DURATION);
                    item.remove(KEY_ACTIVITY_SHOWED_TIMES);
                    item.remove(KEY_ACTIVITY_TOTAL_TIMES);
                    return false;
                }

                if (item.getIntValue(KEY_ACTIVITY_SHOWED_TIMES) >= marketingTips.showControlModel.showTimes) {
                    return false;
                }
            }
        } catch (Exception e) {

        }
        // An exception while parsing or checking is ignored and ends here, so the tip is shown.
        return true;
    }

    /**
     * showTips 展示时 记录展示信息
     * closeTips 关闭时记录关闭信息
     */
    public void recordMarketingTipsInfo(boolean showTips) {
        // Updates or creates this activity's record in the per-user list and writes the whole list
        // back under the same key.
        String key = FlightUserRecordDbManager.getUID() + "_" + KEY_MARKETING_TIPS_INFO;
        String json = FlightShareprefUtil.getIns().getString(key);
        boolean hasRecord = false;
        List<JSONObject> jsonList = new ArrayList<>();
        JSONObject item = new JSONObject();
        try {
            if (StringUtil.isNotBlank(json)) {
                jsonList = JSON.parseArray(json, JSONObject.class);
                if (!jsonList.isEmpty()) {
                    for (JSONObject itemData : jsonList) {
                        String code = itemData.getString(KEY_MARKETING_TIPS_CODE);
                        if (marketingTips.activityCode.equals(code)) {
                            item = itemData;
                            hasRecord = true;
                            break;
                        }
                    }
                }
            }

            long currentTimeMillis = System.currentTimeMillis();
            if (showTips) {
                // A missing stamp reads as 0, so the first-show stamp is set only once and the
                // duration counts from the first show. Each call adds one to the shown count.
                long showTimestamp = item.getLongValue(KEY_ACTIVITY_SHOW_TIMESTAMP);
                if (showTimestamp == 0) {
                    item.put(KEY_ACTIVITY_SHOW_TIMESTAMP, currentTimeMillis);
                }

                int showedTimes = item.getIntValue(KEY_ACTIVITY_SHOWED_TIMES);
                item.put(KEY_ACTIVITY_SHOWED_TIMES, showedTimes + 1);

                // Total times and the duration in milliseconds are stored only when the config
                // values are positive. A new record gets its code and is appended to the list
                // before saving.
                if (marketingTips.showControlModel.showTimes > 0) {
                    item.put(KEY_ACTIVITY_TOTAL_TIMES, marketingTips.showControlModel.showTimes);
                }
                if (marketingTips.showControlModel.duration > 0) {
                    long durationMillis = 1000L * 60 * 60 * 24 * marketingTips.showControlModel.duration;
                    item.put(KEY_ACTIVITY_DURATION, durationMillis);
                }

                if (!hasRecord) {
                    item.put(KEY_MARKETING_TIPS_CODE, marketingTips.activityCode);
                    jsonList.add(item);
                }
                FlightShareprefUtil.getIns().putString(key, JSON.toJSONString(jsonList));
            } else {
                // On close, the hide window in milliseconds is stored when positive, and the close
                // stamp is always set. isShowRecordMarketingTipsInfo takes the window from the
                // current config, not from this stored value.
                if (marketingTips.hideEffectTime > 0) {
                    long hideEffectTimeMilles = 1000L * 60 * marketingTips.hideEffectTime;
                    item.put(KEY_ACTIVITY_HIDE_EFFECT_TIME, hideEffectTimeMilles);
                }

                item.put(KEY_ACTIVITY_CLOSE_TIMESTAMP, currentTimeMillis);
                if (!hasRecord) {
                    item.put(KEY_MARKETING_TIPS_CODE, marketingTips.activityCode); // 补充首次使用code
                    jsonList.add(item);
                }
                FlightShareprefUtil.getIns().putString(key, JSON.toJSONString(jsonList));
            }

        } catch (Exception e) {

        }
    }

    /**
     * Builds tag_uid_code, so the same tag and code keep a separate record for each user.
     */
    public static String getActivitySPKey(String tag, String code) {
        StringBuffer key = new StringBuffer(tag);
        //tag_uid_code
        key.append("_").append(FlightUserRecordDbManager.getUID()).append("_").append(code);
        return key.toString();
    }

    /**
     * No stored record means the bubble is shown. A close within hideEffectTime minutes hides it.
     * A record without both show fields is stripped of them, saved and hidden; this includes a
     * record holding only a close stamp. An expired duration, in days, clears the show fields and
     * hides it, as does a reached show count or any exception.
     */
    public static boolean isShowActivity(String tag, String code, ChannelBubbleTypeModel channelBubbleTypeModel) {
        String key = getActivitySPKey(tag, code);
        String json = FlightShareprefUtil.getIns().getString(key);
        try {
            if (StringUtil.isNotBlank(json)) {
                long currentTimeMillis = System.currentTimeMillis();
                JSONObject item = JSON.parseObject(json);

                // 先判断隐藏效果时长是否生效
                if (item.containsKey(KEY_ACTIVITY_CLOSE_TIMESTAMP)) {
                    //===如果有隐藏记录
                    long closeTimestamp = item.getLongValue(KEY_ACTIVITY_CLOSE_TIMESTAMP);
                    long hideEffectTimeMillis = 1000L * 60 * channelBubbleTypeModel.hideEffectTime;
                    if (hideEffectTimeMillis > currentTimeMillis - closeTimestamp) {
                        return false;
                    }
                }

                if (!item.containsKey(KEY_ACTIVITY_SHOW_TIMESTAMP) || !item.containsKey(KEY_ACTIVITY_SHOWED_TIMES)) {
                    //==== 如果没有展现信息
                    item.remove(KEY_ACTIVITY_SHOW_TIMESTAMP);
                    item.remove(KEY_ACTIVITY_SHOWED_TIMES);
                    FlightShareprefUtil.getIns().putString(key, item.toJSONString());
                    return false;
                }
                //若有展现信息  则判断有效期和展现次数
                long showTimestamp = item.getLongValue(KEY_ACTIVITY_SHOW_TIMESTAMP);
                long durationTimeMillis = 1000L * 60 * 60 * 24 * channelBubbleTypeModel.showControlModel.duration;

                //如果已过有效期
                if (durationTimeMillis <= currentTimeMillis - showTimestamp) {
                    item.remove(KEY_ACTIVITY_SHOW_TIMESTAMP);
                    item.remove(KEY_ACTIVITY_SHOWED_TIMES);
                    FlightShareprefUtil.getIns().putString(key, item.toJSONString());
                    return false;
                }

                int showTimes = item.getIntValue(KEY_ACTIVITY_SHOWED_TIMES);
                if (showTimes >= channelBubbleTypeModel.showControlModel.showTimes) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing unless hideEffectTime is positive. The record keeps only the close stamp;
     * isShowActivity takes the window length from the model it is given.
     */
    public static void saveActivityInfoForClose(String tag, String code, long hideEffectTime) {
        if (hideEffectTime > 0) {
            String key = getActivitySPKey(tag, code);
            String json = FlightShareprefUtil.getIns().getString(key);
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject item = new JSONObject();
            try {
                if (StringUtil.isNotBlank(json)) {
                    item = JSON.parseObject(json);
                    item.put(KEY_ACTIVITY_CLOSE_TIMESTAMP, currentTimeMillis);
                } else {
                    item.put(KEY_ACTIVITY_CLOSE_TIMESTAMP, currentTimeMillis);
                }
                FlightShareprefUtil.getIns().putString(key, item.toJSONString());
            } catch (Exception e) {

            }
        }

    }

    /**
     * The first show sets the stamp and a count of 1, and later shows only add one. The duration
     * checked in isShowActivity therefore runs from the first show until that method clears the
     * show fields.
     */
    public static void saveActivityInfoForShow(String tag, String code) {
        String key = getActivitySPKey(tag, code);
        String json = FlightShareprefUtil.getIns().getString(key);
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject item = new JSONObject();
        try {
            if (StringUtil.isNotBlank(json)) {
                item = JSON.parseObject(json);

                if (item.containsKey(KEY_ACTIVITY_SHOW_TIMESTAMP) && item.containsKey(KEY_ACTIVITY_SHOWED_TIMES)) {
                    //==== 已有展现信息 次数加一
                    item.put(KEY_ACTIVITY_SHOWED_TIMES, item.getIntValue(KEY_ACTIVITY_SHOWED_TIMES) + 1);
                } else {
                    item.put(KEY_ACTIVITY_SHOW_TIMESTAMP, currentTimeMillis);
                    item.put(KEY_ACTIVITY_SHOWED_TIMES, 1);
                }
                FlightShareprefUtil.getIns().putString(key, item.toJSONString());
            } else {
                item.put(KEY_ACTIVITY_SHOW_TIMESTAMP, currentTimeMillis);
                item.put(KEY_ACTIVITY_SHOWED_TIMES, 1);
                FlightShareprefUtil.getIns().putString(key, item.toJSONString());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds and logs the trace on a background thread and reads the fields only when it runs, so
     * values changed after the call may be the ones logged.
     */
    public void logTraceForTripInfo(final String tag) {
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("tag",tag);
                object.put("tripType", tripType.getValue());
                if (tripType == TripTypeEnum.MT) {
                    JSONArray jsonArray = new JSONArray();
                    for (MulityFlightSegmentViewModel item : segmentList) {
                        jsonArray.add(item);
                    }
                    object.put("segmentList", jsonArray.toString());
                } else {
                    object.put("departCity", departCity);
                    object.put("arriveCity", arriveCity);
                    object.put("departDate", departDate);
                    object.put("returnDate", returnDate);
                }
                FlightActionLogUtil.logDevTrace("o_flight_initIntlFlightData", object);
            }
        });
    }

    /**
     * Lowest-price interface methods. The getters return the fields themselves without copying.
     */
    @Override
    public ArrayList<FlightIntlAndInlandLowestPriceModel> getLowestPriceList() {
        return mIntlAndInlandLowestPricelist;
    }

    @Override
    public void setCalendarToast(String toast) {
        this.mCalendarToast = toast;
    }

    @Override
    public void setLowestPriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> list) {
        // A non-null list replaces the field, so the caller's list becomes the bean's own. Null
        // empties the current list in place instead of storing null.
        if (list != null)
            this.mIntlAndInlandLowestPricelist = list;
        else {
            this.mIntlAndInlandLowestPricelist.clear();
        }
    }

    @Override
    public boolean isIncludeTax() {
        return isIncludeTax;
    }

    @Override
    public int getAdultPriceCount() {
        return mAdultPriceCount;
    }

    @Override
    public void setAdultPriceCount(int priceCount) {
        mAdultPriceCount = priceCount;
    }

    @Override
    public int getChildPriceCount() {
        return mChildPriceCount;
    }

    @Override
    public void setChildPriceCount(int priceCount) {
        mChildPriceCount = priceCount;
    }

    @Override
    public int getBabyPriceCount() {
        return mBabyPriceCount;
    }

    @Override
    public void setBabyPriceCount(int priceCount) {
        mBabyPriceCount = priceCount;
    }

}
