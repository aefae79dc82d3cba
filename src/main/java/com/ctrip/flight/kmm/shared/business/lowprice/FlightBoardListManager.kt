/*
 * Keeps in-memory caches of two board lists, one for domestic destinations and one for the global
 * hot list, and fetches each over the network only when needed. Each getter reads the child and
 * old flags from CTStorage and compares them with the flags the cached list was fetched with; the
 * domestic getter also compares the discount request flag. Any difference, or an empty cache,
 * triggers a refetch. The public getters choose between a CommonRequestData path and a native
 * network path, and both paths share the same cache fields. saveLastChildDate stores the child
 * flag, so the next getter call sees a changed flag and refetches.
 */
package com.ctrip.flight.kmm.shared.business.lowprice

import com.ctrip.flight.kmm.shared.async.CoroutineContextProvider
import com.ctrip.flight.kmm.shared.business.model.BoardListShowSearchRequestKMM
import com.ctrip.flight.kmm.shared.business.model.BoardListShowSearchResponseKMM
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardMusterModelKMM
import com.ctrip.flight.kmm.shared.external.date.DateManager
import com.ctrip.flight.kmm.shared.external.increment.IncrementManager
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import com.ctrip.flight.kmm.shared.external.network.CommonRequestData
import com.ctrip.flight.kmm.shared.external.network.FlightNetworkClient
import com.ctrip.flight.kmm.shared.external.storage.CTStorage

import kotlin.time.DurationUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

/**
 *
 * 国内page/国际page  热门boardList 内存缓存
 */
object FlightBoardListManager {

    /**
     * Cached domestic list. It stays null until the first fetch that returns a non-null
     * boardMusterList, and only such a fetch replaces it.
     */
    @Volatile
    private var inlandBoardList: List<FlightCityPageDataBoardMusterModelKMM>? = null

    @Volatile
    private var hotBoardList: List<FlightCityPageDataBoardMusterModelKMM>? = null

    /**
     * These are the flags the cached list was fetched with. They have no initializer here because
     * the init block assigns them from storage.
     */
    @Volatile
    private var lastInlandChild: Boolean
    @Volatile
    private var lastInlandOld: Boolean
    /**
     * This starts false, but the first domestic call still fetches because inlandBoardList is
     * null.
     */
    @Volatile
    private var lastInlandDiscount: Boolean = false

    /**
     * These are the flags for the cached hot list, kept separately so that each list is refetched
     * on its own schedule.
     */
    @Volatile
    private var lastHotChild: Boolean
    @Volatile
    private var lastHotOld: Boolean

    /**
     * The init block seeds all four flags from the current storage state. Because both lists start
     * null, the first call to each getter fetches regardless of the flags.
     */
    init {
        val (initialChild, initialOld) = readSelectedFlags()
        lastInlandChild = initialChild
        lastInlandOld = initialOld
        lastHotChild = initialChild
        lastHotOld = initialOld
    }

    // Returns the child flag at index 0 and the old flag at index 1
    @JvmStatic
    private fun readSelectedFlags(): BooleanArray {
        // Only the exact stored string "1" counts as true. Any other result reads as false.
        fun isSelectedAndOld(key: String): Boolean =
            CTStorage.get("common_flight_child_or_old_selected_domain", key) == "1"
        return booleanArrayOf(isSelectedAndOld("common_flight_child_selected_key"), isSelectedAndOld("common_flight_old_selected_key"))
    }


    /**
     * IncrementManager is checked on every call, so consecutive calls may take different paths
     * while still sharing one cache.
     */
    suspend fun getInlandBoardListData(isAirlineDiscount: Boolean): List<FlightCityPageDataBoardMusterModelKMM>? {
        return if (IncrementManager.isEnableNativeImpl()) {
            getInlandBoardListDataNative(isAirlineDiscount)
        } else {
            getInlandBoardListDataOld(isAirlineDiscount)
        }
    }

    suspend fun getHotBoardListData(): List<FlightCityPageDataBoardMusterModelKMM>? {
        return if (IncrementManager.isEnableNativeImpl()) {
            getHotBoardListDataNative()
        } else {
            getHotBoardListDataOld()
        }
    }

    suspend fun getInlandBoardListDataOld(isAirlineDiscount: Boolean): List<FlightCityPageDataBoardMusterModelKMM>? {
        val businessName = "BoardList"
        val functionName = "getInlandBoardListData"
        // When a refetch happens, the measured duration includes the network round trip. On a
        // cache hit it covers only the storage reads.
        val ret = kotlin.time.measureTimedValue {
            val (child, old) = readSelectedFlags()

            // Refetch when nothing is cached yet or when either flag or the request type differs
            // from those the cached list was fetched with. After a failed fetch the flags are left
            // as they were, so the next call tries again.
            if (inlandBoardList == null || lastInlandChild != child || lastInlandOld != old || lastInlandDiscount != isAirlineDiscount) {
                // The request type follows isAirlineDiscount, and the same value is saved in
                // lastInlandDiscount. For example, if the cache was filled with false and the next
                // call passes true, the flags differ and a request with type 3 is sent.
                val request = BoardListShowSearchRequestKMM(
                    if(isAirlineDiscount) 3 else 1,
                    "domesticDestination",
                    child,
                    old,
                )
                val requestData = CommonRequestData(request, request.token)
                // Any exception is logged and treated as no response. This includes the
                // ClassCastException that `as` throws when responseData is a non-null value of
                // another type.
                val response = try {
                    FlightNetworkClient.sendNetworkRequest<BoardListShowSearchRequestKMM, BoardListShowSearchResponseKMM>(
                        requestData
                    ).entity.responseData as BoardListShowSearchResponseKMM?
                } catch (e: Exception) {
                    FlightActionLogUtil.logException("FlightBoardListManager", e)
                    null
                }

                // The list and all three flags change together and only on success, so the flags
                // always describe the list they sit beside. A null boardMusterList leaves
                // everything unchanged.
                response?.boardMusterList?.let {
                    inlandBoardList = it
                    lastInlandDiscount = isAirlineDiscount
                    lastInlandChild = child
                    lastInlandOld = old
                }
            }
            // The value here is never null. If the first fetch fails, the result is an empty list.
            // If a later refetch fails, the result is the earlier list, even though it was fetched
            // with other flags.
            inlandBoardList ?: listOf()
        }
        // Common fields are added first, so the business, function and time entries overwrite any
        // common field with the same key.
        val map = buildMap<String, Any> {
            FlightActionLogUtil.addCommonFields(this)
            this["business"] = businessName
            this["function"] = functionName
            this["time"] = ret.duration.toDouble(DurationUnit.MILLISECONDS)
        }
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", map)
        return ret.value
    }

    /**
     * This mirrors the domestic old path without a discount flag. The request always uses type 2
     * and "globalHotList".
     */
    suspend fun getHotBoardListDataOld(): List<FlightCityPageDataBoardMusterModelKMM>? {
        val businessName = "BoardList"
        val functionName = "getHotBoardListData"
        val ret = kotlin.time.measureTimedValue {
            val (child, old) = readSelectedFlags()

            // Only the two stored flags and an empty cache decide whether the hot list is
            // refetched.
            if (hotBoardList == null || lastHotChild != child || lastHotOld != old) {
                val request = BoardListShowSearchRequestKMM(
                    2,
                    "globalHotList",
                    child,
                    old,
                )
                val requestData = CommonRequestData(request, request.token)
                val response = try {
                    FlightNetworkClient.sendNetworkRequest<BoardListShowSearchRequestKMM, BoardListShowSearchResponseKMM>(
                        requestData
                    ).entity.responseData as BoardListShowSearchResponseKMM?
                } catch (e: Exception) {
                    FlightActionLogUtil.logException("FlightBoardListManager", e)
                    null
                }

                // The cache updates only when the response carries a non-null list. Otherwise the
                // previous list and flags stay in place.
                response?.boardMusterList?.let {
                    hotBoardList = it
                    lastHotChild = child
                    lastHotOld = old
                }
            }

            // This falls back to the cached list or an empty list, as in the domestic getter.
            hotBoardList ?: listOf()
        }
        val map = buildMap<String, Any> {
            FlightActionLogUtil.addCommonFields(this)
            this["business"] = businessName
            this["function"] = functionName
            this["time"] = ret.duration.toDouble(DurationUnit.MILLISECONDS)
        }
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", map)
        return ret.value
    }

    /**
     * This path uses the same cache fields and refetch rule as the old domestic path. Only the
     * network call differs.
     */
    suspend fun getInlandBoardListDataNative(isAirlineDiscount: Boolean): List<FlightCityPageDataBoardMusterModelKMM>? {
        val businessName = "BoardList"
        val functionName = "getInlandBoardListData"

        val ret = kotlin.time.measureTimedValue {
            val (child, old) = readSelectedFlags()

            if (inlandBoardList == null || lastInlandChild != child || lastInlandOld != old || lastInlandDiscount != isAirlineDiscount) {
                val request = BoardListShowSearchRequestKMM(
                    if (isAirlineDiscount) 3 else 1,
                    "domesticDestination",
                    child,
                    old,
                )
                val response = try {
                    // The request is passed directly, with no CommonRequestData wrapper and no
                    // cast of the result.
                    FlightNetworkClient.sendNetworkRequestNative<BoardListShowSearchResponseKMM>(request)
                } catch (e: Exception) {
                    FlightActionLogUtil.logException("FlightBoardListManager", e)
                    null
                }

                // The list and flags are stored together on success, so a failed fetch is retried
                // on the next call.
                response?.boardMusterList?.let { list ->
                    inlandBoardList = list
                    lastInlandDiscount = isAirlineDiscount
                    lastInlandChild = child
                    lastInlandOld = old
                }

            }
            inlandBoardList ?: listOf()
        }
        val map = buildMap<String, Any> {
            FlightActionLogUtil.addCommonFields(this)
            this["business"] = businessName
            this["function"] = functionName
            this["time"] = ret.duration.toDouble(DurationUnit.MILLISECONDS)
        }
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", map)
        return ret.value
    }

    /**
     * This is the native counterpart of the hot list getter and shares hotBoardList and its flags
     * with it.
     */
    suspend fun getHotBoardListDataNative(): List<FlightCityPageDataBoardMusterModelKMM>? {
        val businessName = "BoardList"
        val functionName = "getHotBoardListData"
        val ret = kotlin.time.measureTimedValue {
            val (child, old) = readSelectedFlags()

            if (hotBoardList == null || lastHotChild != child || lastHotOld != old) {
                val request = BoardListShowSearchRequestKMM(
                    2,
                    "globalHotList",
                    child,
                    old,
                )
                val response = try {
                    FlightNetworkClient.sendNetworkRequestNative<BoardListShowSearchResponseKMM>(request)
                } catch (e: Exception) {
                    FlightActionLogUtil.logException("FlightBoardListManager", e)
                    null
                }

                // A null response or a null list leaves the cache untouched.
                response?.boardMusterList?.let { list ->
                    hotBoardList = list
                    lastHotChild = child
                    lastHotOld = old
                }
            }

            hotBoardList ?: listOf()
        }
        val map = buildMap<String, Any> {
            FlightActionLogUtil.addCommonFields(this)
            this["business"] = businessName
            this["function"] = functionName
            this["time"] = ret.duration.toDouble(DurationUnit.MILLISECONDS)
        }
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", map)
        return ret.value
    }

    /**
     * This method is not suspending. It returns right away and leaves the storage write to a
     * coroutine launched on the provided context.
     */
    @JvmStatic
    fun saveLastChildDate() {
        val businessName = "BoardList"
        val functionName = "saveLastChildDate"
        // The measured time covers only launching the coroutine, because launch returns before the
        // write runs.
        val ret = kotlin.time.measureTimedValue<Unit> {

            // Stores the child flag in the background, valid for 7 days
            GlobalScope.launch(context = CoroutineContextProvider.context()) {
                // The expiry passed to CTStorage is the time value of the date seven steps after
                // the current date.
                val timeStamp = DateManager.getSpecifiedDateTimMiles(
                    DateManager.getDateByStep(DateManager.currentDate(), 7)
                )
                // This writes "1" only under the child key and leaves the old key as it was. Once
                // the write completes, readSelectedFlags reports child as true, and both getters
                // refetch on their next call if their cached child flag was false.
                CTStorage.set("common_flight_child_or_old_selected_domain", "common_flight_child_selected_key",
                    "1", timeStamp)
            }
        }
        val map = buildMap<String, Any> {
            FlightActionLogUtil.addCommonFields(this)
            this["business"] = businessName
            this["function"] = functionName
            this["time"] = ret.duration.toDouble(DurationUnit.MILLISECONDS)
        }
        // The trace is logged synchronously, possibly before the background write has finished.
        FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", map)

    }

}
