/*
 * Network failure with a token and code; errorInfo is mutable so a blank message can be replaced.
 */
package com.ctrip.flight.kmm.shared.external.network

data class NetworkException(
    val token: String = "",
    val errorCode: Int = 0,
    var errorInfo: String = ""
) : Exception()
