/*
 * Decodes a board list response from the protobuf body of a network response and measures only
 * that decode step. The elapsed whole milliseconds go to the response's logTaskFinish before the
 * decoded value is returned.
 */
package com.ctrip.flight.kmm.shared.business.lowprice

import com.ctrip.flight.kmm.shared.business.model.BoardListShowSearchResponseKMM
import com.ctrip.flight.kmm.shared.external.network.NetworkResponseData
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

// Decodes the protobuf body of a board list response and reports the decode time.
class FlightBoardListManagerSendNetworkRequest2(
    private val strategy: DeserializationStrategy<BoardListShowSearchResponseKMM>,
    private val data: NetworkResponseData,
) {
    @OptIn(ExperimentalSerializationApi::class, ExperimentalTime::class)
    suspend operator fun invoke(scope: CoroutineScope): BoardListShowSearchResponseKMM {
        // The clock starts after construction, so only the decode itself counts.
        val mark = TimeSource.Monotonic.markNow()
        // A decode failure throws here, before any timing is logged.
        val result = ProtoBuf.Default.decodeFromByteArray(strategy, data.dataBody)
        val timedResult = TimedValue(result, mark.elapsedNow())
        // Whole milliseconds drop the fraction, so a decode of 0.9 ms is reported as 0.
        val duration = timedResult.duration.inWholeMilliseconds
        data.logTaskFinish(duration)
        return timedResult.value
    }
}
