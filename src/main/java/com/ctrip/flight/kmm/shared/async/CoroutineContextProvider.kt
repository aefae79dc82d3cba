/*
 * Supplies the background coroutine context, which is Dispatchers.Default, the shared worker pool.
 */
package com.ctrip.flight.kmm.shared.async

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * 后台协程运行的上下文（存储读写、编解码）
 */
object CoroutineContextProvider {
    fun context(): CoroutineContext = Dispatchers.Default
}
