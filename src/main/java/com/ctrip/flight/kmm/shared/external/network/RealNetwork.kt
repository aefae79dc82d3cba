package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.android.ResponseClassGetter
import com.ctrip.flight.kmm.shared.business.model.BoardListShowSearchRequestKMM
import com.ctrip.flight.kmm.shared.business.model.KMMDataConverter

import ctrip.android.flight.business.common.BoardListShowSearchRequest
import ctrip.business.BusinessRequestEntity
import ctrip.business.BusinessResponseEntity
import ctrip.business.CtripBusinessBean
import ctrip.business.comm.SOTPClient
import ctrip.business.util.CommEncodingType

/**
 * Android 端的 INetwork：KMM 请求转成本模块的请求 bean（ResponseClassGetter 给出响应类），经 SOTPClient
 * 发出；响应 bean（KMMDataConverter）再转回 KMM 数据。返回值即任务 token，cancelTask 用它取消。
 */
object RealNetwork : INetwork {

    override fun cancelTask(token: String) {
        SOTPClient.getInstance().cancelTask(token)
    }

    override fun <T, R> sendRequest(
        requestData: CommonRequestData<T>,
        callback: (CommonResponseData<R>?, NetworkException?) -> Unit
    ): String {
        val requestBean = toRequestBean(requestData.requestData)
        if (requestBean == null) {
            callback(null, NetworkException(requestData.token, 0, "不支持的请求 ${requestData.requestData}"))
            return requestData.token
        }
        // The module's beans for KMM requests are protobuf beans (ProtoBufferField), as the native path sends.
        val requestEntity = BusinessRequestEntity.getInstance(
            requestBean, CommEncodingType.PB, (requestBean as ResponseClassGetter<*>).responseClass
        ).apply {
            protocolBuffer = true
            isSupportExtention = requestData.supportExtention
            token = requestData.token
        }
        return SOTPClient.getInstance().sendSOTPRequest(requestEntity, object : SOTPClient.SOTPCallback {
            override fun onResponse(response: BusinessResponseEntity?, sotpError: SOTPClient.SOTPError?) {
                val responseBean = response?.responseBean
                if (sotpError == null && responseBean is KMMDataConverter<*>) {
                    @Suppress("UNCHECKED_CAST")
                    callback(CommonResponseData(responseBean.convertToKMMData() as R), null)
                } else if (sotpError != null) {
                    callback(null, NetworkException(requestData.token, sotpError.errorCode, sotpError.errorInfo ?: ""))
                } else {
                    // No transport error but no usable reply: the server's error code goes back.
                    callback(
                        CommonResponseData(
                            responseState = CommonResponseData.RESPONSE_FAIL,
                            errorCode = response?.errorCodeFromServer?.value ?: 0
                        ), null
                    )
                }
            }
        })
    }

    /**
     * The module's request bean for a KMM request; null for a request it has no bean for.
     */
    private fun toRequestBean(request: Any?): CtripBusinessBean? {
        return when (request) {
            is BoardListShowSearchRequestKMM -> BoardListShowSearchRequest.getModel(request)
            else -> null
        }
    }
}
