/*
 * Remembers which homepage tab, main or low price, the user was on, so that a later read can
 * reopen it. enterTab and leaveCurrentTab keep the in-memory currentTab, and recordTab writes that
 * tab with today's date as JSON to storage. whichTab reads that record once, deletes it, and falls
 * back to the main tab when the record is empty, expired, has an unknown id or fails to parse.
 * Each public method logs its own run time as a dev trace.
 */
package com.ctrip.flight.kmm.shared.business.lowprice

import com.ctrip.flight.kmm.shared.async.CoroutineContextProvider
import com.ctrip.flight.kmm.shared.external.date.DateManager
import com.ctrip.flight.kmm.shared.external.increment.IncrementManager
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import com.ctrip.flight.kmm.shared.external.storage.CTStorage
import com.ctrip.flight.kmm.shared.util.JsonCodec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

object FlightHomepageTabIndexRecorder {
    //存储的tab id及记录日期
    @Serializable
    private data class StoreData(val id:Int = 0, val time: String = "")

    /**
     * The tab the user is on now, or null when none is set. enterTab, leaveCurrentTab and
     * recordTab share it.
     */
    private var currentTab: HomepageTabEnum? = null

    enum class HomepageTabEnum(internal val id :Int) {
        TAB_MAIN(0),
        TAB_LOW_PRICE(1);

        /**
         * The write is launched as a coroutine, so a whichTab call made right after this may not
         * yet see the new record.
         */
        internal fun recordTab() {
            GlobalScope.launch(CoroutineContextProvider.context()) {
                val jsonString = JsonCodec.json().encodeToString(StoreData.serializer(), StoreData(this@HomepageTabEnum.id, DateManager.currentDate()))
                CTStorage.set("DomainFlightInquireMain", "HomepageTabIndex", jsonString, -1L)
            }
        }
    }

    /**
     * The config value minus one, so "3" gives 2. The default "0" gives -1 and "1" gives 0, and
     * neither passes the check in whichTab, so no expiry applies. A parse failure is logged and
     * also gives -1.
     */
    private val cacheDayStep: Int = try {
        //tab记录的最大缓存步长，解析失败时为-1
        IncrementManager.getTableFlightStaticDataByKey("FlightHomePageTabIndex", "0").toInt() - 1
    } catch (e: Exception) {
        FlightActionLogUtil.logException("FlightHomepageTabIndexRecorder",e)
        -1
    }

    @JvmStatic
    fun whichTab(): HomepageTabEnum {
        val function = "whichTab"
        val start = TimeSource.Monotonic.markNow()
        val tab = try {
            val jsonStr = CTStorage.get("DomainFlightInquireMain", "HomepageTabIndex", "")
            // Nothing is recorded. This return leaves whichTab at once, so no timing trace is
            // logged for this case. The expired-record return below works the same way.
            if (jsonStr.isEmpty()) {
                return HomepageTabEnum.TAB_MAIN
            }
            //数据读取完成，清除数据
            GlobalScope.launch(CoroutineContextProvider.context()) {
                CTStorage.remove("DomainFlightInquireMain", "HomepageTabIndex")
            }
            val storeData = JsonCodec.json().decodeFromString(StoreData.serializer(), jsonStr)
            if (cacheDayStep > 0) {
                // The stored date is moved forward by cacheDayStep. For example, a step of 2 on a
                // record from day 10 gives day 12, so reading on day 13 returns the main tab.
                val cacheTime = DateManager.getDateByStep(storeData.time, cacheDayStep)
                //最大缓存时间内存储的Tab index是有效的，对于过期的统一返回主tab
                if (DateManager.dateStringBeforeToday(cacheTime)) {
                    return HomepageTabEnum.TAB_MAIN
                }
            }
            // Ids that match no enum entry fall back to the main tab.
            when (storeData.id) {
                HomepageTabEnum.TAB_MAIN.id -> HomepageTabEnum.TAB_MAIN
                HomepageTabEnum.TAB_LOW_PRICE.id -> HomepageTabEnum.TAB_LOW_PRICE
                else -> HomepageTabEnum.TAB_MAIN
            }
        } catch (e: Exception) {
            FlightActionLogUtil.logException("FlightHomepageTabIndexRecorder",e)
            HomepageTabEnum.TAB_MAIN
        }
        val time = start.elapsedNow()
        val baseInfo: MutableMap<String, Any> = mutableMapOf()
        FlightActionLogUtil.addCommonFields(baseInfo)
        baseInfo["business"] = "FlightHomepageTabIndexRecorder"
        baseInfo["function"] = function
        baseInfo["time"] = time.toDouble(DurationUnit.MILLISECONDS)
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", baseInfo)
        return tab
    }

    @JvmStatic
    fun leaveCurrentTab(tabEnum: HomepageTabEnum) {
        val function = "leaveCurrentTab"
        val start = TimeSource.Monotonic.markNow()
        // The tab is cleared only if it is the one being left. A late leave event from an older
        // tab then cannot wipe a tab that enterTab has set since.
        if (currentTab == tabEnum) {
            currentTab = null
        }
        val time = start.elapsedNow()
        val baseInfo: MutableMap<String, Any> = mutableMapOf()
        FlightActionLogUtil.addCommonFields(baseInfo)
        baseInfo["business"] = "FlightHomepageTabIndexRecorder"
        baseInfo["function"] = function
        baseInfo["time"] = time.toDouble(DurationUnit.MILLISECONDS)
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", baseInfo)
    }

    @JvmStatic
    fun enterTab(tabEnum: HomepageTabEnum)  {
        val function = "enterTab"
        val start = TimeSource.Monotonic.markNow()
        currentTab = tabEnum
        val time = start.elapsedNow()
        val baseInfo: MutableMap<String, Any> = mutableMapOf()
        FlightActionLogUtil.addCommonFields(baseInfo)
        baseInfo["business"] = "FlightHomepageTabIndexRecorder"
        baseInfo["function"] = function
        baseInfo["time"] = time.toDouble(DurationUnit.MILLISECONDS)
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", baseInfo)
    }

    @JvmStatic
    fun recordTab() {
        val function = "recordTab"
        val start = TimeSource.Monotonic.markNow()
        // When no tab is current, the main tab is recorded. This overwrites any earlier record.
        val tab = currentTab ?: HomepageTabEnum.TAB_MAIN
        tab.recordTab()
        val time = start.elapsedNow()
        val baseInfo: MutableMap<String, Any> = mutableMapOf()
        FlightActionLogUtil.addCommonFields(baseInfo)
        baseInfo["business"] = "FlightHomepageTabIndexRecorder"
        baseInfo["function"] = function
        baseInfo["time"] = time.toDouble(DurationUnit.MILLISECONDS)
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", baseInfo)
    }
}
