/*
 * Reports a caught exception by printing its stack trace to standard error.
 */
package com.ctrip.flight.kmm.shared.util

/**
 * 上报共享代码中捕获的异常
 */
object ExceptionReporter {
    fun report(e: Throwable) {
        e.printStackTrace()
    }
}
