/*
 * Loads a JSON prediction configuration on first demand into a process-wide singleton. It serves
 * page-type lookups by page code and per-business settings keyed by business code plus inland or
 * international. Both public lookups are synchronized and call ensureLoaded first, which fills
 * pageTypeMap and bizModelMap through loadConfig. loadConfig reads the resource file and falls
 * back to the built-in MOCK_DATA when that file is empty or not valid JSON. Each BizModel holds
 * the name of its script file and its log keys, and the script text itself is read only when
 * getBizModel hands the model out. The session timeout threshold is set as a side effect of the
 * same load.
 */
package ctrip.android.flight.data.prediction.data;

import ctrip.android.flight.data.hyres.HyResFileUtil;
import ctrip.android.flight.data.prediction.model.LogType;
import ctrip.android.flight.data.prediction.model.PageType;
import ctrip.android.flight.data.prediction.model.SspvidType;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 预测相关的配置信息
 */
public class PredictionConfig {
    /**
     * Written once under the class lock in getInstance. It is volatile so that a thread taking the
     * unlocked fast path sees a fully constructed object rather than a partly initialised one.
     */
    private static volatile PredictionConfig instance;
    //key：页面，value：页面类型
    private Map<String, PageType> pageTypeMap = new HashMap<>();

    //key：业务代码_国内/国际，value：业务配置
    private Map<String, BizModel> bizModelMap = new HashMap<>();

    //session超时阈值，默认“12:00:00”
    private String latestSessionsTimeoutThreshold = "12:00:00";

    /**
     * Double-checked lazy singleton. The outer check avoids taking the lock once the instance
     * exists, and the inner check inside the lock stops two racing threads from each constructing
     * one.
     */
    public static PredictionConfig getInstance(){
        if(instance == null){
            synchronized (PredictionConfig.class){
                if(instance == null){
                    // Constructing the instance does not load any configuration; the maps stay
                    // empty until the first getPageType or getBizModel call runs ensureLoaded.
                    instance = new PredictionConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on the instance, so a load triggered here cannot interleave with one started
     * from getBizModel, and neither map is read while the other method is clearing or refilling
     * it.
     */
    public synchronized PageType getPageType(String pageCode){
        ensureLoaded();
        // A page code absent from the configuration, including one whose entry was skipped for an
        // empty pageCode, yields PageType.Null instead of null, so callers can compare without a
        // null check.
        return pageTypeMap.containsKey(pageCode) ? pageTypeMap.get(pageCode) : PageType.Null;
    }

    /**
     * Not synchronized and does not trigger a load. Before the first getPageType or getBizModel
     * call it returns the "12:00:00" field default. Afterwards it returns whatever the last
     * loadConfig read, which is again "12:00:00" when the key is absent.
     */
    public String getLatestSessionsTimeoutThreshold(){
        return latestSessionsTimeoutThreshold;
    }

    /**
     * Returns null when no business matches the code and region. For example, bizCode "2" with
     * isInland false looks up "2_intl", which the built-in configuration defines as IntlCandy.
     */
    @Nullable
    public synchronized BizModel getBizModel(String bizCode, boolean isInland){
        ensureLoaded();
        // Built with the same helper loadConfig uses when storing, so the lookup key and the
        // stored key always have the same form.
        String key = buildBizKey(bizCode, isInland);
        BizModel bizModel = null;

        if(bizModelMap.containsKey(key)){
            bizModel = bizModelMap.get(key);
            // The model returned is the instance held in the map, not a copy. The script text read
            // here therefore stays cached on it for every later call.
            bizModel.checkNeedInitScript();
        }

        return bizModel;
    }

    /**
     * 确保资源已加载
     */
    private void ensureLoaded(){
        // Reloads when either map is empty, not only when both are. A configuration that has page
        // codes but no bizConfig entries, or the reverse, is therefore parsed again on every
        // lookup.
        if(pageTypeMap.size() == 0 || bizModelMap.size() == 0){
            // Clearing both maps before reloading means a reload never merges with what an earlier
            // partial load left behind.
            pageTypeMap.clear();
            bizModelMap.clear();
            loadConfig();
        }
    }

    /**
     * 加载预测配置
     */
    private void loadConfig(){
        //加载配置文件
        String jsonFileData = HyResFileUtil.getPredictionConfigFile();

        // An empty or missing resource file falls back to the built-in configuration rather than
        // leaving the maps empty.
        if(StringUtil.isEmpty(jsonFileData)){
            jsonFileData = MOCK_DATA;
        }

        JSONObject jsonObject = null;
        try{
            jsonObject = new JSONObject(jsonFileData);
        }catch (Exception e){
            // Malformed file content is also replaced by the built-in configuration. Only if that
            // fails to parse as well is jsonObject left null, and the exception printed is the
            // file's parse error, not the built-in one's.
            try{
                jsonObject = new JSONObject(MOCK_DATA);
            }catch (Exception mockException){
                e.printStackTrace();
                jsonObject = null;
            }
        }

        // Every lookup in this method passes a default, so a missing section yields an empty
        // array, empty string or the default threshold instead of stopping the load part way.
        JSONArray pageCodeConfig = FlightJsonParser.getFromJSON(jsonObject, "pageCodeConfig", JSONArray.class, new JSONArray());
        for(int i = 0; i < FlightJsonParser.getJArrayLength(pageCodeConfig); i++){
            JSONObject pageData = FlightJsonParser.getFromJArray(pageCodeConfig, i);
            String pageCode = FlightJsonParser.getFromJSON(pageData, "pageCode", String.class, "");
            String pageTypeS = FlightJsonParser.getFromJSON(pageData, "pageType", String.class, "");
            // An unrecognised pageType string maps to PageType.Null, but the entry is still stored
            // as long as its pageCode is non-empty.
            PageType pageType = parsePageType(pageTypeS);
            if(StringUtil.isNotEmpty(pageCode)){
                // A pageCode that appears twice keeps the later entry, because put replaces the
                // earlier value.
                pageTypeMap.put(pageCode, pageType);
            }
        }

        // Stored as the raw string from the configuration; nothing here checks that it has the
        // hours:minutes:seconds shape of the default.
        latestSessionsTimeoutThreshold = FlightJsonParser.getFromJSON(jsonObject, "latestSessionsTimeoutThreshold", String.class, "12:00:00");

        JSONArray bizConfig = FlightJsonParser.getFromJSON(jsonObject, "bizConfig", JSONArray.class, new JSONArray());
        for (int i = 0; i < FlightJsonParser.getJArrayLength(bizConfig); i++){
            JSONObject bizData = FlightJsonParser.getFromJArray(bizConfig, i);

            // A fresh model for each entry. Fields the entry does not mention keep the BizModel
            // defaults. For example, InlandPresearch in the built-in data has no
            // hasOfflineDataIncrementKey and keeps "".
            BizModel bizModel = new BizModel();

            bizModel.name = FlightJsonParser.getFromJSON(bizData, "name", String.class, "");
            bizModel.code = FlightJsonParser.getFromJSON(bizData, "code", String.class, "");

            String typeName = FlightJsonParser.getFromJSON(bizData, "type", String.class, "");
            // Only the exact string "intl" marks an entry as international, so a missing, empty or
            // differently cased type becomes inland.
            bizModel.isInland = isInlandType(typeName);

            bizModel.scriptName = FlightJsonParser.getFromJSON(bizData, "scriptFile", String.class, "");
            bizModel.historyScoreIncrementKey = FlightJsonParser.getFromJSON(bizData, "historyScoreIncrementKey", String.class, "");
            bizModel.hasOfflineDataIncrementKey = FlightJsonParser.getFromJSON(bizData, "hasOfflineDataIncrementKey", String.class, "");

            String sspvidTypeS = FlightJsonParser.getFromJSON(bizData, "sspvidType", String.class, "");
            bizModel.sspvidType = parseSspvidType(sspvidTypeS);

            bizModel.logPredictKey = FlightJsonParser.getFromJSON(bizData, "logPredictKey", String.class, "");

            JSONObject logPredictValue = FlightJsonParser.getFromJSON(bizData, "logPredictValue", JSONObject.class, new JSONObject());
            // putAll copies the parsed pairs into the map the model created for itself, so each
            // model owns its own map.
            bizModel.logPredictValueMap.putAll(parseLogValueMap(logPredictValue));

            bizModel.logSspvidKey = FlightJsonParser.getFromJSON(bizData, "logSspvidKey", String.class, "");

            JSONObject logSspvidValue = FlightJsonParser.getFromJSON(bizData, "logSspvidValue", JSONObject.class, new JSONObject());
            bizModel.logSspvidValueMap.putAll(parseLogValueMap(logSspvidValue));

            // Pairs the code with the region, so entries sharing code "1" land under "1_inland"
            // and "1_intl". Two entries with the same code and the same region collide, and the
            // later one replaces the earlier.
            String key = buildBizKey(bizModel.code, bizModel.isInland);
            bizModelMap.put(key, bizModel);
        }
    }

    /**
     * Linear scan comparing each constant's getName() with the configuration string exactly and
     * case-sensitively. When no constant matches, PageType.Null is returned.
     */
    private PageType parsePageType(String typeName){
        PageType result = PageType.Null;

        for(PageType item : PageType.values()){
            if(item.getName().equals(typeName)){
                result = item;
                break;
            }
        }

        return result;
    }

    private boolean isInlandType(String typeName){
        // Written as a negative test so that anything other than "intl" counts as inland, which
        // matches BizModel's default of isInland = true.
        return !"intl".equals(typeName);
    }

    /**
     * Same exact, case-sensitive name scan as parsePageType, defaulting to SspvidType.Null when
     * the string names no constant.
     */
    private SspvidType parseSspvidType(String typeName){
        SspvidType result = SspvidType.Null;

        for(SspvidType item : SspvidType.values()){
            if(typeName.equals(item.getName())){
                result = item;
                break;
            }
        }

        return result;
    }

    /**
     * Maps each LogType to the string stored under that type's getName() in the given object.
     * Types whose lookup returns null are left out, so an empty object gives an empty map, and
     * keys that match no LogType name are ignored.
     */
    private Map<LogType, String> parseLogValueMap(JSONObject jsonObject){
        Map<LogType, String> result = new HashMap<>();
        for(LogType item : LogType.values()){
            String value = FlightJsonParser.getFromJSON(jsonObject, item.getName(), String.class);
            if(value != null){
                result.put(item, value);
            }
        }

        return result;
    }

    /**
     * For example, code "3" with isInland true gives "3_inland", and with false gives "3_intl".
     * loadConfig stores models under this key and getBizModel looks them up with it, so both sides
     * must keep using this helper.
     */
    private String buildBizKey(String bizCode, boolean isInland){
        return bizCode + "_" + (isInland ? "inland" : "intl");
    }

    /**
     * Mutable per-business settings, filled field by field in loadConfig. Every field starts
     * non-null, so a missing configuration key leaves an empty string, a Null enum constant or an
     * empty map.
     */
    public static class BizModel{
        public String name = "";
        public String code = "";
        /**
         * Defaults to inland, in line with isInlandType treating every type other than "intl" as
         * inland.
         */
        public boolean isInland = true;

        public String scriptName = "";
        /**
         * Stays empty until checkNeedInitScript reads the file named by scriptName.
         */
        public String scriptContent = "";

        public String historyScoreIncrementKey = "";
        public String hasOfflineDataIncrementKey = "";

        public SspvidType sspvidType = SspvidType.Null;

        public String logPredictKey = "";
        /**
         * Filled by parseLogValueMap from logPredictValue; a LogType absent here had no string
         * under its name in the configuration.
         */
        public Map<LogType, String> logPredictValueMap = new HashMap<>();

        public String logSspvidKey = "";
        /**
         * Filled the same way from logSspvidValue; in the built-in data that object has a single
         * sspvid entry.
         */
        public Map<LogType, String> logSspvidValueMap = new HashMap<>();

        /**
         * Reads the script only while scriptContent is empty and scriptName is set. The first read
         * that returns text caches it, and later calls do nothing. If the read returns empty text,
         * the next getBizModel call tries again, while a model with an empty scriptName never
         * reads anything.
         */
        public void checkNeedInitScript(){
            if(StringUtil.isEmpty(scriptContent) && StringUtil.isNotEmpty(scriptName)){
                //加载脚本文件
                scriptContent = HyResFileUtil.getPredictionBizScriptFile(scriptName);
            }
        }
    }

    /**
     * Built-in configuration in the same schema as the resource file, parsed whenever that file is
     * empty or unparsable. pageCodeConfig pairs page codes with PageType names, and
     * latestSessionsTimeoutThreshold holds the same "12:00:00" as the field default. bizConfig
     * lists six businesses, with codes "1" to "3" each appearing once as inland and once as intl,
     * so all six get distinct keys.
     */
    private static final String MOCK_DATA = "{\n" +
            "  \"pageCodeConfig\": [\n" +
            "    {\n" +
            "      \"pageType\": \"Inquire\",\n" +
            "      \"pageCode\": \"flight_inland_inquire\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"Inquire\",\n" +
            "      \"pageCode\": \"flight_int_inquire\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandList\",\n" +
            "      \"pageCode\": \"flight_inland_singlelist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandList\",\n" +
            "      \"pageCode\": \"flight_inland_tolist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandList\",\n" +
            "      \"pageCode\": \"flight_inland_backlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandList\",\n" +
            "      \"pageCode\": \"flight_inland_firstlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandList\",\n" +
            "      \"pageCode\": \"flight_inland_secondlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandList\",\n" +
            "      \"pageCode\": \"flight_inland_doublecolumnlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandMiddle\",\n" +
            "      \"pageCode\": \"flight_inland_middle_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandMiddle\",\n" +
            "      \"pageCode\": \"flight_inland_middleround_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandMiddle\",\n" +
            "      \"pageCode\": \"flight_inland_middlemultiple_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandOrder\",\n" +
            "      \"pageCode\": \"flight_inland_order\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandOrder\",\n" +
            "      \"pageCode\": \"flight_inland_orderround\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandOrder\",\n" +
            "      \"pageCode\": \"flight_inland_ordermultiple\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandConfirm\",\n" +
            "      \"pageCode\": \"flight_inland_confirm\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"InlandComplete\",\n" +
            "      \"pageCode\": \"flight_complete_entrance_inland_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_singlelist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_tolist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_backlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_firstlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_secondlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_thirdlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_fouthlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_fifthlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlList\",\n" +
            "      \"pageCode\": \"flight_int_sixthlist_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlMiddle\",\n" +
            "      \"pageCode\": \"flight_int_middle_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlMiddle\",\n" +
            "      \"pageCode\": \"flight_int_middleround_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlMiddle\",\n" +
            "      \"pageCode\": \"flight_int_middlemultiple_rn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlOrder\",\n" +
            "      \"pageCode\": \"10650005848\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlOrder\",\n" +
            "      \"pageCode\": \"10650014786\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlOrder\",\n" +
            "      \"pageCode\": \"10650014787\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlConfirm\",\n" +
            "      \"pageCode\": \"10650002344\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"pageType\": \"IntlComplete\",\n" +
            "      \"pageCode\": \"flight_complete_entrance_oversea_rn\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"latestSessionsTimeoutThreshold\":\"12:00:00\",  \n" +
            "  \"bizConfig\": [\n" +
            "    {\n" +
            "      \"name\": \"InlandPresearch\",\n" +
            "      \"code\": \"1\",\n" +
            "      \"type\": \"inland\",\n" +
            "      \"scriptFile\": \"Presearch.js\",\n" +
            "      \"historyScoreIncrementKey\": \"DomesticPreloadingMiddlePage\",\n" +
            "      \"sspvidType\": \"everytime\",\n" +
            "      \"logPredictKey\": \"searchdetail_predict\",\n" +
            "      \"logPredictValue\": {\n" +
            "        \"pageCode\": \"pageCode\",\n" +
            "        \"score\": \"score\",\n" +
            "        \"predict\": \"predict\",\n" +
            "        \"sspvid\": \"sspvid\",\n" +
            "        \"offlineScore\": \"offline_score\",\n" +
            "        \"curSession\": \"curSession\",\n" +
            "        \"last5Session\": \"last5Session\"\n " +
            "        \n" +
            "      },\n" +
            "      \"logSspvidKey\": \"searchdetail_predict_middle\",\n" +
            "      \"logSspvidValue\": {\n" +
            "        \"sspvid\": \"sspvid\"\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"name\": \"IntlPresearch\",\n" +
            "      \"code\": \"1\",\n" +
            "      \"type\": \"intl\",\n" +
            "      \"scriptFile\": \"PresearchIntl.js\",\n" +
            "      \"historyScoreIncrementKey\": \"IntlPreloadingMiddlePage\",\n" +
            "      \"sspvidType\": \"everytime\",\n" +
            "      \"logPredictKey\": \"searchdetail_predict_intl\",\n" +
            "      \"logPredictValue\": {\n" +
            "        \"pageCode\": \"pageCode\",\n" +
            "        \"score\": \"score\",\n" +
            "        \"predict\": \"predict\",\n" +
            "        \"sspvid\": \"sspvid\",\n" +
            "        \"offlineScore\": \"offline_score\",\n" +
            "        \"curSession\": \"curSession\",\n" +
            "        \"last5Session\": \"last5Session\"\n " +
            "        \n" +
            "      },\n" +
            "      \"logSspvidKey\": \"searchdetail_predict_middle_intl\",\n" +
            "      \"logSspvidValue\": {\n" +
            "        \"sspvid\": \"sspvid\"\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"name\": \"InlandCandy\",\n" +
            "      \"code\": \"2\",\n" +
            "      \"type\": \"inland\",\n" +
            "      \"scriptFile\": \"Candy.js\",\n" +
            "      \"historyScoreIncrementKey\": \"domestic.candy.offline.userdata\",\n" +
            "      \"hasOfflineDataIncrementKey\": \"domestic.candy.user\",\n" +
            "      \"sspvidType\": \"session\",\n" +
            "      \"logPredictKey\": \"candy_buywill\",\n" +
            "      \"logPredictValue\": {\n" +
            "        \"pageCode\": \"pageCode\",\n" +
            "        \"score\": \"score\",\n" +
            "        \"predict\": \"predict\",\n" +
            "        \"sspvid\": \"candy_sspvid\",\n" +
            "        \"offlineScore\": \"offline_score\",\n" +
            "        \"curSession\": \"curSession\",\n" +
            "        \"last5Session\": \"last5Session\"\n " +
            "        \n" +
            "      },\n" +
            "      \"logSspvidKey\": \"candy_buywill_middle\",\n" +
            "      \"logSspvidValue\": {\n" +
            "        \"sspvid\": \"candy_sspvid\"\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"name\": \"IntlCandy\",\n" +
            "      \"code\": \"2\",\n" +
            "      \"type\": \"intl\",\n" +
            "      \"scriptFile\": \"CandyIntl.js\",\n" +
            "      \"historyScoreIncrementKey\": \"intl.candy.offline.userdata\",\n" +
            "      \"hasOfflineDataIncrementKey\": \"intl.candy.user\",\n" +
            "      \"sspvidType\": \"session\",\n" +
            "      \"logPredictKey\": \"candy_buywill_intl\",\n" +
            "      \"logPredictValue\": {\n" +
            "        \"pageCode\": \"pageCode\",\n" +
            "        \"score\": \"score\",\n" +
            "        \"predict\": \"predict\",\n" +
            "        \"sspvid\": \"candy_sspvid\",\n" +
            "        \"offlineScore\": \"offline_score\",\n" +
            "        \"curSession\": \"curSession\",\n" +
            "        \"last5Session\": \"last5Session\"\n " +
            "        \n" +
            "      },\n" +
            "      \"logSspvidKey\": \"candy_buywill_middle_intl\",\n" +
            "      \"logSspvidValue\": {\n" +
            "        \"sspvid\": \"candy_sspvid\"\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"name\": \"InlandWilling\",\n" +
            "      \"code\": \"3\",\n" +
            "      \"type\": \"inland\",\n" +
            "      \"scriptFile\": \"Willing.js\",\n" +
            "      \"historyScoreIncrementKey\": \"domestic.willing\",\n" +
            "      \"hasOfflineDataIncrementKey\": \"domestic.willing.user\",\n" +
            "      \"sspvidType\": \"session\",\n" +
            "      \"logPredictKey\": \"willing_buywill\",\n" +
            "      \"logPredictValue\": {\n" +
            "        \"pageCode\": \"pageCode\",\n" +
            "        \"score\": \"score\",\n" +
            "        \"predict\": \"predict\",\n" +
            "        \"sspvid\": \"willing_sspvid\",\n" +
            "        \"offlineScore\": \"offline_score\",\n" +
            "        \"curSession\": \"curSession\",\n" +
            "        \"last5Session\": \"last5Session\"\n " +
            "        \n" +
            "      },\n" +
            "      \"logSspvidKey\": \"willing_buywill_middle\",\n" +
            "      \"logSspvidValue\": {\n" +
            "        \"sspvid\": \"willing_sspvid\"\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"name\": \"IntlWilling\",\n" +
            "      \"code\": \"3\",\n" +
            "      \"type\": \"intl\",\n" +
            "      \"scriptFile\": \"WillingIntl.js\",\n" +
            "      \"historyScoreIncrementKey\": \"intl.willing\",\n" +
            "      \"hasOfflineDataIncrementKey\": \"intl.willing.user\",\n" +
            "      \"sspvidType\": \"session\",\n" +
            "      \"logPredictKey\": \"willing_buywill_intl\",\n" +
            "      \"logPredictValue\": {\n" +
            "        \"pageCode\": \"pageCode\",\n" +
            "        \"score\": \"score\",\n" +
            "        \"predict\": \"predict\",\n" +
            "        \"sspvid\": \"willing_sspvid\",\n" +
            "        \"offlineScore\": \"offline_score\",\n" +
            "        \"curSession\": \"curSession\",\n" +
            "        \"last5Session\": \"last5Session\"\n " +
            "        \n" +
            "      },\n" +
            "      \"logSspvidKey\": \"willing_buywill_middle_intl\",\n" +
            "      \"logSspvidValue\": {\n" +
            "        \"sspvid\": \"willing_sspvid\"\n" +
            "      }\n" +
            "    }\n" +
            "  ]\n" +
            "}";
}
