/*
 * Serializable trip segment; only departCity must be present, arrivalCity defaults to null,
 * departDate to empty.
 */
package com.ctrip.flight.kmm.shared.business.model

import kotlinx.serialization.Serializable

@Serializable
data class HomepageParamsMTSegment(
    val departCity : HomepageParamsCity,
    val arrivalCity : HomepageParamsCity? = null,
    val departDate : String = ""
)
