/*
 * Checks that the homepage tab recorder answers the tab that was entered and recorded last.
 */
package com.ctrip.flight.kmm.shared.business.lowprice

import com.ctrip.flight.kmm.shared.KMMTestStart
import com.ctrip.flight.kmm.shared.business.lowprice.FlightHomepageTabIndexRecorder.HomepageTabEnum
import com.ctrip.flight.kmm.shared.external.storage.CTStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightHomepageTabIndexRecorderTest {

    @Before
    fun setUp() {
        KMMTestStart.start()
    }

    @Test
    fun answersTheTabRecordedLast() = runBlocking {
        FlightHomepageTabIndexRecorder.enterTab(HomepageTabEnum.TAB_LOW_PRICE)
        FlightHomepageTabIndexRecorder.recordTab()
        // The test polls storage until the stored tab index is non-empty, for at most 5 seconds,
        // before it calls whichTab. The assertion then runs on what was actually stored.
        KMMTestStart.waitUntil { CTStorage.get("DomainFlightInquireMain", "HomepageTabIndex").isNotEmpty() }

        assertEquals(HomepageTabEnum.TAB_LOW_PRICE, FlightHomepageTabIndexRecorder.whichTab())
    }
}
