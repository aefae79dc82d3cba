/*
 * Keeps an in-memory index of global city data behind one lazily created instance, so a city can
 * be found by name, id, airport code or its own code. initGlobalCityCache reads two switches once.
 * If either is on and the cache is empty, it loads a stored city response, Base64 encoded and
 * compressed JSON, on the IO dispatcher, checks it and hands its city list to
 * updateGlobalCityCache. That method rebuilds two maps: cityCodeMap turns any lookup key into a
 * city code, and cityInfoCache turns that code into the city model. searchGlobalCityInResponse
 * chains the two maps, and convertCityInfoToCityModel turns a found city into a search model.
 */
package ctrip.android.flight.data.session

import android.util.Base64

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException

import ctrip.android.flight.business.common.FlightCityPageDataResponse
import ctrip.android.flight.business.model.FlightCityInfoModel
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.city.FlightCityUtil
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightUserRecordDbManager
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityMatcher
import ctrip.android.view.hybrid3.util.ZipUtils
import ctrip.foundation.util.StringUtil

import java.util.concurrent.ConcurrentHashMap

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 全局城市数据会话缓存，用于存储全球城市相关数据，避免重复加载 */
class FlightCityDataSession private constructor() {
    private val tag = "FlightCityDataSession"

    //全球城市预缓存
    /** 全球城市DBkey与城市信息的映射 */
    private val cityInfoCache =
            ConcurrentHashMap<String, FlightCityInfoModel>(2048)

    /** 城市名/城市ID/机场Code/DBkey 与 DBkey 的映射 */
    private val cityCodeMap = ConcurrentHashMap<String, String>(2048)

    /** 全球城市数据库对比开关 */
    var globalDbCompareSwitch = false
    /** 开启国际城市列表纠错开关 */
    var openCorrectHistory = true

    /**
     * Set after the first read, so later initGlobalCityCache calls reuse the loaded values; until
     * then the fields keep their defaults, false and true.
     */
    private var switchesLoaded = false

    /** 加载配置开关 */
    private fun loadSwitches() {
        if (switchesLoaded) return
        // A switch is on only when the stored string equals "1".
        globalDbCompareSwitch = "1" == IncrementDBUtil.getTableFlightStaticDataByKey("FlightGlobalDbCompareSwitch","0")
        openCorrectHistory ="1" == IncrementDBUtil.getTableFlightStaticDataByKey("FlightCorrectHistorySwitchAndroid","1")
        switchesLoaded = true
    }

    /** 开关打开且内存缓存为空时，从本地记录异步加载全球城市缓存 */
    fun initGlobalCityCache() {
        loadSwitches()
        // Skips the load when both switches are off or the cache already holds data, so repeated
        // calls do not reload an existing cache.
        if ((globalDbCompareSwitch || openCorrectHistory) && cityInfoCache.isEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                // The record is looked up by three fixed keys; a missing record or an empty value
                // leaves the cache untouched.
                val flightUserRecord = FlightUserRecordDbManager.getInstance().getRecordByKey(
                    "Ctrip&CityList%Record",
                    "CityListCacheBean",
                    "flightCityDataResponse"
                )
                if (flightUserRecord != null) {
                    val itemJsonValue = flightUserRecord.item_value
                    if (StringUtil.isNotEmpty(itemJsonValue)) {
                        var cityPageResp: FlightCityPageDataResponse? = null
                        try {
                            // The value is decoded from Base64 without line wraps, decompressed,
                            // then read as UTF-8 JSON; only JSONException is caught, and it leaves
                            // cityPageResp null.
                            val unZipByte = ZipUtils.uncompress(
                                Base64.decode(itemJsonValue, Base64.NO_WRAP)
                            )
                            cityPageResp = JSON.parseObject(String(unZipByte, Charsets.UTF_8),
                                FlightCityPageDataResponse::class.java
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Logs at most the first 200 characters of the raw value; a
                            // 500-character value is cut to characters 0 to 199.
                            val exceptionKey =
                                if (itemJsonValue.length > 200) itemJsonValue.substring(0, 200) else itemJsonValue
                            FlightActionLogUtil.logDevTrace(
                                "dev_flight_globalCityCacheError", mapOf(
                                    "error" to e.message,
                                    "string" to exceptionKey
                                )
                            )
                        }
                        // The cache is rebuilt only from a response that parsed and passed
                        // FlightCityUtil.checkDataValid.
                        if (cityPageResp != null && FlightCityUtil.checkDataValid(
                                cityPageResp,
                                tag
                            )
                        ) {
                            updateGlobalCityCache(cityPageResp.cityInfoList)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新global的cache
     * @param cityInfoList 全球城市列表
     */
    suspend fun updateGlobalCityCache(cityInfoList: ArrayList<FlightCityInfoModel>) {
        // Reads the switch fields as they stand and does not call loadSwitches, so it does nothing
        // when both are off.
        if (globalDbCompareSwitch || openCorrectHistory) {
            withContext(Dispatchers.Default) {
                // Both maps are emptied first, so a rebuild replaces the whole index instead of
                // merging it with the previous list.
                cityInfoCache.clear()
                cityCodeMap.clear()
                for (cityModel in cityInfoList) {
                    //只有cityType为2或3的城市才加入
                    if (cityModel.cityType != 2 && cityModel.cityType != 3) continue
                    // The city code is the key of cityInfoCache and the value that every alias in
                    // cityCodeMap points to.
                    val DBkey = cityModel.code
                    cityInfoCache[DBkey] = cityModel
                    // All aliases share one map, so a name, id or airport code that repeats across
                    // cities resolves to the city that comes last in the list.
                    cityCodeMap[cityModel.cityId.toString()] = cityModel.code
                    cityCodeMap[cityModel.cityName] = cityModel.code
                    cityCodeMap[cityModel.code] = cityModel.code
                    //拼入机场Code
                    for (airportModel in cityModel.airporrtInfoList) {
                        cityCodeMap[airportModel.airportCode] = cityModel.code
                    }
                }
                FlightActionLogUtil.logDevTrace(
                    "dev_flight_globalDbCompareInit",
                    mapOf("size" to cityInfoCache.size)
                )
            }
        }
    }

    /**
     * 查表方法,key可以是城市/城市ID/机场/DBkey
     * @param key 查找的key
     */
    fun searchGlobalCityInResponse(key: String) =
        cityCodeMap[key]?.let { cityInfoCache[it] }

    /**
     * 把global查表或缓存的City转成对应搜索model
     * @param cityInfo 查询model
     * @param searchAirportCode 查询输入的机场Code
     */
    fun convertCityInfoToCityModel(
        cityInfo: FlightCityInfoModel?,
        searchAirportCode: String
    ) =
        cityInfo?.run {
            // Gives null for a null city; otherwise it fills a new FlightCityModel and copies the
            // time-zone fields only when timeZoneInfoModel is present.
            FlightCityModel().apply {
                cityName = this@run.cityName
                cityID = this@run.cityId
                cityCode = this@run.code
                cityNameEn = this@run.cityNameEN
                countryEnum = FlightCityMatcher.toCountryEnum(this@run.cityType)
                displayNameForFlight = this@run.cityName
                this@run.timeZoneInfoModel?.let {
                    dstStartTime = it.dstStartTime
                    dstEndTime = it.dstEndTime
                    dstVariation = it.dstVariation
                    gmtUtcVariation = it.gmtUtcVariation
                }
                if (this@run.airporrtInfoList.isNotEmpty()) {
                    //机场信息
                    var setAirportByInput = false
                    // An airport whose code matches searchAirportCode wins; otherwise the first
                    // airport is used. With airports [PVG, SHA], "SHA" gives SHA, while "" or an
                    // unmatched code gives PVG.
                    if (searchAirportCode.isNotEmpty()) {
                        //设置指定机场信息
                        val filterList =
                            this@run.airporrtInfoList.filter { item -> item.airportCode == searchAirportCode }
                        if (filterList.isNotEmpty()) {
                            setAirportByInput = true
                            airportCode = filterList[0].airportCode
                            airportName = filterList[0].airportName
                        }
                    }

                    if (!setAirportByInput) {
                        airportCode =
                            this@run.airporrtInfoList[0].airportCode
                        airportName =
                            this@run.airporrtInfoList[0].airportName
                    }
                }
            }
        }

    companion object {
        /**
         * The synchronized lazy builds the single instance on the first getInstance call, even
         * when several threads call it at once.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FlightCityDataSession()
        }
        fun getInstance(): FlightCityDataSession {
            return instanceLazy.value
        }
    }
}
