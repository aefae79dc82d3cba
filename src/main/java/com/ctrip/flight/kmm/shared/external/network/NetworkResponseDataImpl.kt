/*
 * Adapts a completed response to NetworkResponseData, taking the body from the response bean and
 * the token from the request data, and forwarding finish logging.
 */
package com.ctrip.flight.kmm.shared.external.network

import ctrip.business.BusinessResponseEntity

class NetworkResponseDataImpl internal constructor(
    data: ResponseCallback,
    private val panda: BusinessResponseEntity
) : NetworkResponseData {
    override val dataBody: ByteArray = panda.responseBean.dataBody

    override val token: String = data.data.token

    override fun logTaskFinish(deserializeTime: Long) {
        panda.logTaskFinish(deserializeTime)
    }
}
