/*
 * Runs flight searches ahead of the user's explicit request and keeps their pending results for
 * reuse. Callers record UI action codes with addAction. trySendPreSearch classifies the route as
 * domestic (1) or international (2) and checks that the recorded trail matches a configured
 * pattern. It then sends a search and stores its FlightPreSearchResultModel under an MD5 of the
 * search criteria, which getPreSearchResult rebuilds to find the entry and removeCachedResult
 * later drops. loadConfigs must run first, because both switches default to false; resetSession
 * clears the trail and expired entries between sessions.
 */
package ctrip.android.flight.view.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPreSearchResultModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.sender.IntFlightListGoSender;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.sender.FlightInquireSender;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.enumclass.IEnum;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 预搜索在这里维护
 */

public class FlightPreSearchManager {

    /**
     * Ordered trail of action codes since the last resetSession; matchPattern compares its tail,
     * or the whole trail, against the configured patterns.
     */
    private ArrayList<String> actionList = new ArrayList<>();
    /**
     * Size limits, replaced by MaxCount from config; a value of 0 or less makes evictOverflow do
     * nothing, so the cache is unbounded.
     */
    private int intlMaxCount = 3;
    private int domesticMaxCount = 3;
    /**
     * Both start off. International needs only its config Switch; domestic also needs A/B version
     * B (see isDomesticEnabled).
     */
    private boolean intlSwitch = false;
    private boolean domesticSwitch = false;
    /**
     * Extra lifetime in milliseconds added to an entry's resultExpiredTime before evictExpired
     * drops it. The default is 2 minutes, and ExpiredTime from config replaces it.
     */
    private long intlExpiredTime = 2 * 60 * 1000;
    private long domesticExpiredTime = 2 * 60 * 1000;
    /**
     * Each pattern is action codes joined by "-", such as "A-D-F".
     */
    private ArrayList<String> intlPatterns = new ArrayList<>();
    private ArrayList<String> domesticPatterns = new ArrayList<>();
    /**
     * Keyed by the MD5 hex of buildCacheKey; each value holds the sender result and the list cache
     * bean built for that pre-search.
     */
    private HashMap<String, FlightPreSearchResultModel> intlCache = new HashMap<>();
    private HashMap<String, FlightPreSearchResultModel> domesticCache = new HashMap<>();
    private boolean abTestVersionB = false;
    /**
     * Set to NULL when the config string is empty, which makes matchPattern report no hit.
     */
    private PreSearchMatchMode intlMatchMode = PreSearchMatchMode.PART_MATCH;
    private PreSearchMatchMode domesticMatchMode = PreSearchMatchMode.PART_MATCH;

    /**
     * International config, then domestic, then the A/B version; each step also logs what it
     * loaded.
     */
    public void loadConfigs() {
        loadIntlConfig();
        loadDomesticConfig();
        loadAbTestVersion();
    }

    public void addAction(String ActionCode) {
        actionList.add(ActionCode);
    }

    /**
     * 重置操作路径，清除过期缓存数据
     */
    public void resetSession() {
        // Only expired entries go, so still-valid results survive into the next session.
        actionList.clear();
        evictExpired(domesticCache, domesticExpiredTime);
        evictExpired(intlCache, intlExpiredTime);
    }

    /**
     * 移除预缓存成功且使用过的Cache数据
     */
    public void removeCachedResult(FlightPreSearchResultModel preSearchResultModel, int preSearchType) {
        if (preSearchResultModel == null) {
            return;
        }

        // values().remove drops the first mapping whose value equals the given model, so passing
        // the object returned by getPreSearchResult removes its entry.
        if (1 == preSearchType && domesticCache.size() > 0) {
            domesticCache.values().remove(preSearchResultModel);
        } else if (2 == preSearchType && intlCache.size() > 0) {
            intlCache.values().remove(preSearchResultModel);
        }
    }

    /**
     * 验证条件，执行预搜索
     */
    public void trySendPreSearch(FlightInquireFragmentV2 fragment, FlightInquireCacheBean cacheBean) {
        // Unset and multi-trip (MT) searches are never pre-searched.
        if (cacheBean.tripType == TripTypeEnum.NULL) {
            return;
        }

        if (cacheBean.tripType == TripTypeEnum.MT) {
            return;
        }

        // -1 means the route cannot be pre-searched and fails both branches of the check below.
        int preSearchType = getPreSearchType(cacheBean);
        if ((1 == preSearchType && isDomesticEnabled()) || (2 == preSearchType && isIntlEnabled())) {
            String hitPattern = matchPattern(preSearchType);
            if (!StringUtil.emptyOrNull(hitPattern)) {
                String cacheKey = buildCacheKey(cacheBean, preSearchType);
                // If hashing fails the key is "", and the search below is still sent but its
                // result is not cached.
                cacheKey = md5(cacheKey);
                if (2 == preSearchType) {
                    // Expired entries are cleared first so a stale entry with the same key does
                    // not block a fresh search.
                    evictExpired(intlCache, intlExpiredTime);
                    if (!intlCache.containsKey(cacheKey)) {
                        IntFlightListBaseCacheBean listBaseCacheBean = new IntFlightListBaseCacheBean();
                        fragment.setIntlListData(listBaseCacheBean, cacheBean.tripType.getValue(), false, false);
                        listBaseCacheBean.preSearchViewModel.isPreSearchService = true;
                        listBaseCacheBean.preSearchViewModel.preSearchPattern = hitPattern;
                        FlightPreSearchResultModel flightPreSearchResultModel = new FlightPreSearchResultModel();
                        // Starts at 0, which evictExpired never treats as expired and
                        // findOldestKey sorts first. The same model object is also handed to the
                        // sender.
                        flightPreSearchResultModel.resultExpiredTime = 0;
                        SenderResultModel tmpSr = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(listBaseCacheBean, FlightIntlOperateSource.MainPage.getValue(), "", "", flightPreSearchResultModel);
                        flightPreSearchResultModel.senderResultModel = tmpSr;
                        flightPreSearchResultModel.intlListCacheBean = listBaseCacheBean;
                        if (!StringUtil.emptyOrNull(cacheKey)) {
                            // Makes room before the insert, so the cache holds at most
                            // intlMaxCount entries afterwards.
                            evictOverflow(intlCache, intlMaxCount);
                            intlCache.put(cacheKey, flightPreSearchResultModel);
                        }
                    }
                } else if (1 == preSearchType) {
                    evictExpired(domesticCache, domesticExpiredTime);
                    // Unlike the international branch, the domestic result is cached only when the
                    // sender returns a non-null SenderResultModel.
                    if (!domesticCache.containsKey(cacheKey)) {
                        FlightListGoCacheBean preInlandListCacheBean = new FlightListGoCacheBean();
                        preInlandListCacheBean.gUID = cacheBean.gUID;
                        // Writes the fragment's action trace onto the caller's cacheBean, which is
                        // passed to the sender below.
                        cacheBean.actionTraceModel.actionTrace = fragment.getActionTrace();
                        preInlandListCacheBean.preSearchViewModel.isPreSearchService = true;
                        preInlandListCacheBean.preSearchViewModel.preSearchPattern = hitPattern;
                        preInlandListCacheBean.preSearchViewModel.preSearchActionListStr = getActionListString();
                        // The domestic request also carries the full action trail and the numeric
                        // match mode.
                        preInlandListCacheBean.preSearchViewModel.preSearchMatchMode = getDomesticMatchMode();
                        FlightPreSearchResultModel flightPreSearchResultModel = new FlightPreSearchResultModel();
                        flightPreSearchResultModel.inlandListCacehBean = preInlandListCacheBean;
                        SenderResultModel tmpSr = FlightInquireSender.getInstance()
                                .sendFlightSearchGoTrip(cacheBean, preInlandListCacheBean, flightPreSearchResultModel);
                        if (tmpSr != null) {
                            flightPreSearchResultModel.senderResultModel = tmpSr;
                            if (!StringUtil.emptyOrNull(cacheKey)) {
                                evictOverflow(domesticCache, domesticMaxCount);
                                domesticCache.put(cacheKey, flightPreSearchResultModel);
                            }
                        }
                    }
                }

                // Logged whenever a pattern matched and the type is enabled, even if the key was
                // already cached and nothing was sent.
                Map<String, Object> logMap = new HashMap<>();
                logMap.put("hit_path", convertToLogPath(hitPattern));
                if (2 == preSearchType) {
                    logMap.put("match_mode", getIntlMatchMode());
                    logMap.put("isInland", 0);
                } else if (1 == preSearchType) {
                    logMap.put("match_mode", getDomesticMatchMode());
                    logMap.put("isInland", 1);
                }
                logMap.put("full_path", convertToLogPath(getActionListString()));
                // City codes fall back to "" when the city or its model is missing; return_date is
                // empty for one-way trips.
                logMap.put("depart_citycode", cacheBean.departCity == null || cacheBean.departCity.cityModel == null ? "" : cacheBean.departCity.cityModel.cityCode);
                logMap.put("arrive_citycode", cacheBean.arriveCity == null || cacheBean.arriveCity.cityModel == null ? "" : cacheBean.arriveCity.cityModel.cityCode);
                logMap.put("depart_date", DateUtil.CalendarStrBySimpleDateFormat(cacheBean.departDate, 7));
                logMap.put("return_date", cacheBean.tripType == TripTypeEnum.OW ? "" : DateUtil.CalendarStrBySimpleDateFormat(cacheBean.returnDate, 7));
                CtripActionLogUtil.logCode("c_presearch_hit", logMap);
            }
        }
    }

    /**
     * 获取满足条件的预搜索结果
     */
    public FlightPreSearchResultModel getPreSearchResult(FlightInquireCacheBean cacheBean, int preSearchType) {
        // Recomputes the key exactly as trySendPreSearch does, so cacheBean's criteria must equal
        // those at pre-search time for a hit. Returns null for MT trips, disabled or unknown
        // types, or a missing entry.
        FlightPreSearchResultModel preResultModel = null;
        if (cacheBean.tripType == TripTypeEnum.MT) {
            return null;
        }

        if (1 == preSearchType && isDomesticEnabled()) {
            evictExpired(domesticCache, domesticExpiredTime);
            String cacheKey = buildCacheKey(cacheBean, 1);
            cacheKey = md5(cacheKey);
            preResultModel = domesticCache.get(cacheKey);
        } else if (2 == preSearchType && isIntlEnabled()) {
            evictExpired(intlCache, intlExpiredTime);
            String cacheKey = buildCacheKey(cacheBean, 2);
            cacheKey = md5(cacheKey);
            preResultModel = intlCache.get(cacheKey);
        }

        return preResultModel;
    }

    /**
     * Joins the trail with "-": [A, D, F] gives "A-D-F" and an empty trail gives "". This is the
     * form ALL_MATCH patterns are compared against.
     */
    public String getActionListString() {
        String actionListStr = "";
        int size = actionList.size();
        if (size > 0) {
            StringBuffer actionListBuffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                actionListBuffer.append(actionList.get(i));
                if (i < size - 1) {
                    actionListBuffer.append("-");
                }
            }
            actionListStr = actionListBuffer.toString();
        }
        return actionListStr;
    }

    public int getIntlMatchMode() {
        return intlMatchMode.getValue();
    }

    public int getDomesticMatchMode() {
        return domesticMatchMode.getValue();
    }

    /**
     * Maps each letter A to G to its event name and leaves separators and other characters as they
     * are, so "A-D" becomes "c_presearch_single_tab-c_presearch_depart_city". All replacements are
     * lowercase, so later uppercase replacements never rewrite earlier output.
     */
    public String convertToLogPath(String pathStr) {
        String logPath = "";
        if (StringUtil.emptyOrNull(pathStr)) {
            return "";
        }

        // 匹配路径中的节点并转化
        logPath = pathStr
                .replaceAll("A", "c_presearch_single_tab")
                .replaceAll("B", "c_presearch_return_tab")
                .replaceAll("C", "c_presearch_switch_city")
                .replaceAll("D", "c_presearch_depart_city")
                .replaceAll("E", "c_presearch_arrive_city")
                .replaceAll("F", "c_presearch_single_date")
                .replaceAll("G", "c_presearch_round_date");

        return logPath;
    }

    private void loadIntlConfig() {
        // The JSON holds a PatternConfigs array. Only objects with PatternType 2 are read here,
        // each supplying Patterns, ExpiredTime, MaxCount, Switch and MatchMode.
        String configData = IncrementDBUtil.getTableFlightStaticDataByKey("IntlPresearchConfig");
        if (StringUtil.emptyOrNull(configData)) {
            intlMatchMode = PreSearchMatchMode.NULL;
        } else {
            try {
                JSONObject configJSON = JSONObject.parseObject(configData);
                JSONArray configJSONArray = configJSON.getJSONArray("PatternConfigs");
                for (int i = 0; i < configJSONArray.size(); i++) {
                    JSONObject cJson = (JSONObject) configJSONArray.get(i);
                    int patternType = cJson.getIntValue("PatternType");
                    if (2 == patternType) {
                        JSONArray patterns = cJson.getJSONArray("Patterns");
                        intlPatterns.clear();
                        for (int k = 0; k < patterns.size(); k++) {
                            intlPatterns.add(patterns.getString(k));
                        }
                        // Used as milliseconds by evictExpired.
                        intlExpiredTime = cJson.getIntValue("ExpiredTime");
                        intlMaxCount = cJson.getIntValue("MaxCount");
                        intlSwitch = cJson.getBooleanValue("Switch");
                        int matchMode = cJson.getIntValue("MatchMode");
                        // MatchMode 1 is PART_MATCH and 2 is ALL_MATCH; any other value keeps the
                        // previous mode.
                        if (matchMode == 1) {
                            intlMatchMode = PreSearchMatchMode.PART_MATCH;
                        } else if (matchMode == 2) {
                            intlMatchMode = PreSearchMatchMode.ALL_MATCH;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        // A parse failure is swallowed, leaving any fields already set before it. The raw config,
        // even if empty, is logged either way.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("PreSearchConfig", configData);
        // 0 代表国际
        logMap.put("isInland", 0);
        CtripActionLogUtil.logCode("c_presearch_config", logMap);
    }

    private void loadDomesticConfig() {
        // Same format and rules as loadIntlConfig, but reads only PatternType 1 objects.
        String configData = IncrementDBUtil.getTableFlightStaticDataByKey("DomesticPresearchConfig");
        if (StringUtil.emptyOrNull(configData)) {
            domesticMatchMode = PreSearchMatchMode.NULL;
        } else {
            try {
                JSONObject configJSON = JSONObject.parseObject(configData);
                JSONArray configJSONArray = configJSON.getJSONArray("PatternConfigs");
                for (int i = 0; i < configJSONArray.size(); i++) {
                    JSONObject cJson = (JSONObject) configJSONArray.get(i);
                    int patternType = cJson.getIntValue("PatternType");
                    if (1 == patternType) {
                        JSONArray patterns = cJson.getJSONArray("Patterns");
                        domesticPatterns.clear();
                        for (int k = 0; k < patterns.size(); k++) {
                            domesticPatterns.add(patterns.getString(k));
                        }
                        domesticExpiredTime = cJson.getIntValue("ExpiredTime");
                        domesticMaxCount = cJson.getIntValue("MaxCount");
                        domesticSwitch = cJson.getBooleanValue("Switch");
                        int matchMode = cJson.getIntValue("MatchMode");
                        if (matchMode == 1) {
                            domesticMatchMode = PreSearchMatchMode.PART_MATCH;
                        } else if (matchMode == 2) {
                            domesticMatchMode = PreSearchMatchMode.ALL_MATCH;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        Map<String, Object> logMap = new HashMap<>();
        logMap.put("PreSearchConfig", configData);
        // 1 代表国内
        logMap.put("isInland", 1);
        CtripActionLogUtil.logCode("c_presearch_config", logMap);
    }

    private void loadAbTestVersion() {
        // Only version "B", compared ignoring case, enables domestic pre-search.
        abTestVersionB = FlightABTestUtilLocal.getInlandPreSearchVersionNo().equalsIgnoreCase("B");

        Map<String, Object> logMap = new HashMap<>();
        logMap.put("ABTestType", FlightABTestUtilLocal.getInlandPreSearchVersionNo());
        // 1 代表国内
        logMap.put("isInland", 1);
        CtripActionLogUtil.logCode("c_presearch_abtest", logMap);
    }

    private boolean isIntlEnabled() {
        return intlSwitch;
    }

    private boolean isDomesticEnabled() {
        // Domestic needs both the config switch and A/B version B.
        return domesticSwitch && abTestVersionB;
    }

    /**
     * 验证 actionList 是否命中配置的 pattern
     *
     * @param preSearchType 区分国内国际
     */
    private String matchPattern(int preSearchType) {
        // Returns the matched pattern, or "" for an unknown type, an empty trail, no patterns or
        // match mode NULL. Patterns are tried in config order and the first hit wins.
        String hitPattern = "";
        if (preSearchType != 1 && preSearchType != 2) {
            return hitPattern;
        }

        ArrayList<String> patterns = null;
        PreSearchMatchMode matchMode = PreSearchMatchMode.NULL;
        if (preSearchType == 1) {
            patterns = domesticPatterns;
            matchMode = domesticMatchMode;
        } else if (preSearchType == 2) {
            patterns = intlPatterns;
            matchMode = intlMatchMode;
        }

        if (actionList.size() <= 0 || patterns.size() <= 0) {
            return hitPattern;
        }

        if (matchMode == PreSearchMatchMode.PART_MATCH) {
            for (int i = 0; i < patterns.size(); i++) {
                String p = patterns.get(i);
                if (StringUtil.emptyOrNull(p)) {
                    continue;
                }

                String[] pArr = p.split("-");
                if (pArr == null) {
                    continue;
                }

                int pSize = pArr.length;
                // A pattern longer than the trail cannot match its tail.
                if (actionList.size() < pSize) {
                    continue;
                }

                // 利用滑动窗口取出 actionList 与 pattern 对应长度的子列表
                int aPreSize = actionList.size() - pSize;
                String aSubListStr = "";
                // Concatenates the last pSize codes with no separator and compares them with the
                // pattern minus its dashes. Trail [B, A, D, F] against "A-D-F" takes [A, D, F],
                // gives "ADF" and matches.
                for (int j = aPreSize; j < actionList.size(); j++) {
                    aSubListStr += actionList.get(j);
                }

                // 验证子集
                if (!StringUtil.emptyOrNull(aSubListStr) && aSubListStr.equals(p.replaceAll("-", ""))) {
                    return p;
                }
            }
        } else if (matchMode == PreSearchMatchMode.ALL_MATCH) {
            // The whole trail joined with "-" must equal the pattern: "A-D-F" matches [A, D, F]
            // but not [B, A, D, F].
            String allPathActionList = getActionListString();
            for (int i = 0; i < patterns.size(); i++) {
                String p = patterns.get(i);
                if (allPathActionList.equals(p)) {
                    return p;
                }
            }
        }

        return hitPattern;
    }

    /**
     * @return 国内:1 国际:2 不预搜索:-1
     */
    private int getPreSearchType(FlightInquireCacheBean cacheBean) {

        // Gives -1 for a missing city model or code. It also gives -1 for the same city ID when
        // either code is longer than 3 characters, for identical codes, and when both cities are
        // flagged isNoAirportSupportSearch.
        int searchType = -1;
        FlightCityModel departCity = cacheBean.departCity.cityModel;
        FlightCityModel arriveCity = cacheBean.arriveCity.cityModel;
        if (departCity == null || arriveCity == null) {
            return searchType;
        }

        if (StringUtil.emptyOrNull(departCity.cityCode) || StringUtil.emptyOrNull(arriveCity.cityCode)) {
            return searchType;
        }

        // 出发城市和到达城市不得为同一城市或者出发和到达城市不支持机票查询的时
        if ((departCity.cityCode.length() > 3 || arriveCity.cityCode.length() > 3) && (departCity.cityID > 0
                && arriveCity.cityID > 0 && departCity.cityID == arriveCity.cityID)) {
            return searchType;
        } else if (departCity.cityCode.equals(arriveCity.cityCode)) {
            searchType = -1;
            return searchType;
        } else if (cacheBean.departCity.cityModel.isNoAirportSupportSearch && cacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
            searchType = -1;
            return searchType;
        } else {
            // A route is domestic only when both cities are Domestic; such routes return 1 even if
            // one end lacks airport search support.
            boolean isDomesticFlight = FlightCityModel.CountryEnum.Domestic.equals(departCity.countryEnum)
                    && FlightCityModel.CountryEnum.Domestic.equals(arriveCity.countryEnum);
            // 非国内航线且出发或到达城市不支持机票查询时,不做预搜索
            if ((cacheBean.departCity.cityModel.isNoAirportSupportSearch || cacheBean.arriveCity.cityModel.isNoAirportSupportSearch)
                    && !isDomesticFlight) {
                searchType = -1;
                return searchType;
            }

            if (isDomesticFlight) {
                searchType = 1;
            } else {
                // 单程
                if (cacheBean.tripType == TripTypeEnum.OW) {
                    searchType = 2;

                } else if (cacheBean.tripType == TripTypeEnum.RT) {// 往返
                    searchType = 2;
                }
                return searchType;
            }
        }

        return searchType;
    }

    /**
     * Removes entries whose resultExpiredTime is positive and at least defaultHitExpired in the
     * past. With resultExpiredTime T and 120000 ms, the entry goes once the clock reaches T +
     * 120000; entries still at 0 stay.
     */
    private void evictExpired(HashMap<String, FlightPreSearchResultModel> hashMap, long defaultHitExpired) {

        if (hashMap.size() <= 0) {
            return;
        }

        Iterator<HashMap.Entry<String, FlightPreSearchResultModel>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, FlightPreSearchResultModel> entry = it.next();
            FlightPreSearchResultModel preResultModel = entry.getValue();
            long nowTime = System.currentTimeMillis();
            if (preResultModel.resultExpiredTime > 0 && nowTime >= (preResultModel.resultExpiredTime + defaultHitExpired)) {
                it.remove();
            }
        }
    }

    /**
     * 缓存阈值控制，超出数量时按照结果过期时间从小到大移除
     */
    private void evictOverflow(HashMap<String, FlightPreSearchResultModel> hashMap, int evictLength) {
        // Repeatedly removes the smallest resultExpiredTime until the size is below evictLength,
        // leaving room for one insert. With a limit of 3 and 3 entries, one is removed and the
        // following put restores 3.
        if (hashMap.size() <= 0 || evictLength <= 0) {
            return;
        }

        if (hashMap.size() > evictLength - 1) {
            String removedKey = findOldestKey(hashMap);
            hashMap.remove(removedKey);
            evictOverflow(hashMap, evictLength);
        }
    }

    private String findOldestKey(HashMap<String, FlightPreSearchResultModel> hashMap) {
        String removeKey = "";
        if (hashMap.size() < 1) {
            return removeKey;
        }

        // Sorts a copy of the entries by resultExpiredTime ascending, so the oldest, including
        // entries still at 0, comes first.
        List<HashMap.Entry<String, FlightPreSearchResultModel>> entryList = new ArrayList<>(hashMap.entrySet());
        Collections.sort(entryList, new ExpiredTimeComparator());
        HashMap.Entry<String, FlightPreSearchResultModel> removeEntry = entryList.get(0);
        return removeEntry.getKey();
    }

    /**
     * 建立唯一关键值
     */
    private String buildCacheKey(FlightInquireCacheBean cacheBean, int preSearchType) {
        // Concatenates route codes, trip type, dates and passenger settings with no separators;
        // returns "" for a null bean or a type other than 1 or 2. The return date is added only
        // for round trips.
        String buildedCacheKey = "";
        if (cacheBean == null || (preSearchType != 2 && preSearchType != 1)) {
            return buildedCacheKey;
        }

        StringBuffer keyBuf = new StringBuffer();

        // 抽取 出发地到达地 cityCodes/airportCodes
        keyBuf.append(cacheBean.departCity.cityModel.cityCode)
                .append(cacheBean.arriveCity.cityModel.cityCode)
                .append(cacheBean.departCity.cityModel.airportCode)
                .append(cacheBean.arriveCity.cityModel.airportCode);

        // 抽取 trip type
        keyBuf.append(cacheBean.tripType.getValue());

        // 抽取 出发返回日期 往返专用 departDate, returnDate
        keyBuf.append(cacheBean.departDate)
                .append(cacheBean.tripType == TripTypeEnum.RT ? cacheBean.returnDate : "");

        // Domestic keys add the class filter and child and baby flags as 1 or 0; international
        // keys add the class filter and the adult, child and baby counts.
        if (preSearchType == 1) {
            keyBuf.append(cacheBean.filterClassSimpleModel.dataValue)
                    .append(cacheBean.supportInlandChildTicketType ? 1 : 0)
                    .append(cacheBean.supportInlandBabyTicketType ? 1 : 0);
        } else if (preSearchType == 2) {
            keyBuf.append(cacheBean.intFilterClassSimpleModel.dataValue)
                    .append(cacheBean.adultTicketsCount)
                    .append(cacheBean.childTicketsCount)
                    .append(cacheBean.babyTicketsCount);
        }

        buildedCacheKey = keyBuf.toString();
        return buildedCacheKey;
    }

    /**
     * Returns "" on error.
     */
    private String md5(String string) {
        String md5Str = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            instance.update(string.getBytes());
            BigInteger bigInt = new BigInteger(1, instance.digest());
            // The digest is read as a positive number and printed as 32 lowercase hex digits,
            // zero-padded so leading zero bytes are kept.
            md5Str = String.format("%032x", bigInt);
        } catch (Exception e) {
        }
        return md5Str;
    }

    /**
     * Ascending by resultExpiredTime; compares rather than subtracts, so large long values cannot
     * overflow the int result.
     */
    private int compareExpiredTime(FlightPreSearchResultModel lResultModel, FlightPreSearchResultModel rResultModel) {
        long lTime = lResultModel.resultExpiredTime;
        long rTime = rResultModel.resultExpiredTime;
        return lTime > rTime ? 1 : (lTime < rTime ? -1 : 0);
    }

    /**
     * Raw comparator used by findOldestKey; it casts each argument to a map entry and defers to
     * compareExpiredTime.
     */
    private class ExpiredTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Map.Entry<String, FlightPreSearchResultModel> el = (Map.Entry<String, FlightPreSearchResultModel>) o1;
            Map.Entry<String, FlightPreSearchResultModel> er = (Map.Entry<String, FlightPreSearchResultModel>) o2;
            return compareExpiredTime(el.getValue(), er.getValue());
        }
    }

    /**
     * getValue is what gets logged as match_mode and stored on the domestic pre-search view model.
     */
    private enum PreSearchMatchMode implements IEnum {
        // 无匹配
        NULL(0),
        // 包含子集匹配
        PART_MATCH(1),
        // 整体匹配
        ALL_MATCH(2);

        private int value;

        PreSearchMatchMode(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints the number before the name, e.g. "1PART_MATCH".
            return value + name();
        }

        public int getValue() {
            return this.value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

}
