/*
 * Platform network contract: sendRequest reports its outcome through the callback and returns a
 * string, and cancelTask stops a task by token.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.external.ExternalImpl

interface INetwork : ExternalImpl {
    fun cancelTask(token:String)
    fun <T, R> sendRequest(
        requestData: CommonRequestData<T>,
        callback: (CommonResponseData<R>?, NetworkException?) -> Unit
    ): String
}
