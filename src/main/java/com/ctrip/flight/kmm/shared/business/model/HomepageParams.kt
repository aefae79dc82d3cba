/*
 * Holds homepage flight search parameters as a serializable value, converts them to and from JSON
 * through the shared JsonCodec.json instance, and decides whether the search is inland. Encoding
 * and decoding each run inside logTraceSuspend, and decoding logs any exception and returns null
 * instead of throwing.
 */
package com.ctrip.flight.kmm.shared.business.model

import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import com.ctrip.flight.kmm.shared.util.JsonCodec
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlin.jvm.JvmStatic

/**
 * Defaults let decoding succeed when fields are absent: the counts and classType default to -1,
 * and tripType defaults to 0.
 */
@Serializable
data class HomepageParams(
    val tripType: Int = 0,
    val departCities: List<HomepageParamsCity>? = null,
    val arrivalCities: List<HomepageParamsCity>? = null,
    val boardItem: HomepageBoardItem? = null,
    val departDate: String = "",
    val returnDate: String = "",
    val segments: List<HomepageParamsMTSegment>? = null,
    val adultCount: Int = -1,
    val childCount: Int = -1,
    val babyCount: Int = -1,
    val classType: Int = -1
) {
    fun toJSONString(): String {
        return logTraceSuspend(componentName = "HomepageParams", functionName = "toJSONString") {
            JsonCodec.json.encodeToString(this)
        }
    }

    /**
     * Null city lists or segments count as inland, so params with no cities return true.
     */
    fun isInland(): Boolean {
        // Trip type 4 uses per-segment cities; every segment must be inland
        return if (tripType == 4) {
            segments?.all {
                // A segment with no arrival city is judged by its departure city alone.
                it.departCity.isInland() && (it.arrivalCity?.isInland()
                    ?: true)
            } ?: true
        } else {
            (departCities?.all { it.isInland() } ?: true)
                    && (arrivalCities?.all { it.isInland() } ?: true)
        }
    }

    companion object {
        @JvmStatic
        fun toHomepageParams(str: String): HomepageParams? {
            return logTraceSuspend(componentName = "HomepageParams", functionName = "toHomepageParams") {
                // Callers must handle null, because decoding exceptions are caught here and do not
                // reach them.
                try {
                    JsonCodec.json.decodeFromString(str)
                } catch (e: Exception) {
                    FlightActionLogUtil.logException(fileName = "HomepageParams", e = e)
                    null
                }
            }
        }
    }
}
