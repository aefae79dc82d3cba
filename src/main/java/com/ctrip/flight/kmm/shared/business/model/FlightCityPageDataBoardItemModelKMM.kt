/*
 * Holds one city-page board entry that parseJSON decodes from JSON, timing the decode and logging
 * the duration as a dev trace. toHomepageBoardItem reduces an entry to its name and code.
 */
package com.ctrip.flight.kmm.shared.business.model

import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import com.ctrip.flight.kmm.shared.util.JsonCodec
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class FlightCityPageDataBoardItemModelKMM constructor(

    @SerialName("name")
    val name: String = "",

    @SerialName("note")
    val note: String = "",

    @SerialName("imageUrl")
    val imageUrl: String = "",

    @SerialName("code")
    val code: String = "",

    @SerialName("boardType")
    val boardType: Int = 0,

    @SerialName("tag")
    val tag: String = "",

    @SerialName("isShowLabel")
    val isShowLabel: Boolean = false,

    @SerialName("icon")
    val icon: String = ""

): FlightCityType, java.io.Serializable {

    /**
     * Every instance returns the same value, whatever its boardType.
     */
    override fun cityType(): Int {
        return 2
    }

    fun toHomepageBoardItem(): HomepageBoardItem {
        // Only name and code carry over; the other fields are dropped.
        return HomepageBoardItem(name, code)
    }

    companion object {
        @JvmStatic
        fun parseJSON(json: String): FlightCityPageDataBoardItemModelKMM {
            // If decoding throws, the exception leaves here before anything is logged, so only
            // successful parses are timed.
            val result = measureTimedValue {
                JsonCodec.jsonFormat().decodeFromString(serializer(), json)
            }
            val extend = mutableMapOf<String, Any>()
            FlightActionLogUtil.addCommonFields(extend)
            extend["business"] = "FlightCityPageDataBoardItemModelKMM"
            extend["function"] = "parseJSON"
            // Fractional milliseconds: 1500 microseconds is logged as 1.5.
            extend["time"] = result.duration.toDouble(DurationUnit.MILLISECONDS)
            FlightActionLogUtil.logDevTrace("o_flight_kmm_business_function", extend)
            return result.value
        }
    }
}
