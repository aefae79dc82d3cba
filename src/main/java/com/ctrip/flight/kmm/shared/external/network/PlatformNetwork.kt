/*
 * Sends a protocol-buffer business request over the SOTP client and suspends until the callback
 * resumes with either a response or an exception. Before each send, the current page's session ID
 * is copied into a cookie, and cancelling the coroutine cancels the in-flight task.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.ubt.mobile.UBTMobileAgent

import ctrip.business.BusinessRequestEntity
import ctrip.business.CtripBusinessBean
import ctrip.business.comm.CookieManager
import ctrip.business.comm.SOTPClient
import ctrip.business.util.CommEncodingType

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun sendPlatformNetworkRequest(businessData: NetworkRequestData): NetworkResponseData {
    return suspendCancellableCoroutine { continuation ->
        val requestEntity =
            BusinessRequestEntity.getInstance().apply {
                val bean = CtripBusinessBean()
                bean.dataBody = businessData.dataBody
                bean.processingDataBodyTime = businessData.processingDataBodyTime
                bean.realServiceCode = businessData.serviceCode
                requestBean = bean
                isSupportExtention = true
                protocolBuffer = true
                commEncodingType = CommEncodingType.PB
                token = businessData.token
            }

        // Runs before sending so the session cookie reflects the current page for this request.
        updateSessionIDInRequestHead()

        val task = SOTPClient.getInstance().sendSOTPRequest(
            requestEntity,
            ResponseCallback(requestEntity, continuation, businessData)
        )

        // Registered after sending so cancellation can reach the task handle, while
        // ResponseCallback does the resuming.
        continuation.invokeOnCancellation {
            SOTPClient.getInstance().cancelTask(task)
        }
    }
}

fun updateSessionIDInRequestHead() {
    // Any failure here, including a sid value that is not a String, is printed and swallowed so
    // the request still goes out.
    try {
        val currentPage = UBTMobileAgent.getInstance().currentPage
        if (currentPage != null) {
            val sid = currentPage["sid"] as String?
            if (sid.isNullOrEmpty().not()) {
                setCookie("Flt_SessionId", sid!!)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setCookie(key: String, value: String) {
    CookieManager.getInstance().setCookieForDomainList(
        key/*cookie key*/,
        value/*cookie value*/,
        listOf("10", "11", "13")
    )
}
