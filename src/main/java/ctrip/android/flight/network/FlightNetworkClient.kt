/*
 * Adapts SOTPClient's callback-based requests into Kotlin suspend calls. sendSOTPRequest suspends
 * the coroutine, sends the request with a ResponseCallback bound to its continuation, and cancels
 * the SOTP task if the coroutine is cancelled. The callback resumes the caller either with a
 * FlightNetworkResponse or with a FlightNetworkException. Both carry the request's token, so
 * callers can tell which request finished.
 */
package ctrip.android.flight.network

import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.business.BusinessRequestEntity
import ctrip.business.BusinessResponseEntity
import ctrip.business.comm.SOTPClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 *  机票的SOTP请求封装
 */
object FlightNetworkClient {

    data class FlightNetworkResponse<T>(val token: String, val entity: BusinessResponseEntity) {
        @Suppress("UNCHECKED_CAST")
        fun getResponseData(): T? {
            return entity.responseBean as? T
        }
    }

    data class FlightNetworkException(
        val token: String,
        val error: SOTPClient.SOTPError
    ) : Exception()

    /**
     * Holds the continuation and the request so the asynchronous SOTP answer can be turned into a
     * resume or resumeWithException on the suspended caller.
     */
    private class ResponseCallback<T>(
        private val continuation: CancellableContinuation<FlightNetworkResponse<T>>,
        private val request: BusinessRequestEntity
    ) : SOTPClient.SOTPCallback {

        override fun onResponse(entity: BusinessResponseEntity?, error: SOTPClient.SOTPError?) {
            val token = request.token
            // Success requires all three conditions: no error, an entity, and a non-null
            // responseBean; anything else goes to the exception branch.
            if (error == null && entity != null && entity.responseBean != null) {
                val response = FlightNetworkResponse<T>(token, entity)
                continuation.resume(response)
            } else {
                // A transport error takes priority; without one, an error is built from the
                // server's error code and a message that embeds that code.
                val resError =
                    error ?: entity?.let { SOTPClient.SOTPError(it.errorCodeFromServer.value, "服务返回错误码 ${it.errorCodeFromServer}") }!!
                entity?.let {
                    // Copies the server code onto the error even when the error came from the
                    // transport, so callers can always read the server code when an entity exists.
                    resError.errorCodeFromServer = it.errorCodeFromServer
                }
                // An empty message is first logged as a dev trace and then replaced with a generic
                // retry text, so the UI never receives a blank error message.
                if (resError.errorInfo.isEmpty()) {
                    FlightActionLogUtil.logDevTrace("dev_flight_error_empty", resError.errorInfo)
                    resError.errorInfo = "网络异常，请稍后重试"
                }
                continuation.resumeWithException(FlightNetworkException(token, resError))
            }
        }
    }

    /**
     * 发送sotp请求，根据响应结果执行resume或resumeWithException
     */
    suspend fun <T> sendSOTPRequest(requestEntity: BusinessRequestEntity): FlightNetworkResponse<T> =
        suspendCancellableCoroutine { continuation ->
            val taskId =
                SOTPClient.getInstance().sendSOTPRequest(
                    requestEntity,
                    ResponseCallback(continuation, requestEntity)
                )

            // Registered after sending, so cancelling the coroutine cancels the SOTP task by its
            // id.
            continuation.invokeOnCancellation {
                SOTPClient.getInstance().cancelTask(taskId)
            }
        }
}
