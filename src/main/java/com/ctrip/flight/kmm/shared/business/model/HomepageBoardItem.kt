/*
 * Serializable name and code pair whose JSON keys are pinned by @SerialName; a missing key decodes
 * to an empty string.
 */
package com.ctrip.flight.kmm.shared.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageBoardItem(
    @SerialName("name")
    val name: String = "",
    @SerialName("code")
    val code: String = "",
)
