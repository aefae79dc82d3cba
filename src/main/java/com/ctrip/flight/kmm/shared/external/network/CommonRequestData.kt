/*
 * Holds an optional generic request payload plus a token and four boolean flags, all defaulted.
 */
package com.ctrip.flight.kmm.shared.external.network

data class CommonRequestData<T>(
    val requestData: T? = null,
    val token: String = "",
    val isProtocolBuffer: Boolean = false,
    val isJsonFormat: Boolean = false,
    val supportExtention: Boolean = false,
    val marketTrack: Boolean = false,
)
