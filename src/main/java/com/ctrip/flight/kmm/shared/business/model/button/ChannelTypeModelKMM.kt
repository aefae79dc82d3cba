/*
 * Serializable channel record holding one code, which defaults to empty when the key is absent.
 */
package com.ctrip.flight.kmm.shared.business.model.button

import kotlinx.serialization.Serializable

@Serializable
data class ChannelTypeModelKMM(val code: String = "")
