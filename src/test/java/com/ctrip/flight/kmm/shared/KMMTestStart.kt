package com.ctrip.flight.kmm.shared

import com.ctrip.flight.kmm.shared.external.ExternalImplManager
import com.ctrip.flight.kmm.shared.external.abtest.ABTestUtilReal
import com.ctrip.flight.kmm.shared.external.date.RealDateManager
import com.ctrip.flight.kmm.shared.external.increment.RealIncrementManager
import com.ctrip.flight.kmm.shared.external.network.RealNetwork
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Registers the module's implementations, as the bundle start does.
 */
object KMMTestStart {
    fun start() {
        ExternalImplManager.initAll(ABTestUtilReal, RealIncrementManager, RealNetwork, RealDateManager)
    }

    /** Waits for work the shared code started in the background. */
    suspend fun waitUntil(done: () -> Boolean) {
        withTimeout(5000) {
            while (!done()) delay(10)
        }
    }
}
