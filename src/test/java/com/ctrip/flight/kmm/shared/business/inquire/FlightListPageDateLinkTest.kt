/*
 * Checks how the list page's stored depart date is read back. A future date is returned once and
 * then gone, and a date before today is dropped.
 */
package com.ctrip.flight.kmm.shared.business.inquire

import com.ctrip.flight.kmm.shared.KMMTestStart
import com.ctrip.flight.kmm.shared.external.storage.CTStorage
import ctrip.foundation.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightListPageDateLinkTest {

    @Before
    fun setUp() {
        // Registers the real implementations and prepares the database before each test.
        KMMTestStart.start()
    }

    @Test
    fun readsTheDatesTheListPageStoredOnce() {
        val tomorrow = DateUtil.getNextDate()
        // Stores the record as JSON, with tomorrow as lastDepartDate, under the rn_flight_list
        // domain.
        CTStorage.set("rn_flight_list", "rn_flight_list_depart_date",
            """{"lastTripType":1,"lastDepartDate":"$tomorrow","lastUpdateTime":1}""", -1L)

        assertEquals(tomorrow, FlightListPageDateLink.readLinkData()?.lastDepartDate)
        // The second read finds nothing, so a read consumes the stored link.
        assertNull(FlightListPageDateLink.readLinkData())
    }

    @Test
    fun dropsADepartDateInThePast() {
        CTStorage.set("rn_flight_list", "rn_flight_list_depart_date",
            """{"lastTripType":2,"lastDepartDate":"${DateUtil.getDateByStep(DateUtil.getCurrentDate(), -1)}"}""", -1L)

        // Yesterday's date yields null even though a record was stored.
        assertNull(FlightListPageDateLink.readLinkData())
    }
}
