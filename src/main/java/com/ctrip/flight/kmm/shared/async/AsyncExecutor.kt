/*
 * Runs a suspending block on the shared background context and suspends the caller until the
 * block's result comes back.
 */
package com.ctrip.flight.kmm.shared.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * 在后台线程计算，挂起调用方直到结果返回
 */
object AsyncExecutor {
    suspend fun <T> calculateOnBackground(block: suspend CoroutineScope.() -> T): T {
        return withContext(CoroutineContextProvider.context(), block)
    }
}
