/*
 * Serializable holder for a trip number and last departure date, each falling back to a default
 * when missing.
 */
package com.ctrip.flight.kmm.shared.business.inquire

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightListPageDateMTDate(
    @SerialName("tripNo") val tripNo: Int = 0, @SerialName("lastDepartDate") val lastDepartDate: String = ""
)
