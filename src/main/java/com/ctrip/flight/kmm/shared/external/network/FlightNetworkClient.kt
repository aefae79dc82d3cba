/*
 * Runs network calls as suspending functions. sendNetworkRequest passes request data to the
 * platform network implementation and resumes through a callback. sendNetworkRequestNative encodes
 * a contract, sends it, and decodes the reply into R.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.async.AsyncExecutor
import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import com.ctrip.flight.kmm.shared.external.ExternalImplManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

object FlightNetworkClient {
    internal val network: INetwork = ExternalImplManager.get(INetwork::class)

    suspend fun <T : Any, R : Any> sendNetworkRequest(commonRequestData: CommonRequestData<T>): NetworkResponse<R> {
        return suspendCancellableCoroutine { cont ->
            val requestId = network.sendRequest(commonRequestData,
                FlightNetworkClientSendNetworkRequestCallback(cont, commonRequestData))
            // This is registered after sendRequest returns, so the request id exists. Cancelling
            // the coroutine hands that id to the cancel callback.
            cont.invokeOnCancellation(FlightNetworkClientCancelTaskCallback(requestId))
        }
    }

    suspend inline fun <reified R : NetworkContract<R>> sendNetworkRequestNative(
        request: NetworkContract<*>,
        deserializer: DeserializationStrategy<R> = serializer()
    ): R {
        val encodeTask = EncodeRequestTask(request)
        // Each step waits for the previous one, because sending needs the encoded bytes and
        // decoding needs the response. Encode and decode both run through calculateOnBackground.
        val encodeRequestData = AsyncExecutor.calculateOnBackground { encodeTask() }
        val response = sendPlatformNetworkRequest(encodeRequestData)
        val decodeTask = DecodeResponseTask(deserializer, response)
        return AsyncExecutor.calculateOnBackground { decodeTask() }
    }
}
