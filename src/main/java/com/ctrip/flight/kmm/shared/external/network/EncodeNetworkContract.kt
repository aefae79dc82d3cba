/*
 * Serializes a contract to protobuf bytes with its own serializer, then wraps the bytes with the
 * encode time in milliseconds, token and serviceCode.
 */
package com.ctrip.flight.kmm.shared.external.network

import com.ctrip.flight.kmm.shared.business.model.NetworkContract
import kotlinx.serialization.protobuf.ProtoBuf
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

fun <T : NetworkContract<T>> T.encodeNetworkContract(): NetworkRequestData {
    val (value, duration) = measureTimedValue {
        ProtoBuf.encodeToByteArray(this.serializer, this)
    }
    return NetworkRequestData(value, duration.toLong(DurationUnit.MILLISECONDS),token,serviceCode)
}
