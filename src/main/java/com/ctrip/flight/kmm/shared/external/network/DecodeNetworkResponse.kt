/*
 * Decodes a response's protobuf body into a network contract and reports how many milliseconds the
 * decode took.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.protobuf.ProtoBuf
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

fun <T: NetworkContract<T>> NetworkResponseData.decodeNetworkResponse(strategy: DeserializationStrategy<T>): T {
    val contract = measureTimedValue {
        ProtoBuf.decodeFromByteArray(strategy, this@decodeNetworkResponse.dataBody)
    }
    // This runs only after decoding succeeds, so if decoding throws, logTaskFinish is never
    // called.
    this.logTaskFinish(contract.duration.toLong(DurationUnit.MILLISECONDS))
    return contract.value
}
