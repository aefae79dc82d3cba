package com.ctrip.flight.kmm.shared

import com.ctrip.flight.kmm.shared.external.ExternalImplManager
import com.ctrip.flight.kmm.shared.external.abtest.ABTestUtilReal
import com.ctrip.flight.kmm.shared.external.date.RealDateManager
import com.ctrip.flight.kmm.shared.external.increment.RealIncrementManager
import com.ctrip.flight.kmm.shared.external.network.RealNetwork
import ctrip.android.flight.data.db.FlightDatabaseHandler
import ctrip.android.flight.data.file.FlightShareprefUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment

/**
 * Puts the flight database in place (as the host does with the handler of the bus job flight/db/getDatabaseHandler)
 * and registers the module's implementations, as the bundle start does.
 */
object KMMTestStart {
    fun start() {
        // a fresh install: the module keeps its preferences object across the tests' applications
        FlightShareprefUtil.remove(FlightShareprefUtil.KEY_REPLACE_DB_VERSION)
        FlightDatabaseHandler().upgradeDatabase(RuntimeEnvironment.getApplication())
        ExternalImplManager.initAll(ABTestUtilReal, RealIncrementManager, RealNetwork, RealDateManager)
    }

    /** Waits for work the shared code started in the background. */
    suspend fun waitUntil(done: () -> Boolean) {
        withTimeout(5000) {
            while (!done()) delay(10)
        }
    }
}
