/*
 * Pairs a request token with its response entity and exposes the entity's responseData directly.
 */
package com.ctrip.flight.kmm.shared.external.network

data class NetworkResponse<T>(val token: String, val entity:CommonResponseData<T>) {
    val responseData:T? get() = entity.responseData
}
