/*
 * Turns an SOTP callback into the result of the suspended request: a success resumes with the
 * response, and anything else resumes with a NetworkException.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil

import ctrip.business.BusinessRequestEntity
import ctrip.business.BusinessResponseEntity
import ctrip.business.comm.SOTPClient
import ctrip.business.comm.SOTPClient.SOTPError

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResponseCallback(
    private val requestEntity: BusinessRequestEntity,
    private val continuation: CancellableContinuation<NetworkResponseData>,
    val data: NetworkRequestData,
) : SOTPClient.SOTPCallback {
    override fun onResponse(
        response: BusinessResponseEntity?,
        sotpError: SOTPError?
    ) {
        val token = requestEntity.token
        // Success needs both no transport error and a non-null body, so a response without a body
        // falls through to the error path.
        if (sotpError == null && response?.responseBean?.dataBody != null) {
            continuation.resume(NetworkResponseDataImpl(this, response))
            return
        }

        // A transport error takes precedence; otherwise an error is built from the server's error
        // code.
        val error = (sotpError
            ?: response?.run {
                SOTPError(
                    errorCodeFromServer.value,
                    "服务返回错误码 ${errorCodeFromServer}"
                )
            })!!
        response?.run {
            error.errorCodeFromServer = errorCodeFromServer
        }

        // An empty message is logged for tracing, then replaced by a fixed user-facing retry
        // message.
        if (error.errorInfo.isEmpty()) {
            FlightActionLogUtil.logDevTrace(
                "dev_flight_error_empty",
                error.errorInfo
            )
            error.errorInfo = "网络异常，请稍后重试"
        }
        continuation.resumeWithException(NetworkException(token, error.errorCode, error.errorInfo))
    }
}
