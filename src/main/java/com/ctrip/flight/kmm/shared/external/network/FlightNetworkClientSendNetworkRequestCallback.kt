/*
 * Turns the callback-style sendRequest result into the outcome of a suspended coroutine. A
 * response with non-null responseData resumes the continuation with a NetworkResponse after it is
 * logged. Every other outcome resumes it with an exception.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FlightNetworkClientSendNetworkRequestCallback<R>(private val continuation:
                                                       CancellableContinuation<NetworkResponse<R>>,
                                                       private val requestData: CommonRequestData<*>) :
    (CommonResponseData<R>?, NetworkException?) -> Unit {
    override fun invoke(data: CommonResponseData<R>?, e: NetworkException?) {
        if (e == null && data?.responseData != null) {
            NetworkResponse(requestData.token, data).apply {
                FlightActionLogUtil.logExternalImpl(
                    "FlightNetworkClient",
                    "sendNetworkRequest",
                    this,
                    arrayOf(requestData)
                )
                continuation.resume(this)
            }
        } else {
            // A reply with no error but null responseData becomes a NetworkException that carries
            // the service error code; for example, errorCode 500 gives a message ending in 500.
            val exception: Exception? = if (e == null && data != null) {
                NetworkException(requestData.token, data.errorCode, "服务返回错误码:${data.errorCode}")
            } else if (e != null) {
                // A blank error message is logged first, then replaced with a generic retry
                // message, so the exception passed on never has an empty errorInfo.
                if (e.errorInfo.isBlank()) {
                    FlightActionLogUtil.logDev("dev_flight_error_empty") {
                        e.errorInfo
                    }
                    e.errorInfo = "网络异常，请稍后重试"
                }
                e
            } else {
                null
            }
            // When both inputs are null, an IllegalStateException is used, so each invoke resumes
            // the continuation once.
            continuation.resumeWithException(exception ?: IllegalStateException("未知异常"))
        }
    }
}
