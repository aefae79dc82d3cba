package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.serialization.protobuf.ProtoBuf

class EncodeRequestTask<T : NetworkContract<T>>(private val contract: T) {
    operator fun invoke(): NetworkRequestData {
        // Time is cut toward zero to whole milliseconds, so an encode under 1 ms reports 0. Token
        // and serviceCode travel with the bytes.
        val (result, elapse) =
            measureTimedValue { ProtoBuf.encodeToByteArray(contract.serializer, contract) }

        return NetworkRequestData(result,
            elapse.toLong(DurationUnit.MILLISECONDS),
            contract.token,
            contract.serviceCode)
    }
}
