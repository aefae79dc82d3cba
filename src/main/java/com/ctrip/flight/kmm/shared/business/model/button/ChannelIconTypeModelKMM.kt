/*
 * Serializable channel icon record; every field has a default, so decoding still succeeds when a
 * key is absent.
 */
package com.ctrip.flight.kmm.shared.business.model.button

import kotlinx.serialization.Serializable

@Serializable
data class ChannelIconTypeModelKMM(
    val type: Int = 0,
    val resUrl: String = "",
    val activityCode: String = "",
    val imageType: Int = 0
)
