/*
 * Wraps an optional generic response payload with an integer state, an error code and error text.
 */
package com.ctrip.flight.kmm.shared.external.network

data class CommonResponseData<T>(
    val responseData: T? = null,
    val responseState: Int = 0,
    val errorCode: Int = 0,
    val errorInfo: String = "",
) {
    companion object {
        /**
         * Equals the default responseState value of 0.
         */
        const val RESPONSE_SUCCESS: Int = 0
        const val RESPONSE_FAIL: Int = 1
        const val RESPONSE_CANCEL: Int = 2
    }
}
