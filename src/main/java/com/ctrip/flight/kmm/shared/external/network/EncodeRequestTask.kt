/*
 * Serializes a contract of any type to protobuf bytes and returns them with the encode time in
 * milliseconds and the contract's token and service code, packed as request data.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.protobuf.ProtoBuf

class EncodeRequestTask(private val contract: NetworkContract<*>) {
    operator fun invoke(): NetworkRequestData {
        val (result, elapse) =
            measureTimedValue {
                // A star-projected contract exposes no usable serializer type. The cast to
                // KSerializer<Any> lets the encoder accept the contract itself.
                @Suppress("UNCHECKED_CAST")
                ProtoBuf.encodeToByteArray(contract.serializer as KSerializer<Any>, contract)
            }

        return NetworkRequestData(result,
            elapse.toLong(DurationUnit.MILLISECONDS),
            contract.token,
            contract.serviceCode)
    }
}
