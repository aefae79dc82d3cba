/*
 * Serializable board group with a title, a display type code and a nullable item list; each field
 * has a default, so missing JSON keys still decode.
 */
package com.ctrip.flight.kmm.shared.business.model

import kotlinx.serialization.Serializable

@Serializable
data class FlightCityPageDataBoardMusterModelKMM(
    val title: String = "",
    val displayType: Int = 0,
    val boardItemList: List<FlightCityPageDataBoardItemModelKMM>? = null,
)
