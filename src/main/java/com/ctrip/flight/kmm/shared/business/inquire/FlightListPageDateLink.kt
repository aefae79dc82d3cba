/*
 * Reads the date hand-off that the list page stores under one storage domain and key, and exposes
 * a static switch that controls it. Reading consumes the entry: it is fetched, removed, traced,
 * decoded, and kept only if its dates pass the checks in FlightListPageDateLinkData. Both public
 * calls time their own work. They then send a dev trace with the duration in milliseconds before
 * returning the result.
 */
package com.ctrip.flight.kmm.shared.business.inquire

import com.ctrip.flight.kmm.shared.Platform
import com.ctrip.flight.kmm.shared.PlatformProvider
import com.ctrip.flight.kmm.shared.async.CoroutineContextProvider
import com.ctrip.flight.kmm.shared.external.increment.IncrementManager
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import com.ctrip.flight.kmm.shared.external.storage.CTStorage
import com.ctrip.flight.kmm.shared.util.JsonCodec
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ListPage 联动日历数据，业务逻辑
 */
object FlightListPageDateLink {

    // 获取开关 key
    private val platformSwitchKey: String = when (PlatformProvider.currentPlatform()) {
        // Each platform reads its own switch key. The flag is on only when the stored value is
        // "1", with "0" as the default.
        Platform.ANDROID -> "FlightHomeSyncDateInfoSwitchAndroid"
        Platform.IOS -> "FlightHomeSyncDateInfoSwitchV2IOS"
    }

    /**
     * 静态开关，不支持运行时开关动态控制
     */
    private val isDateLinkEnabled = IncrementManager.getTableFlightStaticDataByKey(platformSwitchKey, "0") == "1"

    /**
     * 使用默认多程航段数读取日期联动数据
     */
    @JvmStatic
    fun readLinkDataOC(): FlightListPageDateLinkData? = readLinkData()

    /**
     * 读取日期联动数据，@param mtTripCount 多程航段数， @return FlightListPageDateLinkData ? null
     */
    @JvmStatic
    fun readLinkData(mtTripCount: Int = -1): FlightListPageDateLinkData? {
        // The whole read is timed; the let block below logs the duration and returns the timed
        // value unchanged.
        return measureTimedValue {
            try {
                // The empty default makes a missing entry read as an empty string, which leads to
                // null below.
                val linkDataStr = CTStorage.get(
                    "rn_flight_list",
                    "rn_flight_list_depart_date",
                    "",
                )

                // The entry is removed right after reading and before decoding. A later call
                // therefore returns null until the entry is written again, and undecodable data is
                // cleared too.
                CTStorage.remove(
                    "rn_flight_list",
                    "rn_flight_list_depart_date",
                )

                FlightActionLogUtil.logDevTrace(
                    "o_flight_rnlist_dateinfo", mapOf("data" to linkDataStr)
                )

                if (linkDataStr.isNotEmpty()) {
                    val data = JsonCodec.instance.decodeFromString(FlightListPageDateLinkData.serializer(), linkDataStr)
                    // The data is kept only when isDateIllegal returns true. With the default
                    // mtTripCount of -1, multi-trip data (type 3) is always dropped, because no
                    // list size equals -1.
                    if (data.isDateIllegal(mtTripCount)) data else null
                } else {
                    null
                }
            } catch (e: Exception) {
                // Storage or decoding failures inside this block are logged and become null
                // instead of propagating.
                FlightActionLogUtil.logException("FlightListPageDateLink", e)
                null
            }
        }.let { timedValue ->
            FlightActionLogUtil.logDevTrace(
                "o_flight_kmm_business_function", buildMap<String, Any> {
                    FlightActionLogUtil.addCommonFields(this)
                    this["business"] = "ListPageDateLink"
                    this["function"] = "readLinkData"
                    // The duration is converted to fractional milliseconds, e.g. 1.5 for 1500
                    // microseconds.
                    this["time"] = timedValue.duration.toDouble(DurationUnit.MILLISECONDS)
                }
            )

            timedValue.value
        }
    }

    /**
     * 外部判断日期联动开关是否打开
     */
    @JvmStatic
    fun isEnableDateLink(): Boolean {
        return measureTimedValue {
            if (!isDateLinkEnabled) { // 如果总开关已经关闭，清空缓存数据
                // When the switch is off, stored link data is cleared in the background. The
                // launch returns at once, so neither the measured time nor the result waits for
                // the removal.
                GlobalScope.launch(CoroutineContextProvider.context()) {
                    CTStorage.remove(
                        "rn_flight_list",
                        "rn_flight_list_depart_date",
                    )
                }
            }

            // This flag was read once when the object initialized, so later changes to the stored
            // switch are not seen here.
            isDateLinkEnabled
        }.let { timedValue ->
            FlightActionLogUtil.logDevTrace(
                "o_flight_kmm_business_function", buildMap<String, Any> {
                    FlightActionLogUtil.addCommonFields(this)
                    this["business"] = "ListPageDateLink"
                    this["function"] = "isEnableDateLink"
                    this["time"] = timedValue.duration.toDouble(DurationUnit.MILLISECONDS)
                }
            )

            timedValue.value
        }
    }
}
