/*
 * Holds a serializable duration and show count for display control.
 */
package com.ctrip.flight.kmm.shared.business.model.button

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to their zero defaults.
 */
@Serializable
data class ActivityShowControlModelKMM(
    val duration: Int = 0,
    val showTimes: Int = 0
)
