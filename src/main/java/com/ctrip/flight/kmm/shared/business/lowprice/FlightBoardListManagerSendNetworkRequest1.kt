/*
 * Turns a network response's raw bytes into a board list response, timing only the protobuf
 * decode. It then passes the elapsed milliseconds to the response's own logging and returns the
 * decoded value.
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
class FlightBoardListManagerSendNetworkRequest1(
    private val strategy: DeserializationStrategy<BoardListShowSearchResponseKMM>,
    private val data: NetworkResponseData,
) {
    @OptIn(ExperimentalSerializationApi::class, ExperimentalTime::class)
    suspend operator fun invoke(scope: CoroutineScope): BoardListShowSearchResponseKMM {
        // A monotonic mark keeps the measurement unaffected by wall-clock changes.
        val mark = TimeSource.Monotonic.markNow()
        // Decode errors propagate from here, so logTaskFinish is skipped for failed responses.
        val result = ProtoBuf.Default.decodeFromByteArray(strategy, data.dataBody)
        val timedResult = TimedValue(result, mark.elapsedNow())
        // Truncates rather than rounds, so a 2.7 ms decode is logged as 2.
        val duration = timedResult.duration.inWholeMilliseconds
        data.logTaskFinish(duration)
        return timedResult.value
    }
}
