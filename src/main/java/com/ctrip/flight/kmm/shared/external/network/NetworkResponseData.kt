/*
 * Raw response body and token, with a hook that reports deserialization time in milliseconds.
 */
package com.ctrip.flight.kmm.shared.external.network

interface NetworkResponseData {
    val dataBody: ByteArray
    val token:String
    fun logTaskFinish(deserializeTime:Long)
}
