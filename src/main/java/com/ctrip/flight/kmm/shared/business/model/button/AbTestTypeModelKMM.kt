/*
 * Serializable key/value string pair; each field defaults to empty when absent from input.
 */
package com.ctrip.flight.kmm.shared.business.model.button

import kotlinx.serialization.Serializable

@Serializable
data class AbTestTypeModelKMM(
    val key: String = "",
    val value: String = ""
)
