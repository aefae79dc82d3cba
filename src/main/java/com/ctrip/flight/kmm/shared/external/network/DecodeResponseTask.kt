/*
 * Decodes a protobuf response body into T, times the decode, and reports the elapsed milliseconds
 * to the response before it returns the decoded value.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.protobuf.ProtoBuf

class DecodeResponseTask<T : NetworkContract<T>>(
    private val deserializer: DeserializationStrategy<T>, private val response: NetworkResponseData
) {
    operator fun invoke(): T {
        val (result, elapse) = measureTimedValue {
            ProtoBuf.decodeFromByteArray(deserializer, response.dataBody)
        }
        // This line is not reached if decoding throws. toLong rounds toward zero, so a 0.9 ms
        // decode is logged as 0.
        response.logTaskFinish(elapse.toLong(DurationUnit.MILLISECONDS))
        return result
    }
}
