/*
 * Holds the serialized list-page dates and checks whether they still suit the recorded trip type:
 * one-way, round-trip or multi-trip. Fields missing from the JSON take their defaults, so a
 * missing lastTripType becomes 0 and is rejected.
 */
package com.ctrip.flight.kmm.shared.business.inquire

import com.ctrip.flight.kmm.shared.external.date.DateManager
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightListPageDateLinkData(
    @SerialName("lastTripType")
    val lastTripType: Int = 0,
    @SerialName("lastDepartDate")
    val lastDepartDate: String = "",
    @SerialName("lastReturnDate")
    val lastReturnDate: String = "",
    @SerialName("multiTripDate")
    val multiTripDate: List<FlightListPageDateMTDate>? = null,
    @SerialName("lastUpdateTime")
    val lastUpdateTime: Long = 0,
) {
    /**
     * Returns true when the dates are usable and false otherwise; readLinkData keeps the data only
     * on true.
     */
    internal fun isDateIllegal(mtTripCount: Int): Boolean {
        return when (lastTripType) {
            // 单程
            1 -> {
                !DateManager.dateStringBeforeToday(lastDepartDate)
            }

            // 往返
            2 -> {
                // lastDepartDate、lastReturnDate 非法
                // 1. 日期早于今天
                // 2. lastDepartDate > lastReturnDate
                !(DateManager.dateStringBeforeToday(lastDepartDate)
                        || DateManager.firstDateStrAfterSecondDateStr(lastDepartDate, lastReturnDate)
                        )
            }

            // 多程
            3 -> {
                isMultiTripDatesValid(mtTripCount)
            }

            else -> {
                false
            }
        }
    }

    private fun isMultiTripDatesValid(mtTripCount: Int): Boolean {
        if (multiTripDate == null) {
            return false
        }

        // Starts from whether the caller's leg count matches the list. For example, 3 expected
        // legs with 2 stored gives false whatever the dates.
        var valid = mtTripCount == multiTripDate.size
        for (date in multiTripDate) {
            // A leg with tripNo 0 has no earlier leg to compare against, so it is skipped.
            if (date.tripNo > 0) {
                // The leg with tripNo 2 is compared with the entry at list index 1. If that
                // entry's date is after this leg's date, valid becomes false and the loop still
                // continues.
                if (DateManager.firstDateStrAfterSecondDateStr(multiTripDate[date.tripNo - 1].lastDepartDate, date.lastDepartDate)) {
                    valid = false
                }
            }
        }

        return valid
    }

}
