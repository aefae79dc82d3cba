/*
 * Encodes a contract to protobuf bytes and returns them with the encode time in whole
 * milliseconds, plus the token and service code. T is the contract's own type, so its serializer
 * fits without a cast.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.serialization.protobuf.ProtoBuf

class EncodeRequestTask2<T: NetworkContract<T>>(private val contract: T) {
    operator fun invoke(): NetworkRequestData {
        val (result, elapse) = measureTimedValue { ProtoBuf.encodeToByteArray(contract.serializer, contract) }
        return NetworkRequestData(result, elapse.toLong(DurationUnit.MILLISECONDS), contract.token, contract.serviceCode)
    }
}
