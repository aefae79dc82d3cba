/*
 * Decides, while the user edits a flight search form, whether to fire a list search ahead of the
 * real one, and keeps the responses for reuse. User actions are recorded as single-letter keys. On
 * each trigger the route is classified as domestic or international. A pattern is then chosen
 * either by a logistic-regression score over recent actions, persisted daily counters and user
 * data, or by matching the action sequence against configured patterns. A hit sends a domestic or
 * international list request whose result goes into a per-type cache keyed by an MD5 of the search
 * parameters, trimmed to a configured size and pruned by age. getPreSearchResult later looks
 * results up with the same key, and initVariables must run first because it loads the switches,
 * patterns, model weights and A/B flag that every other path reads.
 */
package ctrip.android.flight.view.common.util.presearch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.common.FlightPreSearchResultModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.inland.FlightInquireSender;
import ctrip.android.flight.sender.intl.IntFlightListGoSender;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.business.enumclass.IEnum;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightPreSearchManager {

    //页面停留关键字
    public static final String KEY_CURRENT_DAY_STR = "KEY_CURRENT_DAY_STR";
    /**
     * Shared-preference keys for the current day string, the day's total search count and, per
     * action kind, how often that action was the last one before a search; read as counter
     * features and zeroed together when the day changes.
     */
    public static final String KEY_CURRENT_DAY_SEARCH_COUNT = "KEY_CURRENT_DAY_SEARCH_COUNT";
    public static final String KEY_SINGLE_TAB_LAST_COUNT = "KEY_SINGLE_TAB_LAST_COUNT";
    public static final String KEY_RETURN_TAB_LAST_COUNT = "KEY_RETURN_TAB_LAST_COUNT";
    public static final String KEY_SWITCH_CITY_LAST_COUNT = "KEY_SWITCH_CITY_LAST_COUNT";
    public static final String KEY_DEPART_CITY_LAST_COUNT = "KEY_DEPART_CITY_LAST_COUNT";
    public static final String KEY_ARRIVE_CITY_LAST_COUNT = "KEY_ARRIVE_CITY_LAST_COUNT";
    public static final String KEY_DEPART_DATE_LAST_COUNT = "KEY_DEPART_DATE_LAST_COUNT";
    public static final String KEY_RETURN_DATE_LAST_COUNT = "KEY_RETURN_DATE_LAST_COUNT";

    //用户事件节点，代码节点，字符串记录
    /*
        回程切到单程页签：A
        单程切回程/回程页签：B
        交换出发到达地：C
        选择出发城市：D
        选择到达城市：E
        选择出发日期：F
        选择返程日期：G
    */
    public static final String ACTION_FLIGHT_PRESEARCH_SINGLE_TAB = "c_presearch_single_tab";
    /**
     * Each action kind has a logged event name and a single-letter key; only the letters are
     * stored in the action list, and invertActionKeytoValue maps them back to event names for
     * logging.
     */
    public static final String ACTION_FLIGHT_PRESEARCH_SINGLE_TAB_KEY = "A";
    public static final String ACTION_FLIGHT_PRESEARCH_RETURN_TAB = "c_presearch_return_tab";
    public static final String ACTION_FLIGHT_PRESEARCH_RETURN_TAB_KEY = "B";
    public static final String ACTION_FLIGHT_PRESEARCH_SWITCH_CITY = "c_presearch_switch_city";
    public static final String ACTION_FLIGHT_PRESEARCH_SWITCH_CITY_KEY = "C";
    public static final String ACTION_FLIGHT_PRESEARCH_DEPART_CITY = "c_presearch_depart_city";
    public static final String ACTION_FLIGHT_PRESEARCH_DEPART_CITY_KEY = "D";
    public static final String ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY = "c_presearch_arrive_city";
    public static final String ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY_KEY = "E";
    public static final String ACTION_FLIGHT_PRESEARCH_DEPART_DATE = "c_presearch_single_date";
    public static final String ACTION_FLIGHT_PRESEARCH_DEPART_DATE_KEY = "F";
    public static final String ACTION_FLIGHT_PRESEARCH_RETURN_DATE = "c_presearch_round_date";
    public static final String ACTION_FLIGHT_PRESEARCH_RETURN_DATE_KEY = "G";

    /**
     * One-hot codes with seven slots in the order A to G; buildActionFeatures appends one of these
     * per recent action, so adding a slot changes the feature length that must equal the
     * configured coefficient count.
     */
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_SINGLE_TAB_CODE =
            Arrays.asList(1d, 0d, 0d, 0d, 0d, 0d, 0d);
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_RETURN_TAB_CODE =
            Arrays.asList(0d, 1d, 0d, 0d, 0d, 0d, 0d);
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_SWITCH_CITY_CODE =
            Arrays.asList(0d, 0d, 1d, 0d, 0d, 0d, 0d);
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_DEPART_CITY_CODE =
            Arrays.asList(0d, 0d, 0d, 1d, 0d, 0d, 0d);
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY_CODE =
            Arrays.asList(0d, 0d, 0d, 0d, 1d, 0d, 0d);
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_DEPART_DATE_CODE =
            Arrays.asList(0d, 0d, 0d, 0d, 0d, 1d, 0d);
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_RETURN_DATE_CODE =
            Arrays.asList(0d, 0d, 0d, 0d, 0d, 0d, 1d);
    /**
     * All-zero code used for the "0" padding entries that getRecentActions puts in front of short
     * action lists, so each padded slot still adds seven values.
     */
    public static final List<Double> ACTION_FLIGHT_PRESEARCH_DEFAULT_CODE =
            Arrays.asList(0d, 0d, 0d, 0d, 0d, 0d, 0d);
    /**
     * Values returned by classifySearchType and passed around as domesticORintl; any other value
     * makes the send, lookup and clear paths do nothing.
     */
    public static final int DOMESTIC = 1;
    public static final int INTL = 2;

    /**
     * Static, so they are shared by every instance and overwritten by whichever instance loads
     * config last; in milliseconds, defaulting to two minutes (2 * 60 * 1000 = 120000), and
     * compared in removeExpiredResults against System.currentTimeMillis().
     */
    public static long intlPreSearchExpiredTime = 2 * 60 * 1000;
    public static long domesticPreSearchExpiredTime = 2 * 60 * 1000;

    //用户页面行为 搜索页生命周期内
    private ArrayList<String> actionList = new ArrayList<String>();


    //userData特征
    private List<Double> userDataFeatures = new ArrayList<>();
    //二级预搜索使用的参数特征
    private List<Double> coefficients = new ArrayList<>();
    //二级预搜索 逻辑回归截距
    private double intercept = -0.13429851;
    //二级预搜索 Pr的阈值
    private double threshold = 0.45;

    //Binding中配置信息
    private int intlMaxCount = 3;
    /**
     * Cache size caps; trimResultCache evicts so that a cache holds at most this many entries
     * after an insert, and a value of 0 or less disables trimming.
     */
    private int domesticMaxCount = 3;
    /**
     * Both switches start false, so nothing is sent until loadIntlConfig or loadDomesticConfig
     * turns them on; domestic also needs abTestVersionB.
     */
    private boolean intlSwitch = false;
    private boolean domesticSwitch = false;
    /**
     * Enables the regression-model path in sendPreSearchService; set only by
     * loadSecondLevelConfig.
     */
    private boolean secondLevelSwitch = false;
    /**
     * Configured action patterns such as "D-F", letters joined by '-', tried in list order by
     * matchPattern.
     */
    private ArrayList<String> intlPatterns = new ArrayList<String>();
    private ArrayList<String> domesticPatterns = new ArrayList<String>();

    /**
     * Keyed by the MD5 of buildSearchKey; entries are added only by the send methods and removed
     * by clearResult, removeExpiredResults and trimResultCache.
     */
    private HashMap<String, FlightPreSearchResultModel> intlResultCache = new HashMap<String, FlightPreSearchResultModel>();
    private HashMap<String, FlightPreSearchResultModel> domesticResultCache = new HashMap<String, FlightPreSearchResultModel>();


    //AB信息
    private boolean abTestVersionB = false;
    /**
     * PART_MATCH until config says otherwise; set to NULL when the config table is empty, which
     * makes matchPattern return no pattern.
     */
    private PreSearchMatchMode intlMatchMode = PreSearchMatchMode.PART_MATCH;
    private PreSearchMatchMode domesticMatchMode = PreSearchMatchMode.PART_MATCH;

    /**
     * 初始化变量
     */
    public void initVariables() {
        // Must run before sendPreSearchService or getPreSearchResult: until these loaders run,
        // both switches are false and both enabled checks fail. resetDailyCounters then zeroes the
        // persisted counters if the stored day differs from today.
        loadIntlConfig();
        loadDomesticConfig();
        loadAbTestVersion();
        loadSecondLevelConfig();
        resetDailyCounters();
    }

    /**
     * 记录用户行为
     *
     * @param key
     */
    public void recordPreSearchAction(String key) {
        // Appends without deduplication, so repeated actions count separately in both pattern
        // matching and model features; the list lives until clear().
        actionList.add(key);
    }


    /**
     * 清理用户行为和过期结果
     */
    public void clear() {
        // Only expired results are dropped; unexpired cached results stay available to
        // getPreSearchResult after the action list is emptied.
        actionList.clear();
        removeExpiredResults(domesticResultCache, domesticPreSearchExpiredTime);
        removeExpiredResults(intlResultCache, intlPreSearchExpiredTime);
    }

    /**
     * 清理单条预搜索结果
     *
     * @param preSearchResultModel
     * @param domesticORintl
     */
    public void clearResult(FlightPreSearchResultModel preSearchResultModel, int domesticORintl) {
        if (preSearchResultModel == null) {
            return;
        }

        if (DOMESTIC == domesticORintl && domesticResultCache.size() > 0) {
            // values() is a view of the map, so removing from it deletes the first mapping whose
            // value equals the model without needing its key; a domesticORintl outside 1 and 2
            // removes nothing.
            Collection<FlightPreSearchResultModel> resultModels = domesticResultCache.values();
            resultModels.remove(preSearchResultModel);
        } else if (INTL == domesticORintl && intlResultCache.size() > 0) {
            Collection<FlightPreSearchResultModel> resultModels = intlResultCache.values();
            resultModels.remove(preSearchResultModel);
        }
    }


    /**
     * 发送预搜索请求
     *
     * @param fragment
     * @param flightInquireCacheBean
     */
    public void sendPreSearchService(FlightInquireFragmentV2 fragment, FlightInquireCacheBean flightInquireCacheBean) {
        // Unset and multi-city trip types are never pre-searched.
        if (flightInquireCacheBean.tripType == TripTypeEnum.NULL || flightInquireCacheBean.tripType == TripTypeEnum.MT) {
            //行程类型为空或多程时不发送
            return;
        }

        // An unsupported route gives -1, which fails both branches of the next check and returns
        // early.
        int domesticORintl = classifySearchType(flightInquireCacheBean);

        if (!((DOMESTIC == domesticORintl && isDomesticPreSearchEnabled()) ||
                (INTL == domesticORintl && isIntlPreSearchEnabled()))) {
            return;
        }

        String pattern = "";
        String preSearchPatten = "";
        boolean isUserModel = true;
        // When the regression model fires, the whole action sequence becomes the pattern and
        // isUserModel stays true; otherwise the configured patterns are tried and the configured
        // match mode is reported instead.
        if (secondLevelSwitch) {
            preSearchPatten = predictSecondLevelPattern();
        }

        if (StringUtil.emptyOrNull(preSearchPatten)) {
            isUserModel = false;
            pattern = matchPattern(domesticORintl);
        } else {
            pattern = preSearchPatten;
        }

        // An empty pattern means neither path hit, so no request is sent and no hit is logged.
        if (!StringUtil.emptyOrNull(pattern)) {
            dispatchPreSearch(fragment, flightInquireCacheBean, domesticORintl, pattern, isUserModel);
        }

    }

    /**
     * 获取预搜索的结果
     *
     * @param flightInquireCacheBean
     * @return
     */
    public FlightPreSearchResultModel getPreSearchResult(FlightInquireCacheBean flightInquireCacheBean, int domesticORintl) {

        FlightPreSearchResultModel resultModel = null;

        if (flightInquireCacheBean.tripType == TripTypeEnum.MT) {
            //不支持
            return null;
        }

        // A domesticORintl other than 1 or 2 passes this check but matches neither branch below,
        // so null is returned.
        if ((DOMESTIC == domesticORintl && !isDomesticPreSearchEnabled()) ||
                (INTL == domesticORintl && !isIntlPreSearchEnabled())) {
            //预搜索开关关闭
            return null;
        }

        if (DOMESTIC == domesticORintl) {
            // Expired entries are pruned before lookup so a stale result is not returned; the key
            // is built exactly as dispatchPreSearch builds it, otherwise lookups would miss.
            removeExpiredResults(domesticResultCache, domesticPreSearchExpiredTime);
            String key = FlightCommonUtil.getMD5(buildSearchKey(flightInquireCacheBean, DOMESTIC));
            resultModel = domesticResultCache.get(key);

        } else if (INTL == domesticORintl) {
            removeExpiredResults(intlResultCache, intlPreSearchExpiredTime);
            String key = FlightCommonUtil.getMD5(buildSearchKey(flightInquireCacheBean, INTL));
            resultModel = intlResultCache.get(key);
        }


        return resultModel;
    }


    /**
     * 获取用户行为序列字符串
     *
     * @return
     */
    public String getPreSearchActionListStr() {
        // Joins actions with '-', e.g. [D, F, B] gives "D-F-B" and an empty list gives "";
        // ALL_MATCH patterns are compared against this same format.
        String res = "";
        int size = actionList.size();
        if (size > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                stringBuffer.append(actionList.get(i));
                if (i < size - 1) {
                    stringBuffer.append("-");
                }
            }

            res = stringBuffer.toString();
        }

        return res;
    }

    /**
     * 保存用户使用情况
     */
    public void saveUserDaySearchBehavior() {

        Calendar currentCalendar = DateUtil.getCurrentCalendar();
        // Format code 6 gives the day string stored under KEY_CURRENT_DAY_STR; an empty result
        // skips the day update but counting below still happens.
        String currentDayStr = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);

        if (!StringUtil.emptyOrNull(currentDayStr)) {
            String recordCurrentDayStr = FlightShareprefUtil.getIns().getString(KEY_CURRENT_DAY_STR);
            // Only the stored day is written here; the counters are zeroed only in
            // resetDailyCounters, which compares today against this stored value.
            if (!currentDayStr.equals(recordCurrentDayStr)) {
                //新的一天
                FlightShareprefUtil.getIns().putString(KEY_CURRENT_DAY_STR, currentDayStr);
            }
        }

        //针对上一次用户行为进行累加
        String lastAction = getLastAction();
        // Only the final action before the search is counted, e.g. actions [D, F] increment
        // KEY_DEPART_DATE_LAST_COUNT alone; with no actions no per-action counter changes.
        if (!StringUtil.emptyOrNull(lastAction)) {
            if (ACTION_FLIGHT_PRESEARCH_SINGLE_TAB_KEY.equals(lastAction)) {
                int count = FlightShareprefUtil.getIns().getInt(KEY_SINGLE_TAB_LAST_COUNT);
                FlightShareprefUtil.getIns().putInt(KEY_SINGLE_TAB_LAST_COUNT, count + 1);
            } else if (ACTION_FLIGHT_PRESEARCH_RETURN_TAB_KEY.equals(lastAction)) {
                int count = FlightShareprefUtil.getIns().getInt(KEY_RETURN_TAB_LAST_COUNT);
                FlightShareprefUtil.getIns().putInt(KEY_RETURN_TAB_LAST_COUNT, count + 1);
            } else if (ACTION_FLIGHT_PRESEARCH_SWITCH_CITY_KEY.equals(lastAction)) {
                int count = FlightShareprefUtil.getIns().getInt(KEY_SWITCH_CITY_LAST_COUNT);
                FlightShareprefUtil.getIns().putInt(KEY_SWITCH_CITY_LAST_COUNT, count + 1);
            } else if (ACTION_FLIGHT_PRESEARCH_DEPART_CITY_KEY.equals(lastAction)) {
                int count = FlightShareprefUtil.getIns().getInt(KEY_DEPART_CITY_LAST_COUNT);
                FlightShareprefUtil.getIns().putInt(KEY_DEPART_CITY_LAST_COUNT, count + 1);
            } else if (ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY_KEY.equals(lastAction)) {
                int count = FlightShareprefUtil.getIns().getInt(KEY_ARRIVE_CITY_LAST_COUNT);
                FlightShareprefUtil.getIns().putInt(KEY_ARRIVE_CITY_LAST_COUNT, count + 1);
            } else if (ACTION_FLIGHT_PRESEARCH_DEPART_DATE_KEY.equals(lastAction)) {
                int count = FlightShareprefUtil.getIns().getInt(KEY_DEPART_DATE_LAST_COUNT);
                FlightShareprefUtil.getIns().putInt(KEY_DEPART_DATE_LAST_COUNT, count + 1);
            } else if (ACTION_FLIGHT_PRESEARCH_RETURN_DATE_KEY.equals(lastAction)) {
                int count = FlightShareprefUtil.getIns().getInt(KEY_RETURN_DATE_LAST_COUNT);
                FlightShareprefUtil.getIns().putInt(KEY_RETURN_DATE_LAST_COUNT, count + 1);
            }
        }

        //总的搜索次数
        int count = FlightShareprefUtil.getIns().getInt(KEY_CURRENT_DAY_SEARCH_COUNT);
        // The day total grows on every call, even when the action list is empty.
        FlightShareprefUtil.getIns().putInt(KEY_CURRENT_DAY_SEARCH_COUNT, count + 1);
    }

    /**
     * 获取国际预搜索命中模式
     *
     * @return
     */
    public int getIntlPreSearchMatchModel() {
        // Returns the IEnum value: 0 for NULL, 1 for PART_MATCH, 2 for ALL_MATCH.
        return intlMatchMode.getValue();
    }

    /**
     * 获取国内预搜索命中模式
     *
     * @return
     */
    public int getDomesticPreSearchMatchModel() {
        return domesticMatchMode.getValue();
    }

    /**
     * 将用户行为指标由Key变为value
     *
     * @param baseKeys
     * @return
     */
    public String invertActionKeytoValue(String baseKeys) {
        // Each single-letter key is replaced by regex in turn; the replacement names contain no
        // uppercase A to G, so later passes never rewrite earlier output. E.g. "D-F" becomes
        // "c_presearch_depart_city-c_presearch_single_date"; null or empty input gives "".
        if (StringUtil.emptyOrNull(baseKeys)) {
            return "";
        } else {
            return baseKeys.replaceAll(ACTION_FLIGHT_PRESEARCH_SINGLE_TAB_KEY, ACTION_FLIGHT_PRESEARCH_SINGLE_TAB)
                    .replaceAll(ACTION_FLIGHT_PRESEARCH_RETURN_TAB_KEY, ACTION_FLIGHT_PRESEARCH_RETURN_TAB)
                    .replaceAll(ACTION_FLIGHT_PRESEARCH_SWITCH_CITY_KEY, ACTION_FLIGHT_PRESEARCH_SWITCH_CITY)
                    .replaceAll(ACTION_FLIGHT_PRESEARCH_DEPART_CITY_KEY, ACTION_FLIGHT_PRESEARCH_DEPART_CITY)
                    .replaceAll(ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY_KEY, ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY)
                    .replaceAll(ACTION_FLIGHT_PRESEARCH_DEPART_DATE_KEY, ACTION_FLIGHT_PRESEARCH_DEPART_DATE)
                    .replaceAll(ACTION_FLIGHT_PRESEARCH_RETURN_DATE_KEY, ACTION_FLIGHT_PRESEARCH_RETURN_DATE);
        }
    }

    //**************************************私有api***************************************//
    //加载所需数据
    //国际预搜索信息
    private void loadIntlConfig() {
        // Reads the JSON from the static-data table; only PatternConfigs entries with PatternType
        // 2 apply here (domestic uses 1), and a later matching entry overwrites an earlier one.
        String tableStr = IncrementDBUtil.getTableFlightStaticDataByKey("IntlPresearchConfig");
        if (!StringUtil.emptyOrNull(tableStr)) {
            // A parse failure stops loading at that point: fields already assigned keep their new
            // values and the rest keep their previous ones.
            try {
                JSONObject object = JSONObject.parseObject(tableStr);
                JSONArray patternConfigs = object.getJSONArray("PatternConfigs");
                JSONArray configjson = null;
                JSONObject bindingjson = null;
                for (int i = 0; i < patternConfigs.size(); i++) {
                    bindingjson = (com.alibaba.fastjson.JSONObject) patternConfigs.get(i);
                    if (2 == bindingjson.getIntValue("PatternType")) {
                        configjson = bindingjson.getJSONArray("Patterns");
                        // Cleared before refilling so a reload does not duplicate patterns.
                        intlPatterns.clear();
                        for (int j = 0; j < configjson.size(); j++) {
                            intlPatterns.add(configjson.getString(j));
                        }

                        // fastjson's getIntValue and getBooleanValue return 0 and false for absent
                        // keys, so a missing ExpiredTime, MaxCount or Switch gives a zero expiry
                        // window, no trimming, or a disabled feature.
                        intlPreSearchExpiredTime = bindingjson.getIntValue("ExpiredTime");
                        intlMaxCount = bindingjson.getIntValue("MaxCount");
                        intlSwitch = bindingjson.getBooleanValue("Switch");
                        int mode = bindingjson.getIntValue("MatchMode");
                        // MatchMode values other than 1 or 2 leave the previous mode in place.
                        if (1 == mode) {
                            intlMatchMode = PreSearchMatchMode.PART_MATCH;
                        } else if (2 == mode) {
                            intlMatchMode = PreSearchMatchMode.ALL_MATCH;
                        }
                    }

                }
            } catch (Exception e) {
                //转化失败
            }

        } else {
            //统一数据为空
            intlMatchMode = PreSearchMatchMode.NULL;
        }

        // The raw config string, possibly empty, is logged whatever the parse outcome, with
        // isInland 0 for international.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("PreSearchConfig", tableStr);
        logMap.put("isInland", 0);
        CtripActionLogUtil.logCode("c_presearch_config", logMap);
    }

    //国内预搜索信息
    private void loadDomesticConfig() {
        // Same flow as loadIntlConfig but for PatternType 1 entries, the domestic fields and
        // isInland 1.
        String tableStr = IncrementDBUtil.getTableFlightStaticDataByKey("DomesticPresearchConfig");
        if (!StringUtil.emptyOrNull(tableStr)) {
            try {
                JSONObject object = JSONObject.parseObject(tableStr);
                JSONArray patternConfigs = object.getJSONArray("PatternConfigs");
                JSONArray configjson = null;
                JSONObject bindingjson = null;
                for (int i = 0; i < patternConfigs.size(); i++) {
                    bindingjson = (com.alibaba.fastjson.JSONObject) patternConfigs.get(i);
                    if (1 == bindingjson.getIntValue("PatternType")) {
                        configjson = bindingjson.getJSONArray("Patterns");
                        domesticPatterns.clear();
                        for (int j = 0; j < configjson.size(); j++) {
                            domesticPatterns.add(configjson.getString(j));
                        }

                        domesticPreSearchExpiredTime = bindingjson.getIntValue("ExpiredTime");
                        domesticMaxCount = bindingjson.getIntValue("MaxCount");
                        domesticSwitch = bindingjson.getBooleanValue("Switch");
                        int mode = bindingjson.getIntValue("MatchMode");
                        if (1 == mode) {
                            domesticMatchMode = PreSearchMatchMode.PART_MATCH;
                        } else if (2 == mode) {
                            domesticMatchMode = PreSearchMatchMode.ALL_MATCH;
                        }
                    }

                }
            } catch (Exception e) {
                //转化失败
            }

        } else {
            // An empty table sets the mode to NULL, so matchPattern returns no pattern; the
            // domestic switch keeps its previous value.
            domesticMatchMode = PreSearchMatchMode.NULL;
        }

        Map<String, Object> logMap = new HashMap<>();
        logMap.put("PreSearchConfig", tableStr);
        logMap.put("isInland", 1);
        CtripActionLogUtil.logCode("c_presearch_config", logMap);
    }

    //二级预搜索数据
    private void loadSecondLevelConfig() {
        // Both entries are read, but only the factor entry gates loading; the user data is parsed
        // first inside the same try, so if that fails the coefficients, intercept, threshold and
        // switch are not loaded.
        String userData = IncrementDBUtil.getTableFlightStaticDataByKey("Presearch2nd_UserData");
        String config = IncrementDBUtil.getTableFlightStaticDataByKey("Presearch2nd_Factor");
        if (!StringUtil.emptyOrNull(config)) {
            try {
                JSONObject jsonObject = JSONObject.parseObject(userData);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // These values go last in the model's feature vector, and their count is part of
                // the length that must equal the coefficient count.
                userDataFeatures.clear();
                for (int i = 0; i < dataArray.size(); i++) {
                    userDataFeatures.add(dataArray.getDoubleValue(i));
                }

                JSONObject configjson = JSONObject.parseObject(config);
                JSONArray coefficientArray = configjson.getJSONArray("Coef");
                coefficients.clear();
                for (int i = 0; i < coefficientArray.size(); i++) {
                    coefficients.add(coefficientArray.getDoubleValue(i));
                }

                // getDoubleValue gives 0 for absent keys, which would replace the built-in
                // intercept and threshold.
                intercept = configjson.getDoubleValue("Intercept");
                threshold = configjson.getDoubleValue("Threshold");
                secondLevelSwitch = configjson.getBooleanValue("Switch");
            } catch (Exception e) {
                //转化失败
            }
        }
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("user_data", userData);
        logMap.put("factor", config);
        CtripActionLogUtil.logCode("c_presearch2nd_config", logMap);
    }

    //预搜索AB信息
    private void loadAbTestVersion() {
        // Version B (compared case-insensitively) enables domestic pre-search through
        // isDomesticPreSearchEnabled; international ignores this flag.
        boolean isContentB = FlightABTestUtilLocal.getInlandPreSearchVersionNo().equalsIgnoreCase("B");
        if (isContentB) {
            abTestVersionB = true;
        } else {
            abTestVersionB = false;
        }

        Map<String, Object> logMap = new HashMap<>();
        logMap.put("ABTestType", FlightABTestUtilLocal.getInlandPreSearchVersionNo());
        logMap.put("isInland", 1);
        CtripActionLogUtil.logCode("c_presearch_abtest", logMap);

    }


    // 国际预搜索开关
    private boolean isIntlPreSearchEnabled() {
        return intlSwitch;
    }

    //国内预搜索开关
    private boolean isDomesticPreSearchEnabled() {
        // Domestic needs both the config switch and A/B version B.
        return domesticSwitch && abTestVersionB;
    }

    //发送国际预搜索
    private void sendIntlPreSearch(String key, FlightInquireFragmentV2 fragment, FlightInquireCacheBean flightInquireCacheBean, String pattern, boolean isUserModel) {
        // The fragment fills the new list bean with the current form's international search data
        // before the pre-search markers are set on it.
        IntFlightListBaseCacheBean intFlightListBaseCacheBean = new IntFlightListBaseCacheBean();
        fragment.setIntlListData(intFlightListBaseCacheBean, flightInquireCacheBean.tripType.getValue(),
                false, false);

        intFlightListBaseCacheBean.preSearchViewModel.isPreSearchService = true;
        intFlightListBaseCacheBean.preSearchViewModel.preSearchPattern = pattern;
        // USER_MODEL_MATCH (3) marks requests triggered by the regression model; otherwise the
        // configured international mode is sent.
        intFlightListBaseCacheBean.preSearchViewModel.preSearchMatchMode = isUserModel ? PreSearchMatchMode.USER_MODEL_MATCH.getValue() : getIntlPreSearchMatchModel();

        FlightPreSearchResultModel resultModel = new FlightPreSearchResultModel();
        // removeExpiredResults skips any entry whose resultExpiredTime is 0 or less, so such an
        // entry can only leave the cache through trimming or clearResult.
        resultModel.resultExpiredTime = 0;
        // A fresh transaction id is put into the request head before the send.
        String intTransactionId = GUIDGenerator.generate();
        FlightUtil.resetTransactionIdInRequestHead(intTransactionId);
        try {

            resultModel.senderResultModel = IntFlightListGoSender.getInstance().sendIntlFlightPreSearchGoTrip(intFlightListBaseCacheBean,
                    FlightIntlOperateSource.MainPage.getValue(), "", "", resultModel);
            resultModel.intlListCacheBean = intFlightListBaseCacheBean;

            // An empty key skips caching, so the response could not be looked up later; trimming
            // runs before the put so the cache ends with at most intlMaxCount entries.
            if (!StringUtil.emptyOrNull(key)) {
                trimResultCache(intlResultCache, intlMaxCount);
                intlResultCache.put(key, resultModel);
            }
        } catch (Exception e) {
            // On failure the error is logged and nothing is cached, so a later dispatch with the
            // same key sends again.
            FlightLogUtil.logException("rnPreSearchSendException", e);
        }

    }


    //发送国内预搜索
    private void sendDomesticPreSearch(String key, FlightInquireFragmentV2 fragment, FlightInquireCacheBean flightInquireCacheBean, String pattern, boolean isUserModel) {
        FlightListGoCacheBean listGoCacheBean = new FlightListGoCacheBean();
        listGoCacheBean.gUID = flightInquireCacheBean.gUID;
        // The form bean's action trace is overwritten with the fragment's exit trace before the
        // request is built from it.
        flightInquireCacheBean.actionTraceModel.actionTrace = fragment.getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
        listGoCacheBean.preSearchViewModel.isPreSearchService = true;
        listGoCacheBean.preSearchViewModel.preSearchPattern = pattern;
        // Domestic requests also carry the '-'-joined action sequence.
        listGoCacheBean.preSearchViewModel.preSearchActionListStr = getPreSearchActionListStr();
        listGoCacheBean.preSearchViewModel.preSearchMatchMode = isUserModel ? PreSearchMatchMode.USER_MODEL_MATCH.getValue() : getDomesticPreSearchMatchModel();

        FlightPreSearchResultModel resultModel = new FlightPreSearchResultModel();
        resultModel.inlandListCacehBean = listGoCacheBean;
        SenderResultModel res = FlightInquireSender.getInstance().sendFlightSearchGoTrip(flightInquireCacheBean, listGoCacheBean, resultModel);
        // Only a non-null sender result is cached; otherwise the same key is sent again on the
        // next dispatch.
        if (res != null) {
            resultModel.senderResultModel = res;
            if (!StringUtil.emptyOrNull(key)) {
                trimResultCache(domesticResultCache, domesticMaxCount);
                domesticResultCache.put(key, resultModel);
            }
        }
    }


    //日志埋点
    private void logHit(FlightInquireCacheBean flightInquireCacheBean, int domesticORintl, String pattern, boolean isUserModel) {
        Map<String, Object> logMap = new HashMap<>();
        // hit_path is the chosen pattern and full_path the whole action sequence, both mapped from
        // keys to event names.
        logMap.put("hit_path", invertActionKeytoValue(pattern));
        if (INTL == domesticORintl) {
            logMap.put("match_mode", isUserModel ? PreSearchMatchMode.USER_MODEL_MATCH.getValue() : getIntlPreSearchMatchModel());
            logMap.put("isInland", 0);
        } else if (DOMESTIC == domesticORintl) {
            logMap.put("match_mode", isUserModel ? PreSearchMatchMode.USER_MODEL_MATCH.getValue() : getDomesticPreSearchMatchModel());
            logMap.put("isInland", 1);
        }

        logMap.put("full_path", invertActionKeytoValue(getPreSearchActionListStr()));
        // City codes fall back to empty strings when the city or its model is null.
        logMap.put("depart_citycode", flightInquireCacheBean.departCity != null && flightInquireCacheBean.departCity.cityModel != null ?
                flightInquireCacheBean.departCity.cityModel.cityCode : "");
        logMap.put("arrive_citycode", flightInquireCacheBean.arriveCity != null && flightInquireCacheBean.arriveCity.cityModel != null ?
                flightInquireCacheBean.arriveCity.cityModel.cityCode : "");
        logMap.put("depart_date", DateUtil.CalendarStrBySimpleDateFormat(flightInquireCacheBean.departDate, 7));
        // Return date is blank for one-way trips; format code 7 is used for both dates.
        logMap.put("return_date", flightInquireCacheBean.tripType == TripTypeEnum.OW ? "" : DateUtil.CalendarStrBySimpleDateFormat(flightInquireCacheBean.returnDate, 7));
        CtripActionLogUtil.logCode("c_presearch_hit", logMap);
    }

    //发送预搜索请求
    private void dispatchPreSearch(FlightInquireFragmentV2 fragment, FlightInquireCacheBean flightInquireCacheBean, int domesticORintl, String pattern, boolean isUserModel) {

        // The key is built before branching; for a key already cached and unexpired no request is
        // sent.
        String key = FlightCommonUtil.getMD5(buildSearchKey(flightInquireCacheBean, domesticORintl));
        if (INTL == domesticORintl) {
            removeExpiredResults(intlResultCache, intlPreSearchExpiredTime);
            if (!intlResultCache.containsKey(key)) {
                sendIntlPreSearch(key, fragment, flightInquireCacheBean, pattern, isUserModel);
            }
        } else if (DOMESTIC == domesticORintl) {
            removeExpiredResults(domesticResultCache, domesticPreSearchExpiredTime);
            if (!domesticResultCache.containsKey(key)) {
                sendDomesticPreSearch(key, fragment, flightInquireCacheBean, pattern, isUserModel);
            }
        }

        // Logged for every dispatched pattern, whether a request went out or the cache already
        // held the key.
        logHit(flightInquireCacheBean, domesticORintl, pattern, isUserModel);
    }

    //匹配已知用户操作命中模式
    private String matchPattern(int domesticORintl) {
        String hitPattern = "";

        if ((DOMESTIC == domesticORintl) || (INTL == domesticORintl)) {
            ArrayList<String> patternList = null;
            PreSearchMatchMode matchMode = PreSearchMatchMode.NULL;
            if (DOMESTIC == domesticORintl) {
                patternList = domesticPatterns;
                matchMode = domesticMatchMode;
            } else if (INTL == domesticORintl) {
                patternList = intlPatterns;
                matchMode = intlMatchMode;
            }

            // Nothing matches with no actions or no configured patterns; a NULL mode also matches
            // nothing because neither branch below runs.
            if (actionList.size() > 0 && patternList.size() > 0) {
                String pattern;
                if (matchMode == PreSearchMatchMode.PART_MATCH) {
                    //部分命中
                    for (int i = 0; i < patternList.size(); i++) {
                        pattern = patternList.get(i);
                        if (!StringUtil.emptyOrNull(pattern)) {
                            // Compares the last N actions, N being the pattern's part count,
                            // joined without separator, against the pattern with '-' removed. E.g.
                            // actions [B, D, F] and pattern "D-F": N = 2, tail "DF" equals "DF",
                            // so "D-F" is returned. The first matching pattern in list order wins.
                            String[] patternArray = pattern.split("-");
                            if (patternArray != null) {
                                int patternCount = patternArray.length;
                                // Patterns with more parts than recorded actions are skipped.
                                if (actionList.size() >= patternCount) {
                                    int startPos = actionList.size() - patternCount;
                                    StringBuilder sourceActionListStr = new StringBuilder();
                                    for (int j = startPos; j < actionList.size(); j++) {
                                        sourceActionListStr.append(actionList.get(j));
                                    }

                                    if (!StringUtil.emptyOrNull(sourceActionListStr.toString())
                                            && sourceActionListStr.toString().equals(pattern.replaceAll("-", ""))) {
                                        hitPattern = pattern;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } else if (matchMode == PreSearchMatchMode.ALL_MATCH) {
                    //完全命中
                    String preSearchActionListStr = getPreSearchActionListStr();
                    // ALL_MATCH needs the whole '-'-joined sequence to equal a pattern exactly,
                    // e.g. [D, F] matches "D-F" but not "F".
                    for (int i = 0; i < patternList.size(); i++) {
                        pattern = patternList.get(i);
                        if (preSearchActionListStr.equals(pattern)) {
                            hitPattern = pattern;
                            break;
                        }
                    }
                }
            }
        }

        return hitPattern;
    }


    //计算两个list<double>点积
    private double dotProduct(List<Double> list_0, List<Double> list_1) {
        double res = 0.0D;
        // Returns 0 when either list is null or empty or the sizes differ.
        if (list_0 != null && list_1 != null && list_0.size() > 0 && list_0.size() == list_1.size()) {
            for (int i = 0; i < list_0.size(); i++) {
                res += list_0.get(i) * list_1.get(i);
            }
        }
        return res;

    }

    //二级预搜索相关预测
    private String predictSecondLevelPattern() {
        // Needs at least one action; getRecentActions returns null for an empty list.
        if (actionList.size() > 0) {
            List<Double> allFeaturesList = new ArrayList<>();
            List<Double> actionFeatures = buildActionFeatures();
            List<Double> counterFeatures = buildCounterFeatures();

            // Order matters: with every action a known key there are 56 action values (seven
            // recent slots of seven one-hot values plus seven presence flags), then nine counter
            // values, then the configured user data; the coefficients must follow the same order
            // and length.
            allFeaturesList.addAll(actionFeatures);
            allFeaturesList.addAll(counterFeatures);
            allFeaturesList.addAll(userDataFeatures);

            // A length mismatch, e.g. an unrecognised action key adding no values, returns "" so
            // the configured patterns are tried instead.
            if (allFeaturesList.size() > 0 && allFeaturesList.size() == coefficients.size()) {
                double xm = dotProduct(allFeaturesList, coefficients) + intercept;
                // Logistic function pr = 1 / (1 + e^-xm): with xm = 0, pr = 0.5, which passes the
                // default threshold of 0.45; with xm = -1, pr ≈ 0.269 and the model does not fire.
                double pr = 1 / (1 + Math.exp(xm * -1));

                if (pr > threshold) {
                    //超过阈值时直接使用当前完整行为序列
                    return getPreSearchActionListStr();
                }
            }
        }
        return "";
    }

    //用户行为转化特征
    private List<Double> buildActionFeatures() {
        List<Double> actionFeatureList = new ArrayList<Double>();
        // Presence flags: slot i becomes 1 if action kind i appears anywhere among the recent
        // seven, however many times.
        Double[] feature = new Double[]{0d, 0d, 0d, 0d, 0d, 0d, 0d};
        List<String> actionList = getRecentActions();

        if (actionList != null && actionList.size() > 0) {
            for (String val : actionList) {
                // "0" padding gets the all-zero code, so each slot still contributes seven values.
                if ("0".equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_DEFAULT_CODE);
                } else if (ACTION_FLIGHT_PRESEARCH_SINGLE_TAB_KEY.equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_SINGLE_TAB_CODE);
                    feature[0] = 1d;
                } else if (ACTION_FLIGHT_PRESEARCH_RETURN_TAB_KEY.equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_RETURN_TAB_CODE);
                    feature[1] = 1d;
                } else if (ACTION_FLIGHT_PRESEARCH_SWITCH_CITY_KEY.equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_SWITCH_CITY_CODE);
                    feature[2] = 1d;
                } else if (ACTION_FLIGHT_PRESEARCH_DEPART_CITY_KEY.equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_DEPART_CITY_CODE);
                    feature[3] = 1d;
                } else if (ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY_KEY.equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_ARRIVE_CITY_CODE);
                    feature[4] = 1d;
                } else if (ACTION_FLIGHT_PRESEARCH_DEPART_DATE_KEY.equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_DEPART_DATE_CODE);
                    feature[5] = 1d;
                } else if (ACTION_FLIGHT_PRESEARCH_RETURN_DATE_KEY.equals(val)) {
                    actionFeatureList.addAll(ACTION_FLIGHT_PRESEARCH_RETURN_DATE_CODE);
                    feature[6] = 1d;
                }
            }

            List<Double> actionExistFeatureList = Arrays.asList(feature);
            actionFeatureList.addAll(actionExistFeatureList);
        }


        return actionFeatureList;
    }

    //次数转化特征
    private List<Double> buildCounterFeatures() {
        // Slot 1 is 1 only when no search was counted today, e.g. a day count of 0 gives [0, 1,
        // ...] and a count of 3 gives [3, 0, ...]; slots 2 to 8 are the last-action counters in
        // order A to G.
        Double[] features = new Double[]{0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d};

        //当天搜索次数
        features[0] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_CURRENT_DAY_SEARCH_COUNT));
        features[1] = features[0] > 0 ? 0d : 1d;
        features[2] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_SINGLE_TAB_LAST_COUNT));
        features[3] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_RETURN_TAB_LAST_COUNT));
        features[4] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_SWITCH_CITY_LAST_COUNT));
        features[5] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_DEPART_CITY_LAST_COUNT));
        features[6] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_ARRIVE_CITY_LAST_COUNT));
        features[7] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_DEPART_DATE_LAST_COUNT));
        features[8] = Double.valueOf(FlightShareprefUtil.getIns().getInt(KEY_RETURN_DATE_LAST_COUNT));

        return Arrays.asList(features);
    }

    //近期actions主要用于二级预搜索
    private List<String> getRecentActions() {
        List<String> recentActionList = null;
        // Always exactly seven entries when any action exists: the last seven if there are more,
        // otherwise the actions padded at the front with "0", e.g. [D, F] gives [0, 0, 0, 0, 0, D,
        // F]. Returns null for an empty list.
        int RECENT_ACTION_NUM = 7;
        int actionNum = actionList.size();
        if (actionNum > 0) {
            recentActionList = new ArrayList<String>();
            if (actionNum > RECENT_ACTION_NUM) {
                for (int i = actionNum - RECENT_ACTION_NUM; i < actionNum; i++) {
                    recentActionList.add(actionList.get(i));
                }
            } else {
                for (int i = 0; i < RECENT_ACTION_NUM - actionNum; i++) {
                    recentActionList.add("0");
                }

                for (int i = 0; i < actionNum; i++) {
                    recentActionList.add(actionList.get(i));
                }

            }
        }
        return recentActionList;
    }

    //获取最后一个action
    private String getLastAction() {
        // Empty string when no action is recorded, which makes saveUserDaySearchBehavior skip the
        // per-action counters.
        String action = "";
        int actionNum = actionList.size();
        if (actionNum > 0) {
            action = actionList.get(actionNum - 1);
        }
        return action;
    }

    //重置每日保存的用户页面停留关键字
    private void resetDailyCounters() {
        // When the stored day differs from today, today is stored and the total and all seven
        // per-action counters are zeroed; on the same day nothing changes.
        Calendar currentCalendar = DateUtil.getCurrentCalendar();
        String currentDayStr = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);

        if (!StringUtil.emptyOrNull(currentDayStr)) {
            String recordCurrentDayStr = FlightShareprefUtil.getIns().getString(KEY_CURRENT_DAY_STR);

            if (!currentDayStr.equals(recordCurrentDayStr)) {
                FlightShareprefUtil.getIns().putString(KEY_CURRENT_DAY_STR, currentDayStr);
                //重置其他字段
                FlightShareprefUtil.getIns().putInt(KEY_CURRENT_DAY_SEARCH_COUNT, 0);
                FlightShareprefUtil.getIns().putInt(KEY_SINGLE_TAB_LAST_COUNT, 0);
                FlightShareprefUtil.getIns().putInt(KEY_RETURN_TAB_LAST_COUNT, 0);
                FlightShareprefUtil.getIns().putInt(KEY_SWITCH_CITY_LAST_COUNT, 0);
                FlightShareprefUtil.getIns().putInt(KEY_DEPART_CITY_LAST_COUNT, 0);
                FlightShareprefUtil.getIns().putInt(KEY_ARRIVE_CITY_LAST_COUNT, 0);
                FlightShareprefUtil.getIns().putInt(KEY_DEPART_DATE_LAST_COUNT, 0);
                FlightShareprefUtil.getIns().putInt(KEY_RETURN_DATE_LAST_COUNT, 0);
            }
        }
    }

    //搜索类型分类 -1：不支持预搜索，1：国内 2：国际
    private int classifySearchType(FlightInquireCacheBean cacheBean) {
        // Precondition: departCity and arriveCity themselves must be non-null; only their
        // cityModel is null-checked.
        int res = -1;

        FlightCityModel departFlightCity = cacheBean.departCity.cityModel;
        FlightCityModel arriveFlightCity = cacheBean.arriveCity.cityModel;

        //城市不能为空
        if (departFlightCity == null || arriveFlightCity == null || StringUtil.emptyOrNull(departFlightCity.cityCode)
                || StringUtil.emptyOrNull(arriveFlightCity.cityCode)) {
            return res;
        }

        // 城市码超过三位且出发到达为同一城市ID时不支持
        if ((departFlightCity.cityCode.length() > 3 || arriveFlightCity.cityCode.length() > 3) &&
                (departFlightCity.cityID > 0 && arriveFlightCity.cityID > 0 &&
                        departFlightCity.cityID == arriveFlightCity.cityID)) {
            return res;
        }

        // 相同城市不支持
        if (departFlightCity.cityCode.equals(arriveFlightCity.cityCode)) {
            return res;
        } else if (cacheBean.departCity.cityModel.isNoAirportSupportSearch && cacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
            //无机场城市 不支持
            return res;
        } else {
            // Both cities domestic gives DOMESTIC, even if one has no airport. Otherwise the route
            // is INTL only when neither city is flagged as having no airport and the trip is OW or
            // RT; anything else is -1. E.g. a domestic-to-foreign RT with airports gives 2, while
            // a foreign route with one no-airport city gives -1.
            boolean isNotSupportedInlandToInland = FlightCityModel.CountryEnum.Domestic.equals(departFlightCity.countryEnum)
                    && FlightCityModel.CountryEnum.Domestic.equals(arriveFlightCity.countryEnum);
            return !(cacheBean.departCity.cityModel.isNoAirportSupportSearch || cacheBean.arriveCity.cityModel.isNoAirportSupportSearch)
                    || isNotSupportedInlandToInland ? (!isNotSupportedInlandToInland ? (cacheBean.tripType == TripTypeEnum.OW ||
                    cacheBean.tripType == TripTypeEnum.RT ? INTL : res) : DOMESTIC) : res;
        }

    }

    //移除过期搜索结果
    private void removeExpiredResults(HashMap<String, FlightPreSearchResultModel> cache, long preSearchExpiredTime) {
        // An entry is removed when now >= resultExpiredTime + window, e.g. a stored 1,000,000 ms
        // with the 120,000 ms default goes at 1,120,000; entries with resultExpiredTime 0 or less
        // are kept. Removal goes through the iterator so the map is not modified behind it.
        if (cache.size() > 0) {
            Set<Map.Entry<String, FlightPreSearchResultModel>> set = cache.entrySet();
            FlightPreSearchResultModel preSearchResultModel;
            Iterator<Map.Entry<String, FlightPreSearchResultModel>> it = set.iterator();
            while (it.hasNext()) {
                preSearchResultModel = it.next().getValue();
                long diffTime = System.currentTimeMillis();
                if (preSearchResultModel.resultExpiredTime > 0
                        && diffTime >= (preSearchResultModel.resultExpiredTime + preSearchExpiredTime)) {
                    it.remove();
                }
            }
        }
    }

    // 修剪结果缓存数量
    private void trimResultCache(HashMap<String, FlightPreSearchResultModel> cache, int maxCount) {

        // Evicts while size >= maxCount so the following put leaves at most maxCount; e.g.
        // maxCount 3 with 4 entries evicts two, and the put brings it back to 3. Each recursion
        // evicts one entry.
        if (cache.size() > 0 && maxCount > 0 && cache.size() > maxCount - 1) {
            String key = findOldestResultKey(cache);
            cache.remove(key);
            trimResultCache(cache, maxCount);
        }
    }

    //查询过期时间最早的key
    private String findOldestResultKey(HashMap<String, FlightPreSearchResultModel> map) {
        // Sorts a copy of the entries by ascending resultExpiredTime and returns the first key;
        // entries at 0 sort before any positive time, and ties keep map iteration order because
        // Collections.sort is stable.
        if (map.size() < 1) {
            return "";
        }
        List<Map.Entry<String, FlightPreSearchResultModel>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new PreSearchTimeComparator());

        return list.get(0).getKey();
    }

    //生成搜索Key
    private String buildSearchKey(FlightInquireCacheBean flightInquireCacheBean, int domesticORintl) {

        String key = "";
        // Returns "" for a null bean or an unknown type; callers hash it regardless.
        if (flightInquireCacheBean == null || (DOMESTIC != domesticORintl && INTL != domesticORintl)) {
            return key;
        }

        StringBuffer stringBuffer = new StringBuffer();

        // Shared part: city and airport codes, trip type value, departure date and, only for RT,
        // return date, each appended in its string form with no separator.
        stringBuffer.append(flightInquireCacheBean.departCity.cityModel.cityCode)
                .append(flightInquireCacheBean.arriveCity.cityModel.cityCode)
                .append(flightInquireCacheBean.departCity.cityModel.airportCode)
                .append(flightInquireCacheBean.arriveCity.cityModel.airportCode)
                .append(flightInquireCacheBean.tripType.getValue())
                .append(flightInquireCacheBean.departDate)
                .append(flightInquireCacheBean.tripType == TripTypeEnum.RT ? flightInquireCacheBean.returnDate : "");
        // Domestic adds its cabin filter value and child/baby support as 1 or 0; international
        // adds its own cabin filter and the adult, child and baby counts. dispatchPreSearch and
        // getPreSearchResult find the same entries only because both build keys here.
        if (DOMESTIC == domesticORintl) {
            stringBuffer.append(flightInquireCacheBean.filterClassSimpleModel.dataValue)
                    .append(flightInquireCacheBean.supportInlandChildTicketType ? 1 : 0)
                    .append(flightInquireCacheBean.supportInlandBabyTicketType ? 1 : 0);

        } else if (INTL == domesticORintl) {
            stringBuffer.append(flightInquireCacheBean.intFilterClassSimpleModel.dataValue)
                    .append(flightInquireCacheBean.adultTicketsCount)
                    .append(flightInquireCacheBean.childTicketsCount)
                    .append(flightInquireCacheBean.babyTicketsCount);
        }

        key = stringBuffer.toString();

        return key;
    }

    private int compareExpiredTime(FlightPreSearchResultModel model1, FlightPreSearchResultModel model2) {
        long time1 = model1.resultExpiredTime;
        long time2 = model2.resultExpiredTime;
        // Uses comparisons rather than subtraction, giving -1, 0 or 1 for ascending order.
        return time1 > time2 ? 1 : (time1 < time2 ? -1 : 0);
    }

    // 预搜索模式
    private enum PreSearchMatchMode implements IEnum {
        /**
         * 空
         */
        NULL(0),
        /**
         * 部分命中
         */
        PART_MATCH(1),
        /**
         * 完全命中
         */
        ALL_MATCH(2),

        /**
         * 用户模型命中
         */
        USER_MODEL_MATCH(3);

        private int value = 0;

        private PreSearchMatchMode(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Yields the value followed by the constant name, e.g. "1PART_MATCH".
            return value + super.toString();
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Changes the value on the shared enum constant, so every later getValue on that constant
         * sees it.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    //比较类
    private class PreSearchTimeComparator implements Comparator {
        /**
         * Raw Comparator over Map.Entry objects with unchecked casts; non-static so it can call
         * the outer compareExpiredTime.
         */
        @Override
        public int compare(Object obj1, Object obj2) {
            Map.Entry<String, FlightPreSearchResultModel> entry1 = (Map.Entry<String, FlightPreSearchResultModel>) obj1;
            Map.Entry<String, FlightPreSearchResultModel> entry2 = (Map.Entry<String, FlightPreSearchResultModel>) obj2;
            return compareExpiredTime(entry1.getValue(), entry2.getValue());
        }
    }

}
