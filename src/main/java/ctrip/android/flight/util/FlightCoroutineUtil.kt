/*
 * Exposes a channel as LiveData that emits each received value in order while the liveData block
 * is active.
 */
package ctrip.android.flight.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.channels.Channel

/**
 * Channel 收到的每个值依次发到 LiveData（有观察者时收取）
 */
fun <T> Channel<T>.coroutineLiveData(): LiveData<T> = liveData {
    for (value in this@coroutineLiveData) {
        emit(value)
    }
}
