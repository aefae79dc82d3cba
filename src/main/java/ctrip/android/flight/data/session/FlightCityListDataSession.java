/*
 * Keeps the flight city-picker data as one shared instance. preloadDataFromDB restores a
 * compressed, Base64-encoded service response from the user-record table and checks it with
 * isResponseValid. Valid data sets dataLoaded, which releases background threads waiting in
 * loadCityList. Those threads then build the hot-city, international, area, index and tab lists
 * from pageResponse and cache them in cityCache by string key. The domestic all-city and
 * multi-airport lists come straight from database queries. Departure-specific lists are built from
 * a separate response into the small, size-bounded specCityCache. The class also reads
 * search-history rows, writes new service responses back to the database, and records the
 * countries or areas a user picks.
 */
package ctrip.android.flight.data.session;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.common.FlightCityPageDataResponse;
import ctrip.android.flight.business.model.FlightAreaInfoModel;
import ctrip.android.flight.business.model.FlightCityInfoModel;
import ctrip.android.flight.business.model.FlightCityPageDataBoardMusterModel;
import ctrip.android.flight.business.model.FlightCityPageDataNoteInfoModel;
import ctrip.android.flight.business.model.FlightCustomizedTabModel;
import ctrip.android.flight.business.model.FlightHotContinentInfoModel;
import ctrip.android.flight.business.model.FlightRecommendInfoModel;
import ctrip.android.flight.business.model.RecommendItemModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.FlightCityListSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUserRecordDbManager;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.view.hybrid3.util.ZipUtils;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The concurrent maps allow reads from any thread. The lock field, together with dataLoaded and
 * the two built flags, serialises the lazy builds that read pageResponse.
 */
public class FlightCityListDataSession {
    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed object.
     */
    private static volatile FlightCityListDataSession instance = null;
    /**
     * The default alphabetical index. The constructor copies it into validIndexList, and
     * getHeaderExtValidIndexList places the two header labels in front of it.
     */
    public static final String[] DEFAULT_INDEX = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * Header label placed second in the list from getHeaderExtValidIndexList, after the history
     * label.
     */
    public static final String HEADER_HOT_INDEX = "热门";
    public static final String HEADER_HISTORY_INDEX = "历史";
    /**
     * Set only by markDataLoaded, while holding lock. Background threads in loadCityList wait
     * until it is true, and isCityDataNotValid reports nothing before it is set.
     */
    private volatile boolean dataLoaded = false;
    /**
     * Once true, the two domestic default hot-city keys are served from cityCache without
     * rebuilding, even if pageResponse is later replaced.
     */
    private volatile boolean hotCityLoaded = false;//仅构建国内默认热门城市数据
    /**
     * Once true, buildCityListMap is not run again, so the international, area, index and tab keys
     * already in cityCache stay as first built.
     */
    private volatile boolean intlCacheLoaded = false;//构建除默认热门城市之外的数据
    /**
     * Static flag that makes a second preloadDataFromDB call return at once while a background
     * load is running. The end of that background task clears it.
     */
    private static volatile boolean preloading = false;
    /**
     * Starts as an empty response and is replaced by preloadDataFromDB or
     * updateServiceDataCompensate. The builders in loadCityList read it only after dataLoaded is
     * true.
     */
    private FlightCityPageDataResponse pageResponse = new FlightCityPageDataResponse();
    /**
     * Monitor used both for the dataLoaded wait and notify and for running each lazy build under
     * mutual exclusion.
     */
    private Object lock = new Object();
    /**
     * Default tab labels, overwritten by loadTabNames when the static data parses to an object.
     */
    private String inlandTabName = "国内";
    private String intlTabName = "国际/中国港澳台";
    /**
     * Maps list keys to display lists. The database branches store CopyOnWriteArrayList instances
     * here; the builders store ArrayList instances.
     */
    private ConcurrentHashMap<String, List<FlightCityModel4CityList>> cityCache = new ConcurrentHashMap<>();
    /**
     * Per-departure lists keyed as a prefix plus "_" plus the departure city code.
     * putCityListCache clears the whole map once it holds more than 20 entries.
     */
    private ConcurrentHashMap<String, List<FlightCityModel4CityList>> specCityCache = new ConcurrentHashMap<>();
    /**
     * Filled only by putIntlCityList during the international build. Until that build runs,
     * getIntlCityByCode returns null for every code.
     */
    private ConcurrentHashMap<String, FlightCityModel4CityList> intlCityByCode = new ConcurrentHashMap<>(2048);
    /**
     * Index letters shown in the picker. It starts as the A–Z list and can be replaced as a whole
     * by setValidIndexList.
     */
    private ArrayList<String> validIndexList = new ArrayList<>();
    /**
     * City codes whose display name gets the Chinese country prefix. loadAppendChineseCityCodes
     * clears and refills it.
     */
    private HashSet<String> appendChineseCityCodes = new HashSet<>();
    /**
     * Replaced as a whole by putBoardMusterList. getBoardMusterList returns this same list, not a
     * copy.
     */
    private List<FlightCityPageDataBoardMusterModel> boardMusterList = new ArrayList<>();

    /**
     * Lazy double-checked creation. The constructor is public, so an instance created elsewhere
     * has its own empty caches and does not share this one's state.
     */
    public static FlightCityListDataSession getInstance() {
        if (instance == null) {
            synchronized (FlightCityListDataSession.class) {
                if (instance == null) {
                    instance = new FlightCityListDataSession();
                }
            }
        }
        return instance;
    }

    /**
     * Seeds validIndexList with the 26 default letters.
     */
    public FlightCityListDataSession() {
        for (String index : DEFAULT_INDEX) {
            validIndexList.add(index);
        }
    }

    /**
     * Returns true only when data has been marked loaded and the current pageResponse then fails
     * validation. Before loading it returns false, so "not loaded yet" is never reported as
     * invalid.
     */
    public boolean isCityDataNotValid() {
        return dataLoaded && !isResponseValid(pageResponse);
    }

    /**
     * Runs the whole restore on a background thread. It loads static tab and display-name data,
     * decodes the cached response, and either marks data loaded and triggers the international
     * build, or asks the service for compensating data.
     */
    public void preloadDataFromDB() {
        // While a previous preload is still running, this call returns without doing anything.
        if (preloading) {
            return;
        }
        preloading = true;
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Static tab names and prefix codes are loaded first, so display-name lookups made
                // after this task see them.
                loadTabNames();
                loadAppendChineseCityCodes();
                // Read before the branches below, so the trace at the end logs the stored version
                // as it was on entry, even if the else branch rewrites it.
                String spVer = FlightShareprefUtil.getIns().getString("key_replace_db_version");
                // These three keys must match those written by saveCityDataToDb and
                // saveCityDataToDbWithoutVersion, or the saved response is never found.
                UserSelectRecord record = FlightUserRecordDbManager.getInstance().getRecordByKey("Ctrip&CityList%Record", "CityListCacheBean", "flightCityDataResponse");
                if (null != record) {
                    String val = record.getItem_value();
                    if (StringUtil.isNotEmpty(val)) {
                        try {
                            // Reverses the save path: Base64 decode with NO_WRAP, decompress, then
                            // parse as JSON. If any step throws, pageResponse keeps its previous
                            // value and the validity check below decides what happens next.
                            byte[] cityData = ZipUtils.uncompress(Base64.decode(val, Base64.NO_WRAP));
                            // Decodes with the platform default charset, the same one
                            // String.getBytes() uses in the save methods, so on one device the two
                            // directions agree.
                            FlightCityPageDataResponse response = JSON.parseObject((new String(cityData)), FlightCityPageDataResponse.class);
                            pageResponse = response;
                        } catch (Exception e) {
                            FlightExceptionLogUtil.logException("FlightCityDataSession", e);
                        }
                    }
                } else {
                    // With no cached record, this branch only logs. The one state change is a
                    // rewrite of the stored version, under the condition below.
                    try {
                        FlightActionLogUtil.logDevTrace("dev_db_record", "null error");
                        String localDBVersion = FlightShareprefUtil.getIns().getString("key_replace_db_version");
                        FlightActionLogUtil.logDevTrace("dev_db_local_ver", " localDBVersion " + localDBVersion);
                        // Only when the stored version equals this exact literal and
                        // FlightDBUtils.getDb() returns a database is the stored version replaced
                        // with the other literal. In every other case nothing changes.
                        if ("800.00".equals(localDBVersion)) {
                            if (FlightDBUtils.getDb() != null) {
                                FlightActionLogUtil.logDevTrace("dev_db_ver_degrade", "reset_ver");
                                FlightShareprefUtil.getIns().putString("key_replace_db_version", "617.00");
                            }
                        }
                    } catch (Exception e) {
                        FlightExceptionLogUtil.logException("FlightCityDataSession", e);
                    }
                }
                // An invalid or missing response leaves dataLoaded false, so background callers of
                // loadCityList keep waiting until updateServiceDataCompensate marks data loaded.
                if (!isResponseValid(pageResponse)) {
                    FlightCityListSender.getInstance().sendAllCityListServiceCompensate();
                    FlightActionLogUtil.logDevTrace("dev_resend_city_ser", "");
                } else {
                    // This must run before getIntlAllCityList. Otherwise that call would wait on
                    // lock, on this same background thread, until some other caller marked data
                    // loaded.
                    markDataLoaded();
                    // This call runs off the main thread, so loadCityList takes the build path.
                    // The build fills intlCityByCode and every international key in one pass.
                    getIntlAllCityList();//触发一次解析，保证intlCityByCode的数据能用及城市缓存能用
                }
                FlightActionLogUtil.logDevTrace("dev_sp_db_version_local", spVer);
                preloading = false;
            }
        });

    }

    /**
     * Returns the cached list for the key. On a miss it calls loadCityList and looks again. If the
     * key is still absent, it returns a fresh empty CopyOnWriteArrayList that is not stored. This
     * happens for response-based keys on the main thread, for keys the build never produces, and
     * after an interrupted wait. Example: on the main thread, before any build,
     * "intlDepartDefaultHotCity" gives an empty list.
     */
    private List<FlightCityModel4CityList> getCachedCityList(String key) {
        if (StringUtil.isEmpty(key)) {
            return new ArrayList<>();
        }
        if (cityCache.containsKey(key) && cityCache.get(key) != null) {
            return cityCache.get(key);
        } else {
            loadCityList(key);
            return cityCache.containsKey(key) && cityCache.get(key) != null ? cityCache.get(key) : new CopyOnWriteArrayList<>();
        }
    }

    /**
     * Never queries the database or triggers a build, so it cannot block. It returns an empty list
     * when nothing is cached yet.
     */
    private List<FlightCityModel4CityList> getCachedCityListNoFetch(String key) {
        if (StringUtil.isEmpty(key)) {
            return new ArrayList<>();
        } else {
            return cityCache.containsKey(key) && cityCache.get(key) != null ? cityCache.get(key) : new ArrayList<>();
        }
    }

    /**
     * Returns the stored per-departure list, or a new empty list when the key is absent. Keys are
     * always built by concatenation, so the key is never null here.
     */
    private List<FlightCityModel4CityList> getSpecCityList(String key) {
        List<FlightCityModel4CityList> list = new ArrayList<>();
        if (specCityCache.containsKey(key) && specCityCache.get(key) != null) {
            list = specCityCache.get(key);
        }
        return list;
    }

    /**
     * Chooses a source by key. The two domestic database keys are queried on any thread. Every
     * other key is built from pageResponse, and only off the main thread after data is loaded.
     */
    private void loadCityList(@NonNull String key) {
        //以下情况只优先有数据库构建
        List<FlightCityModel4CityList> list = new CopyOnWriteArrayList<>();
        // The result is stored even when the query returns nothing. An empty list is then cached
        // and the query is not repeated.
        if (key.equals("allInlandCities")) {
            ArrayList<HashMap> array = FlightDBUtils.getFlightInlandAllCites();
            if (array != null && array.size() > 0) {
                for (HashMap hashMap : array) {
                    FlightCityModel4CityList item = new FlightCityModel4CityList();
                    item.type = FlightCityModel4CityList.CityType.Common;
                    item.name4Display = (String) hashMap.get("cityName");
                    item.index = (String) hashMap.get("firstLetter");
                    int countryID = StringUtil.toInt((String) hashMap.get("countryID"));

                    item.cityModel.cityID = StringUtil.toInt((String) hashMap.get("cityID"));
                    item.cityModel.cityName = (String) hashMap.get("cityName");
                    item.cityModel.cityNameEn = (String) hashMap.get("cityNameEN");
                    item.cityModel.cityCode = (String) hashMap.get("cityCode");
                    // The country enum comes from the numeric country ID column through
                    // CityListUtil. The column is converted with StringUtil.toInt.
                    item.cityModel.countryEnum = CityListUtil.getCountryEnumByCountryId(countryID);
                    item.cityModel.displayNameForFlight = (String) hashMap.get("cityName");

                    list.add(item);
                }
            }
            // The list is stored before returning, so later getCachedCityList calls for this key
            // hit the cache.
            cityCache.put(key, list);
            return;
        } else if (key.equals("inlandMultiAirportCities")) {
            ArrayList<HashMap> array = FlightDBUtils.getFlightInlandMultipleAirportCities();
            if (array != null && array.size() > 0) {
                for (HashMap hashMap : array) {
                    FlightCityModel4CityList item = new FlightCityModel4CityList();
                    int countryID = StringUtil.toInt((String) hashMap.get("countryID"));

                    item.cityModel.countryEnum = CityListUtil.getCountryEnumByCountryId(countryID);
                    item.cityModel.countryName = (String) hashMap.get("countryName");

                    item.cityModel.cityID = StringUtil.toInt((String) hashMap.get("cityID"));
                    item.cityModel.cityCode = (String) hashMap.get("cityCode");
                    item.cityModel.cityName = (String) hashMap.get("cityName");
                    item.cityModel.cityNameEn = (String) hashMap.get("cityNameEN");
                    item.cityModel.airportCode = (String) hashMap.get("airportCode");
                    item.cityModel.airportName = (String) hashMap.get("airportName");
                    // The display name is derived from the filled cityModel. When this returns
                    // null, both display fields keep the defaults of a new
                    // FlightCityModel4CityList.
                    FlightCityModel model = FlightDBUtils.genCityModelForDisplay(item.cityModel);
                    if (model != null) {
                        item.cityModel.displayNameForFlight = model.displayNameForFlight;
                        item.name4Display = model.displayNameForFlight;
                    }
                    list.add(item);
                }
            }
            cityCache.put(key, list);
            return;
        } else if (Looper.getMainLooper().getThread() != Thread.currentThread()) {//非主线程的查询都先等待数据加载好
            synchronized (lock) {
                // The loop re-checks the flag after every wake-up, so a spurious wake-up cannot
                // let a build start before markDataLoaded.
                while (!dataLoaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // Restores the interrupt status and returns without building, leaving the
                        // key absent.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            // The wait and the build use separate synchronized blocks. Threads released together
            // still build one at a time, and later threads find the flag already set.
            synchronized (lock) {
                // Only the two domestic default hot keys use the small builder. Any other key
                // triggers the full international build once. If the build never produces the
                // requested key, the key stays absent; an index key with a non-matching suffix is
                // one example.
                if (key.equals("inlandDepartDefaultHotCity") || key.equals("inlandArriveDefaultHotCity")) {
                    if (!hotCityLoaded) {
                        HashMap<String, List<FlightCityModel4CityList>> map = buildDefaultHotCityMap(pageResponse);
                        // The flag and the putAll happen under the same lock. A second builder
                        // therefore either waits or sees both done.
                        hotCityLoaded = true;
                        cityCache.putAll(map);
                    }
                } else {
                    if (!intlCacheLoaded) {
                        HashMap<String, List<FlightCityModel4CityList>> map = buildCityListMap(pageResponse);
                        intlCacheLoaded = true;
                        cityCache.putAll(map);
                    }
                }
            }
        }
        return;
    }

    /**
     * notifyAll wakes every thread waiting in loadCityList, not just one. Each of them rechecks
     * dataLoaded.
     */
    private void markDataLoaded() {
        synchronized (lock) {
            dataLoaded = true;
            lock.notifyAll();
        }
    }

    /**
     * A coarse bound: when more than 20 entries exist, every entry is dropped before the insert.
     * Example: 21 entries, then clear, then put, leaves 1 entry.
     */
    private void putCityListCache(String key, List<FlightCityModel4CityList> list) {
        if (specCityCache.size() > 20) {//防止缓存无限增加
            specCityCache.clear();
        }
        specCityCache.put(key, list);
    }

    /**
     * Removes only the hot-area list for this departure code. The hot-city, world and label lists
     * for the same code stay cached.
     */
    public void removeServiceIntlHotAreaData(String departCityCode) {
        if (null != specCityCache && specCityCache.containsKey("intlArriveSpecHotArea_" + departCityCode)) {
            specCityCache.remove("intlArriveSpecHotArea_" + departCityCode);
        }
    }

    /**
     * Builds History items for every history row, whatever the country. Each item gets time-zone
     * data from intlCityByCode; this is null for codes not in that map or before the international
     * build. Rows matching a multi-airport entry then take that entry's model.
     */
    public ArrayList<FlightCityModel4CityList> getHistoryCityList() {
        ArrayList<FlightCityModel4CityList> historyCityList = new ArrayList<>();
        // The two numeric arguments are passed through to the history query unchanged.
        ArrayList<HashMap> historyCityListFormDB = FlightDBUtils.getHistoryCityListFormDB(4136, 24);
        if (historyCityListFormDB != null && historyCityListFormDB.size() > 0) {
            for (HashMap rowMap : historyCityListFormDB) {
                FlightCityModel4CityList historyCity = new FlightCityModel4CityList();
                historyCity.type = FlightCityModel4CityList.CityType.History;
                historyCity.name4Display = (String) rowMap.get("cityName");
                historyCity.cityModel.cityCode = (String) rowMap.get("cityCode");
                historyCity.cityModel.airportCode = (String) rowMap.get("airportCode");
                historyCity.cityModel.airportName = (String) rowMap.get("airportName");
                historyCity.cityModel.cityDataID = StringUtil.toInt((String) rowMap.get("cityDataID"));
                historyCity.cityModel.cityID = StringUtil.toInt((String) rowMap.get("cityID"));
                historyCity.cityModel.cityName = (String) rowMap.get("cityName");
                historyCity.cityModel.cityName_Combine = (String) rowMap.get("cityName_Combine");
                historyCity.cityModel.cityNameEn = (String) rowMap.get("cityNameEn");
                historyCity.cityModel.districtID = StringUtil.toInt((String) rowMap.get("districtID"));
                historyCity.cityModel.stationID = StringUtil.toInt((String) rowMap.get("stationID"));
                historyCity.cityModel.stationProperty = StringUtil.toInt((String) rowMap.get("stationProperty"));
                historyCity.cityModel.countryEnum = CityListUtil.getCountryEnum((String) rowMap.get("countryEnum"));
                String displayName = (String) rowMap.get("cityName");
                historyCity.cityModel.displayNameForFlight = displayName;
                historyCity.cityModel.historyRecordDate = (String) rowMap.get("date");
                // cityCode must be non-null here, because ConcurrentHashMap.get rejects null keys.
                historyCity.setTimeZoneInfo(getIntlCityByCode(historyCity.cityModel.cityCode)); // 国际机票获取历史记录时需要拿到时差信息
                historyCityList.add(historyCity);
            }
        }
        //对于机场历史特殊处理
        List<FlightCityModel4CityList> allAirportCities = getInlandMultipleAirPortCityList();
        for (FlightCityModel4CityList cityModel : historyCityList) {
            for (FlightCityModel4CityList model : allAirportCities) {
                // A match needs the same city code and a non-empty history airport code equal to
                // the cached airport code. The history item then shares the cached cityModel
                // object, so changes to either show in both. Example: a row with city code X and
                // airport code Y that matches a cached X/Y entry takes that entry's display name.
                // Rows with no airport code keep their own data.
                if (model.cityModel.cityCode.equals(cityModel.cityModel.cityCode)) {
                    if (StringUtil.isNotEmpty(cityModel.cityModel.airportCode)) {
                        if (model.cityModel.airportCode.equals(cityModel.cityModel.airportCode)) {
                            cityModel.cityModel = model.cityModel;
                            cityModel.name4Display = model.name4Display;
                            break;
                        }
                    }
                }
            }
        }
        return historyCityList;
    }

    /**
     * Same row mapping as getHistoryCityList, but it skips rows whose enum is Global or
     * SpecialRegion. Rows whose enum parses to null are kept. No time-zone data is attached.
     */
    public ArrayList<FlightCityModel4CityList> getOnlyInlandHistoryCityList() {
        ArrayList<FlightCityModel4CityList> onlyInlandHistoryCities = new ArrayList<>();
        ArrayList<HashMap> historyCityListFormDB = FlightDBUtils.getHistoryCityListFormDB(4136, 24);
        if (historyCityListFormDB != null && historyCityListFormDB.size() > 0) {
            for (HashMap rowMap : historyCityListFormDB) {
                String countryEnumStr = (String) rowMap.get("countryEnum");
                FlightCityModel.CountryEnum countryEnum = CityListUtil.getCountryEnum(countryEnumStr);
                if (countryEnum != null && (countryEnum == FlightCityModel.CountryEnum.Global || countryEnum == FlightCityModel.CountryEnum.SpecialRegion)) {//过滤掉国际及港澳台地区的数据显示
                    continue;
                }
                FlightCityModel4CityList historyCity = new FlightCityModel4CityList();
                historyCity.type = FlightCityModel4CityList.CityType.History;
                historyCity.name4Display = (String) rowMap.get("cityName");
                historyCity.cityModel.cityCode = (String) rowMap.get("cityCode");
                historyCity.cityModel.airportCode = (String) rowMap.get("airportCode");
                historyCity.cityModel.airportName = (String) rowMap.get("airportName");
                historyCity.cityModel.cityDataID = StringUtil.toInt((String) rowMap.get("cityDataID"));
                historyCity.cityModel.cityID = StringUtil.toInt((String) rowMap.get("cityID"));
                historyCity.cityModel.cityName = (String) rowMap.get("cityName");
                historyCity.cityModel.cityName_Combine = (String) rowMap.get("cityName_Combine");
                historyCity.cityModel.cityNameEn = (String) rowMap.get("cityNameEn");
                historyCity.cityModel.districtID = StringUtil.toInt((String) rowMap.get("districtID"));
                historyCity.cityModel.stationID = StringUtil.toInt((String) rowMap.get("stationID"));
                historyCity.cityModel.stationProperty = StringUtil.toInt((String) rowMap.get("stationProperty"));
                historyCity.cityModel.countryEnum = countryEnum;
                String displayName = (String) rowMap.get("cityName");
                historyCity.cityModel.displayNameForFlight = displayName;
                historyCity.cityModel.historyRecordDate = (String) rowMap.get("date");
                onlyInlandHistoryCities.add(historyCity);
            }
        }
        //对于机场历史特殊处理
        List<FlightCityModel4CityList> allAirportCities = getInlandMultipleAirPortCityList();
        for (FlightCityModel4CityList cityModel : onlyInlandHistoryCities) {
            for (FlightCityModel4CityList model : allAirportCities) {
                if (model.cityModel.cityCode.equals(cityModel.cityModel.cityCode)) {
                    if (StringUtil.isNotEmpty(cityModel.cityModel.airportCode)) {
                        if (model.cityModel.airportCode.equals(cityModel.cityModel.airportCode)) {
                            cityModel.cityModel = model.cityModel;
                            cityModel.name4Display = model.name4Display;
                            break;
                        }
                    }
                }
            }
        }
        return onlyInlandHistoryCities;
    }

    /**
     * Keeps every row except Domestic ones, including rows whose enum is null. It can optionally
     * merge in rows from getQueryHistoryOfCountryNew; only in that case is the combined list
     * re-sorted.
     */
    public ArrayList<FlightCityModel4CityList> getOnlyIntlHistoryCityList(boolean getInlandHistoryToo) {
        ArrayList<FlightCityModel4CityList> onlyInlandHistoryCities = new ArrayList<>();
        ArrayList<HashMap> historyCityListFormDB = FlightDBUtils.getHistoryCityListFormDB(4136, 24);
        if (historyCityListFormDB != null && historyCityListFormDB.size() > 0) {
            for (HashMap rowMap : historyCityListFormDB) {
                String countryEnumStr = (String) rowMap.get("countryEnum");
                FlightCityModel.CountryEnum countryEnum = CityListUtil.getCountryEnum(countryEnumStr);
                if (countryEnum != null && countryEnum == FlightCityModel.CountryEnum.Domestic) {//过滤掉国内的数据显示
                    continue;
                }
                FlightCityModel4CityList historyCity = new FlightCityModel4CityList();
                historyCity.type = FlightCityModel4CityList.CityType.History;
                historyCity.name4Display = (String) rowMap.get("cityName");
                historyCity.cityModel.cityCode = (String) rowMap.get("cityCode");
                historyCity.cityModel.airportCode = (String) rowMap.get("airportCode");
                historyCity.cityModel.airportName = (String) rowMap.get("airportName");
                historyCity.cityModel.cityDataID = StringUtil.toInt((String) rowMap.get("cityDataID"));
                historyCity.cityModel.cityID = StringUtil.toInt((String) rowMap.get("cityID"));
                historyCity.cityModel.cityName = (String) rowMap.get("cityName");
                historyCity.cityModel.cityName_Combine = (String) rowMap.get("cityName_Combine");
                historyCity.cityModel.cityNameEn = (String) rowMap.get("cityNameEn");
                historyCity.cityModel.districtID = StringUtil.toInt((String) rowMap.get("districtID"));
                historyCity.cityModel.stationID = StringUtil.toInt((String) rowMap.get("stationID"));
                historyCity.cityModel.stationProperty = StringUtil.toInt((String) rowMap.get("stationProperty"));
                historyCity.cityModel.countryEnum = CityListUtil.getCountryEnum((String) rowMap.get("countryEnum"));
                String displayName = (String) rowMap.get("cityName");
                historyCity.cityModel.displayNameForFlight = displayName;
                historyCity.cityModel.historyRecordDate = (String) rowMap.get("date");
                historyCity.setTimeZoneInfo(getIntlCityByCode(historyCity.cityModel.cityCode)); // 国际机票获取历史记录时需要拿到时差信息
                onlyInlandHistoryCities.add(historyCity);
            }
        }
        //对于机场历史特殊处理
        List<FlightCityModel4CityList> allAirportCities = getInlandMultipleAirPortCityList();
        for (FlightCityModel4CityList cityModel : onlyInlandHistoryCities) {
            for (FlightCityModel4CityList model : allAirportCities) {
                if (model.cityModel.cityCode.equals(cityModel.cityModel.cityCode)) {
                    if (StringUtil.isNotEmpty(cityModel.cityModel.airportCode)) {
                        if (model.cityModel.airportCode.equals(cityModel.cityModel.airportCode)) {
                            cityModel.cityModel = model.cityModel;
                            cityModel.name4Display = model.name4Display;
                            break;
                        }
                    }
                }
            }
        }
        // Without the merge, the order from the history query is kept as it came.
        if (getInlandHistoryToo) {
            ArrayList<FlightCityModel4CityList> onlyIntlHistoryCities = FlightDBUtils.getQueryHistoryOfCountryNew();
            if (onlyIntlHistoryCities != null && onlyIntlHistoryCities.size() > 0) {
                onlyInlandHistoryCities.addAll(onlyIntlHistoryCities);
            }
            //此处做下倒序处理
            Collections.sort(onlyInlandHistoryCities, new Comparator<FlightCityModel4CityList>() {
                @Override
                public int compare(FlightCityModel4CityList o1, FlightCityModel4CityList o2) {
                    if (o1 == null || o2 == null) {
                        return 0;
                    }
                    // Sorts in descending order by case-insensitive string comparison of
                    // historyRecordDate. Example: "b" sorts before "a". Every item's date must be
                    // non-null, and the order is newest-first only if these strings sort by time.
                    // Null items compare as equal.
                    return o2.cityModel.historyRecordDate.compareToIgnoreCase(o1.cityModel.historyRecordDate);
                }
            });
        }
        return onlyInlandHistoryCities;
    }

    /**
     * Same as getHistoryCityList for all regions, plus the optional merge with country history and
     * a descending date sort.
     */
    public ArrayList<FlightCityModel4CityList> getIntlHistoryCityList(boolean getInlandHistoryToo) {
        ArrayList<FlightCityModel4CityList> historyCityList = new ArrayList<>();
        ArrayList<HashMap> historyCityListFormDB = FlightDBUtils.getHistoryCityListFormDB(4136, 24);
        if (historyCityListFormDB != null && historyCityListFormDB.size() > 0) {
            for (HashMap rowMap : historyCityListFormDB) {
                FlightCityModel4CityList historyCity = new FlightCityModel4CityList();
                historyCity.type = FlightCityModel4CityList.CityType.History;
                historyCity.name4Display = (String) rowMap.get("cityName");
                historyCity.cityModel.cityCode = (String) rowMap.get("cityCode");
                historyCity.cityModel.airportCode = (String) rowMap.get("airportCode");
                historyCity.cityModel.airportName = (String) rowMap.get("airportName");
                historyCity.cityModel.cityDataID = StringUtil.toInt((String) rowMap.get("cityDataID"));
                historyCity.cityModel.cityID = StringUtil.toInt((String) rowMap.get("cityID"));
                historyCity.cityModel.cityName = (String) rowMap.get("cityName");
                historyCity.cityModel.cityName_Combine = (String) rowMap.get("cityName_Combine");
                historyCity.cityModel.cityNameEn = (String) rowMap.get("cityNameEn");
                historyCity.cityModel.districtID = StringUtil.toInt((String) rowMap.get("districtID"));
                historyCity.cityModel.stationID = StringUtil.toInt((String) rowMap.get("stationID"));
                historyCity.cityModel.stationProperty = StringUtil.toInt((String) rowMap.get("stationProperty"));
                historyCity.cityModel.countryEnum = CityListUtil.getCountryEnum((String) rowMap.get("countryEnum"));
                String displayName = (String) rowMap.get("cityName");
                historyCity.cityModel.displayNameForFlight = displayName;
                historyCity.cityModel.historyRecordDate = (String) rowMap.get("date");
                historyCity.setTimeZoneInfo(getIntlCityByCode(historyCity.cityModel.cityCode)); // 国际机票获取历史记录时需要拿到时差信息
                historyCityList.add(historyCity);
            }
        }
        //对于机场历史特殊处理
        List<FlightCityModel4CityList> allAirportCities = getInlandMultipleAirPortCityList();
        for (FlightCityModel4CityList cityModel : historyCityList) {
            for (FlightCityModel4CityList model : allAirportCities) {
                if (model.cityModel.cityCode.equals(cityModel.cityModel.cityCode)) {
                    if (StringUtil.isNotEmpty(cityModel.cityModel.airportCode)) {
                        if (model.cityModel.airportCode.equals(cityModel.cityModel.airportCode)) {
                            cityModel.cityModel = model.cityModel;
                            cityModel.name4Display = model.name4Display;
                            break;
                        }
                    }
                }
            }
        }
        if (getInlandHistoryToo) {
            ArrayList<FlightCityModel4CityList> onlyIntlHistoryCities = FlightDBUtils.getQueryHistoryOfCountryNew();
            if (onlyIntlHistoryCities != null && onlyIntlHistoryCities.size() > 0) {
                historyCityList.addAll(onlyIntlHistoryCities);
            }
            //此处做下倒序处理
            Collections.sort(historyCityList, new Comparator<FlightCityModel4CityList>() {
                @Override
                public int compare(FlightCityModel4CityList o1, FlightCityModel4CityList o2) {
                    if (o1 == null || o2 == null) {
                        return 0;
                    }
                    return o2.cityModel.historyRecordDate.compareToIgnoreCase(o1.cityModel.historyRecordDate);
                }
            });
        }
        return historyCityList;
    }

    /**
     * Clears and then copies the input, so the argument must be non-null. Readers holding the list
     * from getBoardMusterList see the new contents.
     */
    public void putBoardMusterList(List<FlightCityPageDataBoardMusterModel> list) {
        boardMusterList.clear();
        boardMusterList.addAll(list);
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<FlightCityPageDataBoardMusterModel> getBoardMusterList() {
        return boardMusterList;
    }

    public List<FlightCityModel4CityList> getInlandMultipleAirPortCityList() {
        return getCachedCityList("inlandMultiAirportCities");
    }

    /**
     * May run the all-domestic-city database query on first use, from any thread.
     */
    public List<FlightCityModel4CityList> getInlandAllCityList() {
        return getCachedCityList("allInlandCities");
    }

    /**
     * Returns the all-domestic-city list only if it is already cached, without querying the
     * database.
     */
    public List<FlightCityModel4CityList> getInlandAllCityListWithoutFetch() {
        return getCachedCityListNoFetch("allInlandCities");
    }

    /**
     * Built from pageResponse on first use off the main thread. On the main thread, before a
     * build, the result is empty.
     */
    public List<FlightCityModel4CityList> getInlandDepartDefaultHotCityList() {
        return getCachedCityList("inlandDepartDefaultHotCity");
    }

    public List<FlightCityModel4CityList> getInlandArriveDefaultHotCityList() {
        return getCachedCityList("inlandArriveDefaultHotCity");
    }

    /**
     * No builder shown here produces this key. The result is therefore whatever is cached under
     * it, or a fresh empty list.
     */
    public List<FlightCityModel4CityList> getInlandArriveDefaultHotAreaList() {
        return getCachedCityList("inlandArriveDefaultHotArea");
    }

    /**
     * Reads only specCityCache and never builds. Empty until updateInlandArriveSpecHostCityList
     * stores a list for this code.
     */
    public List<FlightCityModel4CityList> getInlandArriveSpecHotCityList(String departCityCode) {
        return getSpecCityList("inlandArriveSpecHotCity_" + departCityCode);
    }

    /**
     * Stored in the bounded cache, so it may disappear when the cache is cleared after passing 20
     * entries.
     */
    public void updateInlandArriveSpecHostCityList(String departCityCode, List<FlightCityModel4CityList> list) {
        putCityListCache("inlandArriveSpecHotCity_" + departCityCode, list);
    }

    /**
     * Getting this key off the main thread runs the whole international build once, which also
     * fills intlCityByCode.
     */
    public List<FlightCityModel4CityList> getIntlAllCityList() {
        return getCachedCityList("allIntlCities");
    }

    /**
     * Returns null until the international build has run. cityCode must be non-null.
     */
    public FlightCityModel4CityList getIntlCityByCode(String cityCode) {
        return intlCityByCode.get(cityCode);
    }

    public List<FlightCityModel4CityList> getIntlAllCityListWithoutFetch() {
        return getCachedCityListNoFetch("allIntlCities");
    }

    public List<FlightCityModel4CityList> getIntlDepartDefaultHotCityList() {
        return getCachedCityList("intlDepartDefaultHotCity");
    }

    public List<FlightCityModel4CityList> getIntlArriveDefaultHotCityList() {
        return getCachedCityList("intlArriveDefaultHotCity");
    }

    /**
     * Filled only by putSpecArriveCities, and only when at least one hot international or
     * special-region city matched.
     */
    public List<FlightCityModel4CityList> getIntlArriveSpecHotCityList(String departCityCode) {
        return getSpecCityList("intlArriveSpecHotCity_" + departCityCode);
    }

    public List<FlightCityModel4CityList> getIntlArriveSpecHotAreaList(String departCityCode) {
        return getSpecCityList("intlArriveSpecHotArea_" + departCityCode);
    }

    /**
     * Holds exactly one world-summary item whenever putSpecArriveCities has run for this code.
     */
    public List<FlightCityModel4CityList> getIntlArriveSpecWorldList(String departCityCode) {
        return getSpecCityList("intlArriveSpecWorld_" + departCityCode);
    }

    public List<FlightCityModel4CityList> getIntlLabelTagList(String departCityCode) {
        return getSpecCityList("intlLabelTag_" + departCityCode);
    }

    /**
     * Builds every per-departure list for this code from a response separate from pageResponse.
     */
    public void updateIntlArriveSpecHostCityList(String departCityCode, FlightCityPageDataResponse response) {
        putSpecArriveCities(departCityCode, response);
    }

    /**
     * The key is the prefix, then "_", the display name, "_", and displayType.
     * putIndexAndCustomTabs names each group by the tab's position among non-null tabs, so a
     * lookup hits only when displayType equals that position. Example: the second non-null tab
     * named N is stored as "intlIndexCityList_N_1".
     */
    public List<FlightCityModel4CityList> getIndexCityList(int displayType, String displayName) {
        StringBuilder indexCityKey = new StringBuilder();
        indexCityKey.append("intlIndexCityList")
                .append("_")
                .append(displayName)
                .append("_")
                .append(displayType);
        // A miss can block off the main thread until data is loaded and the international build
        // has run.
        return getCachedCityList(indexCityKey.toString());
    }

    public List<FlightCityModel4CityList> getIntlAllAreaInfoList() {
        return getCachedCityList("intlAreaInfoList");
    }

    /**
     * One Index item per non-null customized tab, carrying the tab's display name and display
     * type.
     */
    public List<FlightCityModel4CityList> getIntlIndexList() {
        return getCachedCityList("intlIndexTag");
    }


    /**
     * 服务返回的最新数据校验通过后更新到数据库
     */
    public boolean updateServiceData(FlightCityPageDataResponse data) {
        // Stores a valid response with its version. It does not replace pageResponse or rebuild
        // caches, so in-memory lists change only after a later preload reads the saved record.
        boolean result = false;
        if (isResponseValid(data)) {
            result = saveCityDataToDb(data);
        } else {
            FlightActionLogUtil.logDevTrace("dev_update_ser_data_wrong", "");
        }
        return result;
    }

    /**
     * 服务返回的兜底数据，校验通过后缓存并更新到数据库
     */
    public boolean updateServiceDataCompensate(FlightCityPageDataResponse data) {
        // Replaces pageResponse and wakes the waiting threads before the database write, so
        // waiters can build from it even if the save fails. Lists already built stay cached,
        // because the built flags are not cleared.
        boolean result = false;
        if (isResponseValid(data)) {
            pageResponse = data;
            markDataLoaded();
            result = saveCityDataToDbWithoutVersion(data);
        } else {
            FlightActionLogUtil.logDevTrace("dev_update_data_com_wrong", "");
        }
        return result;
    }


    /**
     * 组装本地默认热门城市，不包括国内历史
     */
    private HashMap<String, List<FlightCityModel4CityList>> buildDefaultHotCityMap(FlightCityPageDataResponse response) {
        // For each code list it makes placeholders sized to the list and maps each code to its
        // position. It then scans cityInfoList once, filling matching placeholders in server
        // order. Codes with no city info stay as blank default items. Example: codes [A, B] with
        // info only for B give [blank, B]. If a code is listed twice, the map keeps the later
        // position and the earlier placeholder stays blank.
        HashMap<String, List<FlightCityModel4CityList>> result = new HashMap<>();
        if (response != null) {
            //国内默认热门出发城市
            if (response.defaultRecommendModel.domesticDepartModel.cityCodeList != null) {
                int departCitySize = response.defaultRecommendModel.domesticDepartModel.cityCodeList.size();
                List<FlightCityModel4CityList> list = new ArrayList<>(departCitySize);
                Map<String, Integer> map = new HashMap<>();
                for (int i = 0; i < departCitySize; i++) {
                    map.put(response.defaultRecommendModel.domesticDepartModel.cityCodeList.get(i), i);
                    list.add(new FlightCityModel4CityList());
                }
                // cityInfoList must be non-null. A code that appears twice in it fills the same
                // placeholder twice, and the later entry wins.
                for (FlightCityInfoModel cityInfo : response.cityInfoList) {
                    if (cityInfo != null && map.containsKey(cityInfo.code)) {
                        FlightCityModel4CityList model = list.get(map.get(cityInfo.code));
                        model.type = FlightCityModel4CityList.CityType.Hot;
                        model.setViewModelFromServiceModel(cityInfo);
                    }
                }
                result.put("inlandDepartDefaultHotCity", list);
            }
            //国内默认热门目的城市
            if (response.defaultRecommendModel.domesticArrivalModel.cityCodeList != null) {
                int departCitySize = response.defaultRecommendModel.domesticArrivalModel.cityCodeList.size();
                List<FlightCityModel4CityList> list = new ArrayList<>(departCitySize);
                Map<String, Integer> map = new HashMap<>();
                for (int i = 0; i < departCitySize; i++) {
                    map.put(response.defaultRecommendModel.domesticArrivalModel.cityCodeList.get(i), i);
                    list.add(new FlightCityModel4CityList());
                }
                for (FlightCityInfoModel cityInfo : response.cityInfoList) {
                    if (cityInfo != null && map.containsKey(cityInfo.code)) {
                        FlightCityModel4CityList model = list.get(map.get(cityInfo.code));
                        model.type = FlightCityModel4CityList.CityType.Hot;
                        model.setViewModelFromServiceModel(cityInfo);
                    }
                }
                result.put("inlandArriveDefaultHotCity", list);
            }
        }
        return result;
    }


    /**
     * 组装本地国际所有城市相关数据
     */
    private HashMap<String, List<FlightCityModel4CityList>> buildCityListMap(FlightCityPageDataResponse response) {
        // The builder order does not change the result, since each builder writes different keys.
        // putIntlCityList also fills intlCityByCode as a side effect. A builder whose input is
        // empty adds no key.
        HashMap<String, List<FlightCityModel4CityList>> result = new HashMap<>();
        if (response != null) {
            //国际所有大洲信息
            putIntlAreaList(response.areaInfoList, result);
            //国际所有城市
            putIntlCityList(response.cityInfoList, result);
            //国际所有索引及配置数据
            putIndexAndCustomTabs(response, result);
            //国际默认热门出发城市及目的城市
            putDefaultIntlHotCities(response, result);
        }
        return result;
    }

    /**
     * 将服务返回数据转化成数据库存储数据
     */
    private boolean saveCityDataToDb(final FlightCityPageDataResponse data) {
        // Writes the encoded response and the version row for table 15 in one transaction, so both
        // change together or neither does. Any exception is logged and the method returns false.
        boolean bRet = false;
        try {
            // The new version is read before the transaction and written as the value for both
            // version arguments.
            final int intNewVer = IncrementDBUtil.getFlightIncrementTableServerVersion(15);
            DbManage database = DbManage.getInstance(DbManage.DBType.DB_Flight);
            database.doInOneTx(new DB.IDoInTx() {
                @Override
                public void doInTx(SQLiteDatabase sqLiteDatabase) throws SqliteException {
                    // JSON, then compress, then Base64 with NO_WRAP: the exact reverse of the
                    // decoding in preloadDataFromDB.
                    String jsonStr = JSONObject.toJSONString(data);
                    byte[] tagBeansByte = ZipUtils.compress(jsonStr.getBytes());
                    String compressZipStr = android.util.Base64.encodeToString(tagBeansByte, Base64.NO_WRAP);
                    FlightDBUtils.setUserInfoNoTx(sqLiteDatabase, "Ctrip&CityList%Record", "CityListCacheBean", "flightCityDataResponse", compressZipStr);
                    IncrementDBUtil.updateFlightIncrementVersionTableNoTx(sqLiteDatabase, 15, "" + intNewVer, "" + intNewVer, 0);
                }
            });

            bRet = true;
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("FlightCityListDataSession", e);
        }

        return bRet;
    }

    /**
     * 将服务返回数据转化成数据库存储数据(不存储版本信息)
     */
    private boolean saveCityDataToDbWithoutVersion(final FlightCityPageDataResponse data) {
        // Writes only the encoded response record, inside a transaction, and leaves the version
        // row unchanged.
        boolean bRet = false;
        try {
            DbManage database = DbManage.getInstance(DbManage.DBType.DB_Flight);
            database.doInOneTx(new DB.IDoInTx() {
                @Override
                public void doInTx(SQLiteDatabase sqLiteDatabase) throws SqliteException {
                    String jsonStr = JSONObject.toJSONString(data);
                    byte[] tagBeansByte = ZipUtils.compress(jsonStr.getBytes());
                    String compressZipStr = android.util.Base64.encodeToString(tagBeansByte, Base64.NO_WRAP);
                    FlightDBUtils.setUserInfoNoTx(sqLiteDatabase, "Ctrip&CityList%Record", "CityListCacheBean", "flightCityDataResponse", compressZipStr);
                }
            });

            bRet = true;
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("FlightCityListDataSession", e);
        }

        return bRet;

    }

    /**
     * Keeps a JSON array of {areaCode, areaName, date} on a background thread. A case-insensitive
     * match on both fields only refreshes that entry's date in place. A new pair is inserted at
     * the front. The array is never trimmed or re-sorted. Example: [X] plus Y gives [Y, X]; saving
     * X again updates X's date and leaves it second.
     */
    public void saveCountryOrAreaInfoToDB(final FlightCityModel cityModel) {
        if (cityModel != null) {
            FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String areaCode = cityModel.countryCodeOrAreaCode;
                        String areaName = cityModel.countryNameOrAreaName;
                        JSONObject currentItem = new JSONObject();
                        currentItem.put("areaCode", areaCode);
                        currentItem.put("areaName", areaName);
                        currentItem.put("date", DateUtil.getCurrentTimeMillisecond());
                        String localDBRecord = getCountryOrAreaRecordJson();
                        // With no stored record, a new one-element array is written.
                        if (StringUtil.emptyOrNull(localDBRecord)) {
                            JSONArray array = new JSONArray();
                            array.add(currentItem);
                            FlightDBUtils.setUserInfo("", "CityModelForFlightCityList", "CountryOrArea", array.toJSONString());
                        } else {
                            // If parsing returns null, nothing is written for this pick.
                            JSONArray jsonArray = JSON.parseArray(localDBRecord);
                            if (jsonArray != null) {
                                boolean addNewRecord = true;
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject model = jsonArray.getJSONObject(i);
                                    String localAreaCode = model.getString("areaCode");
                                    String localAreaName = model.getString("areaName");
                                    // areaCode and areaName must be non-null, or this line throws.
                                    // The catch then logs the error and nothing is saved.
                                    boolean dataSame = areaCode.equalsIgnoreCase(localAreaCode) && areaName.equalsIgnoreCase(localAreaName);
                                    if (dataSame) {
                                        model.put("date", DateUtil.getCurrentTimeMillisecond());
                                        addNewRecord = false;
                                        break;
                                    }
                                }
                                if (addNewRecord) {
                                    jsonArray.add(0, currentItem);
                                }
                                FlightDBUtils.setUserInfo("", "CityModelForFlightCityList", "CountryOrArea", jsonArray.toJSONString());
                            }
                        }
                    } catch (Exception e) {
                        FlightExceptionLogUtil.logException("FlightCityFragment", e);
                    }
                }
            });
        }
    }

    /**
     * Returns the stored array JSON, or null when no record exists.
     */
    private String getCountryOrAreaRecordJson() {
        UserSelectRecord record = FlightDBUtils.getUserInfoByKey("", "CityModelForFlightCityList", "CountryOrArea");
        return record != null ? record.getItem_value() : null;
    }

    /**
     * 国际城市组装到内存
     */
    private void putIntlCityList(ArrayList<FlightCityInfoModel> cityList, HashMap<String, List<FlightCityModel4CityList>> hashMap) {
        // Keeps only entries whose cityType is 2 or 3. Each kept entry must be non-null, because
        // its fields are read without a null check. Each kept item is also indexed by code. A
        // duplicate code replaces the earlier map entry, but both items stay in the list.
        if (cityList == null || cityList.size() <= 0 || hashMap == null) {
            return;
        }
        List<FlightCityModel4CityList> intlList = new ArrayList<>();
        int size = cityList.size();
        for (int i = 0; i < size; i++) {
            FlightCityInfoModel cityInfo = cityList.get(i);
            if (cityInfo.cityType == 2 || cityInfo.cityType == 3) {//只展示港澳台和国际
                FlightCityModel4CityList model = new FlightCityModel4CityList();
                model.type = FlightCityModel4CityList.CityType.Common;
                model.setViewModelFromServiceModel(cityInfo);
                intlList.add(model);
                intlCityByCode.put(cityInfo.code, model);
            }
        }
        // The key is stored only when at least one city was kept. Otherwise getCachedCityList
        // returns a fresh empty list for it.
        if (intlList.size() > 0) {
            hashMap.put("allIntlCities", intlList);
        }
    }

    /**
     * 国际大洲信息组装到内存
     */
    private void putIntlAreaList(ArrayList<FlightAreaInfoModel> areaList, HashMap<String, List<FlightCityModel4CityList>> hashMap) {
        // Skips null areas and stores the key only when at least one area item was made.
        if (areaList == null || areaList.size() <= 0 || hashMap == null) {
            return;
        }
        List<FlightCityModel4CityList> intlArea = new ArrayList<>();
        int size = areaList.size();
        for (int i = 0; i < size; i++) {
            FlightAreaInfoModel areaInfo = areaList.get(i);
            if (areaInfo == null) {
                continue;
            }
            FlightCityModel4CityList model = new FlightCityModel4CityList();
            model.type = FlightCityModel4CityList.CityType.Area;
            model.setIntlAreaModelFromServiceModel(areaInfo);
            intlArea.add(model);
        }
        if (intlArea.size() > 0) {
            hashMap.put("intlAreaInfoList", intlArea);
        }
    }

    /**
     * First it makes one Index item per non-null tab. Then it flattens every tab into one list:
     * for each recommend item, a Title, an optional Area item, and one placeholder per hot city
     * code, with a Divide closing each tab. Placeholder positions are recorded by code. The
     * placeholders are then filled from cityInfoList, and the list is split at the Divides into
     * one cached group per tab.
     */
    private void putIndexAndCustomTabs(FlightCityPageDataResponse response, HashMap<String, List<FlightCityModel4CityList>> hashMap) {
        if (response == null ||
                response.customizedTabList == null ||
                response.customizedTabList.size() <= 0 ||
                hashMap == null) {
            return;
        }
        //========================单独处理所有的索引===========================
        ArrayList<FlightCityModel4CityList> indexList = new ArrayList<>();
        for (int i = 0; i < response.customizedTabList.size(); i++) {
            FlightCustomizedTabModel tabModel = response.customizedTabList.get(i);
            if (tabModel == null) {
                continue;
            }
            FlightCityModel4CityList model = new FlightCityModel4CityList();
            model.type = FlightCityModel4CityList.CityType.Index;
            model.name4Display = tabModel.displayName;
            model.displayType = tabModel.displayType;
            indexList.add(model);
        }
        if (indexList.size() > 0) {
            hashMap.put("intlIndexTag", indexList);
        }
        //========================处理所有的tab===========================
        int tabCount = response.customizedTabList.size();
        // Maps a city code to every position where it appears, because one city can be listed
        // under several tabs or items.
        HashMap<String, ArrayList<Integer>> indexMap = new HashMap<>(2048);
        List<FlightCityModel4CityList> indexCityList = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            FlightCustomizedTabModel tabModel = response.customizedTabList.get(i);
            if (tabModel == null) {
                continue;
            }
            // recommendItemList, and below it hotCityListModel.cityCodeList, must be non-null for
            // each non-null tab and item.
            int tabInfoCount = tabModel.recommendItemList.size();
            for (int j = 0; j < tabInfoCount; j++) {
                RecommendItemModel itemModel = tabModel.recommendItemList.get(j);
                if (itemModel == null) {
                    continue;
                }
                FlightCityModel4CityList titleModel = new FlightCityModel4CityList();
                titleModel.type = FlightCityModel4CityList.CityType.Title;
                titleModel.title = itemModel.title;
                titleModel.label = itemModel.label;
                indexCityList.add(titleModel);
                // An Area item follows the title only when the item has an area code. It is marked
                // for country-or-area search with the Global enum.
                if (!StringUtil.emptyOrNull(itemModel.areaCode)) {
                    FlightCityModel4CityList areaModel = new FlightCityModel4CityList();
                    areaModel.type = FlightCityModel4CityList.CityType.Area;
                    areaModel.areaCode = itemModel.areaCode;
                    areaModel.cityModel.countryCodeOrAreaCode = itemModel.areaCode;
                    areaModel.cityModel.isCountryOrAreaSearch = true;
                    areaModel.cityModel.countryEnum = FlightCityModel.CountryEnum.Global;
                    indexCityList.add(areaModel);
                }
                int hotCityCount = itemModel.hotCityListModel.cityCodeList.size();
                if (hotCityCount > 0) {
                    for (int k = 0; k < hotCityCount; k++) {
                        String cityCodeKey = itemModel.hotCityListModel.cityCodeList.get(k);
                        if (indexMap.containsKey(cityCodeKey)) {
                            ArrayList<Integer> indexs = indexMap.get(cityCodeKey);
                            // The position is recorded as the current size just before the
                            // placeholder is appended. Example: with 3 entries already present,
                            // code X records 3 and its placeholder then sits at index 3.
                            indexs.add(indexCityList.size());
                        } else {
                            ArrayList<Integer> indexs = new ArrayList<>();
                            indexs.add(indexCityList.size());
                            indexMap.put(cityCodeKey, indexs);
                        }
                        FlightCityModel4CityList itemCityModel = new FlightCityModel4CityList();
                        // Placeholders from items that hide sub labels are created with type
                        // NO_LABEL; the others keep the default type.
                        if (!itemModel.displaySubLabel) {
                            itemCityModel.type = FlightCityModel4CityList.CityType.NO_LABEL;
                        }
                        indexCityList.add(itemCityModel);
                    }
                }
            }
            // Each non-null tab ends with a Divide that carries the tab's display name. The split
            // below reads that name for the group key.
            FlightCityModel4CityList divide = new FlightCityModel4CityList();
            divide.type = FlightCityModel4CityList.CityType.Divide;
            divide.name4Display = tabModel.displayName;
            indexCityList.add(divide);
        }
        //填充单位置对应的展示信息
        for (FlightCityInfoModel cityInfoModel : response.cityInfoList) {
            if (cityInfoModel == null) {
                continue;
            }
            if (indexMap.containsKey(cityInfoModel.code)) {
                ArrayList<Integer> indexs = indexMap.get(cityInfoModel.code);
                if (indexs != null) {
                    int size = indexs.size();
                    for (int i = 0; i < size; i++) {
                        FlightCityModel4CityList indexModel = indexCityList.get(indexs.get(i));
                        indexModel.setViewModelFromServiceModel(cityInfoModel);
                        indexModel.type = FlightCityModel4CityList.CityType.Common;
                    }
                }
            }
        }
        //分组(按类型为Divide的做分组)
        int size = indexCityList.size();
        List<FlightCityModel4CityList> data = new ArrayList<>();

        // i walks the flat list and j counts the Divides seen, so the key suffix is the tab's
        // zero-based position among non-null tabs. Each group is copied before data is cleared,
        // which keeps stored groups separate. Example: tabs [T0, null, T2] give suffixes 0 and 1.
        for (int i = 0, j = 0; i < size; i++) {
            FlightCityModel4CityList model = indexCityList.get(i);
            if (model.type == FlightCityModel4CityList.CityType.Divide) {
                StringBuilder indexCityKey = new StringBuilder();
                indexCityKey.append("intlIndexCityList")
                        .append("_")
                        .append(model.name4Display)
                        .append("_")
                        .append(j++);
                hashMap.put(indexCityKey.toString(), new ArrayList<>(data));
                data.clear();
            } else {
                data.add(model);
            }
        }
    }

    /**
     * 组装国际默认热门城市
     */
    private void putDefaultIntlHotCities(FlightCityPageDataResponse response, HashMap<String, List<FlightCityModel4CityList>> hashMap) {
        if (response == null ||
                hashMap == null) {
            return;
        }
        //国际默认热门出发城市
        if (response.defaultRecommendModel.intlDepartModel.cityCodeList != null) {
            int departCitySize = response.defaultRecommendModel.intlDepartModel.cityCodeList.size();
            List<FlightCityModel4CityList> list = new ArrayList<>(departCitySize);
            HashMap<String, Integer> map = new HashMap<>();
            for (int i = 0; i < departCitySize; i++) {
                map.put(response.defaultRecommendModel.intlDepartModel.cityCodeList.get(i), i);
                list.add(new FlightCityModel4CityList());
            }
            for (FlightCityInfoModel cityInfo : response.cityInfoList) {
                if (cityInfo != null && map.containsKey(cityInfo.code)) {
                    FlightCityModel4CityList model = list.get(map.get(cityInfo.code));
                    model.type = FlightCityModel4CityList.CityType.Hot;
                    model.setViewModelFromServiceModel(cityInfo);
                }
            }
            hashMap.put("intlDepartDefaultHotCity", list);
        }
        //国际默认热门目的城市
        if (response.defaultRecommendModel.intlArrvialModel.cityCodeList != null) {
            int departCitySize = response.defaultRecommendModel.intlArrvialModel.cityCodeList.size();
            List<FlightCityModel4CityList> list = new ArrayList<>(departCitySize);
            HashMap<String, Integer> map = new HashMap<>();
            for (int i = 0; i < departCitySize; i++) {
                map.put(response.defaultRecommendModel.intlArrvialModel.cityCodeList.get(i), i);
                list.add(new FlightCityModel4CityList());
            }
            for (FlightCityInfoModel cityInfo : response.cityInfoList) {
                if (cityInfo != null && map.containsKey(cityInfo.code)) {
                    FlightCityModel4CityList model = list.get(map.get(cityInfo.code));
                    model.type = FlightCityModel4CityList.CityType.Hot;
                    model.setViewModelFromServiceModel(cityInfo);
                }
            }
            hashMap.put("intlArriveDefaultHotCity", list);
        }
    }


    /**
     * 组装特定出发城市下特定的数据并缓存到单例
     */
    private void putSpecArriveCities(String departCityCode, FlightCityPageDataResponse response) {
        if (StringUtil.emptyOrNull(departCityCode) ||
                response == null) {
            return;
        }
        List<FlightCityModel4CityList> specArriveCityList = new ArrayList<>();
        List<FlightCityModel4CityList> specArriveAreaList = new ArrayList<>();


        //========================特定出发城市下的热门目的城市===========================
        if (response.recommendInfoList.size() > 0) {
            for (int i = 0; i < response.recommendInfoList.size(); i++) {
                FlightRecommendInfoModel recommendInfoModel = response.recommendInfoList.get(i);
                if (recommendInfoModel == null ||
                        !recommendInfoModel.departCityCode.equalsIgnoreCase(departCityCode)) {
                    continue;
                }
                int hotCityCount = recommendInfoModel.hotCityInfoModel.cityCodeList.size();
                List<FlightCityModel4CityList> indexSpecArriveCityList = new ArrayList<>(hotCityCount);//service返回的所有指定数据列表
                HashMap<String, Integer> map = new HashMap<>();
                for (int j = 0; j < hotCityCount; j++) {
                    map.put(recommendInfoModel.hotCityInfoModel.cityCodeList.get(j), j);
                    indexSpecArriveCityList.add(new FlightCityModel4CityList());
                }
                List<FlightCityModel4CityList> hotCityList = new ArrayList<>(hotCityCount);//需要移除的非国际及港澳台城市
                for (FlightCityInfoModel cityInfoModel : response.cityInfoList) {
                    if (cityInfoModel == null) {
                        continue;
                    }

                    // CityListUtil.getCountryEnumByCityType must return non-null for every city
                    // info here, or the equals call below throws.
                    FlightCityModel.CountryEnum countryEnum = CityListUtil.getCountryEnumByCityType(cityInfoModel.cityType);
                    if (map.containsKey(cityInfoModel.code)) {
                        if (countryEnum.equals(FlightCityModel.CountryEnum.Global) || countryEnum.equals(FlightCityModel.CountryEnum.SpecialRegion)) {
                            FlightCityModel4CityList model = indexSpecArriveCityList.get(map.get(cityInfoModel.code));
                            model.type = FlightCityModel4CityList.CityType.Hot;
                            model.setViewModelFromServiceModel(cityInfoModel);
                        } else {
                            // Placeholders for domestic cities are collected and then removed.
                            // Placeholders whose code never appears in cityInfoList stay blank.
                            // Example: codes [A, B, C] with A domestic and C missing give [B,
                            // blank].
                            hotCityList.add(indexSpecArriveCityList.get(map.get(cityInfoModel.code)));
                        }
                    }
                }
                indexSpecArriveCityList.removeAll(hotCityList);
                specArriveCityList.addAll(indexSpecArriveCityList);
            }
        }

        //========================特定出发城市下的热门区域===========================
        if (response.recommendInfoList.size() > 0) {
            for (int i = 0; i < response.recommendInfoList.size(); i++) {
                FlightRecommendInfoModel recommendInfoModel = response.recommendInfoList.get(i);
                if (recommendInfoModel == null ||
                        !recommendInfoModel.departCityCode.equalsIgnoreCase(departCityCode)) {
                    continue;
                }
                if (recommendInfoModel.hotContinentInfoList.size() <= 0) {
                    continue;
                }
                HashMap<String, Integer> areaIndexMap = new HashMap<>(64);
                List<FlightCityModel4CityList> areaCityList = new ArrayList<>();
                for (int j = 0; j < recommendInfoModel.hotContinentInfoList.size(); j++) {
                    FlightHotContinentInfoModel continentInfoModel = recommendInfoModel.hotContinentInfoList.get(j);
                    // Uses only continent entries of type 1, and stops at the first one that has
                    // area codes. At most one continent's areas are used per recommend entry.
                    if (continentInfoModel == null || continentInfoModel.type != 1) {
                        continue;
                    }
                    if (continentInfoModel.hotAreaInfoModel.areaCodeList.size() > 0) {
                        int areaCount = continentInfoModel.hotAreaInfoModel.areaCodeList.size();
                        for (int k = 0; k < areaCount; k++) {
                            areaIndexMap.put(continentInfoModel.hotAreaInfoModel.areaCodeList.get(k), k);
                            areaCityList.add(new FlightCityModel4CityList());
                        }
                        break;
                    }
                }
                // Areas are added only when areaInfoList is non-empty. Area codes with no matching
                // area info stay as blank placeholders.
                if (response.areaInfoList.size() > 0) {
                    for (FlightAreaInfoModel areaInfoModel : response.areaInfoList) {
                        if (areaInfoModel != null) {
                            if (areaIndexMap.containsKey(areaInfoModel.areaCode)) {
                                FlightCityModel4CityList cityModel = areaCityList.get(areaIndexMap.get(areaInfoModel.areaCode));
                                cityModel.type = FlightCityModel4CityList.CityType.Area;
                                cityModel.setIntlAreaModelFromServiceModel(areaInfoModel);
                            }
                        }
                    }
                    specArriveAreaList.addAll(new ArrayList<>(areaCityList));
                }
            }
        }
        if (specArriveCityList.size() > 0) {
            putCityListCache("intlArriveSpecHotCity_" + departCityCode, specArriveCityList);
        }
        if (specArriveAreaList.size() > 0) {
            putCityListCache("intlArriveSpecHotArea_" + departCityCode, specArriveAreaList);
        }
        //===========================特定出发地的全球简介=========================
        String specArriveWorldKey = "intlArriveSpecWorld_" + departCityCode;
        List<FlightCityModel4CityList> specArriveWorldList = new ArrayList<>();
        FlightCityModel4CityList cityModel = new FlightCityModel4CityList();
        cityModel.setWorldInfoFromServiceModel(response.wholeWorldRecommendModel);
        specArriveWorldList.add(cityModel);
        putCityListCache(specArriveWorldKey, specArriveWorldList);
        //===========================特定出发地的标签云=========================
        String attentionKey = "intlLabelTag_" + departCityCode;
        List<FlightCityModel4CityList> attentionList = new ArrayList<>();
        for (int i = 0; i < response.noteList.size(); i++) {
            FlightCityPageDataNoteInfoModel model = response.noteList.get(i);
            if (model == null) {
                continue;
            }
            FlightCityModel4CityList cityModel4CityList = new FlightCityModel4CityList();
            cityModel4CityList.setLabelInfoFromServiceModel(model);
            attentionList.add(cityModel4CityList);
        }
        putCityListCache(attentionKey, attentionList);
    }

    /**
     * Passes only when all four default code lists, the customized tab list and the city info list
     * are non-empty. Checks run in order and only the first failure is logged. A null data
     * argument, or any null along these chains, throws inside the try and yields false.
     */
    private boolean isResponseValid(FlightCityPageDataResponse data) {
        boolean result = false;
        try {
            if (data.defaultRecommendModel.domesticDepartModel.cityCodeList.size() == 0) {
                FlightActionLogUtil.logDevTrace("dev_depart_city_wrong", "");
            } else if (data.defaultRecommendModel.domesticArrivalModel.cityCodeList.size() == 0) {
                FlightActionLogUtil.logDevTrace("dev_arrive_city_wrong", "");
            } else if (data.defaultRecommendModel.intlDepartModel.cityCodeList.size() == 0) {
                FlightActionLogUtil.logDevTrace("dev_int_depart_city_wrong", "");
            } else if (data.defaultRecommendModel.intlArrvialModel.cityCodeList.size() == 0) {
                FlightActionLogUtil.logDevTrace("dev_int_arrive_city_wrong", "");
            } else if (data.customizedTabList.size() == 0) {
                FlightActionLogUtil.logDevTrace("dev_int_custom_tab_wrong", "");
            } else if (data.cityInfoList.size() == 0) {
                FlightActionLogUtil.logDevTrace("dev_int_all_city_wrong", "");
            } else {
                result = true;
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("FlightCityListDataSession", e);
        }

        return result;
    }


    public String getInlandTabName() {
        return inlandTabName;
    }

    public String getIntlTabName() {
        return intlTabName;
    }

    /**
     * When the static data parses to an object, both names are overwritten with getString results,
     * which are null for missing keys. When parsing gives null or throws, the defaults stay.
     */
    private void loadTabNames() {
        String initTabJson = IncrementDBUtil.getTableFlightStaticDataByKey("FlightCityPageTabName");
        try {
            JSONObject initJsonob = JSONObject.parseObject(initTabJson);
            if (initJsonob != null) {
                inlandTabName = initJsonob.getString("tab1");
                intlTabName = initJsonob.getString("tab2");
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("initCityPageTabName", e);
        }
    }

    /**
     * Rebuilds the prefix code set from comma-separated static data. Entries are not trimmed, so
     * any spaces become part of the codes.
     */
    private void loadAppendChineseCityCodes() {
        String initCityJson = IncrementDBUtil.getTableFlightStaticDataByKey("FlightNeedAppendChineseCityCodeList");
        try {
            appendChineseCityCodes.clear();
            if (StringUtil.emptyOrNull(initCityJson)) {
                // Built-in fallback list, used only when no static value exists.
                initCityJson = "HKG,KHH,TPE,RMQ,MFM,KNH,TTT,MFK,HUN,CYI,TNN,MZG,LZN,HCN";
            }
            String[] array = initCityJson.split(",");
            appendChineseCityCodes.addAll(Arrays.asList(array));
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("initCityPageAppendChineseCityCode", e);
        }
    }

    /**
     * Returns false for an empty code or name, or for a name that already starts with the prefix.
     * It returns true only when the code is in appendChineseCityCodes.
     */
    private boolean needAppendChinese(String cityCode, String cityName) {
        boolean needAppend = false;
        try {
            if (StringUtil.emptyOrNull(cityCode) ||
                    StringUtil.emptyOrNull(cityName) ||
                    cityName.startsWith("中国")) {
                needAppend = false;
            } else if (appendChineseCityCodes.contains(cityCode)) {
                needAppend = true;
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("needAppendChinese", e);
        }
        return needAppend;
    }

    /**
     * Adds the Chinese prefix for listed codes. A name that already has the prefix is returned
     * unchanged, so repeated calls never double it. Example: a listed code with name "X" becomes
     * the prefix followed by "X".
     */
    public String getCityDisplayName(String cityCode, String cityName) {
        String display = cityName;
        if (StringUtil.emptyOrNull(cityCode) ||
                StringUtil.emptyOrNull(cityName)) {
            return display;
        }
        if (needAppendChinese(cityCode, cityName)) {
            display = "中国" + cityName;
        }
        return display;
    }

    /**
     * Stores the caller's list itself, not a copy. A null argument would make
     * getHeaderExtValidIndexList throw at addAll.
     */
    public void setValidIndexList(ArrayList<String> validIndexList) {
        this.validIndexList = validIndexList;
    }

    public ArrayList<String> getValidIndexList() {
        return validIndexList;
    }

    /**
     * Builds a new list on each call: the history label, then the hot label, then the index
     * letters. With the defaults that is 28 entries.
     */
    public ArrayList<String> getHeaderExtValidIndexList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(HEADER_HISTORY_INDEX);
        list.add(HEADER_HOT_INDEX);
        list.addAll(validIndexList);
        return list;
    }
}
