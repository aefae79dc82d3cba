/*
 * Checks which inland board list the manager returns: the domestic list when the flag is false,
 * and the airline discount list when it is true and the domestic one was fetched first.
 */
package com.ctrip.flight.kmm.shared.business.lowprice

import com.ctrip.flight.kmm.shared.KMMTestStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightBoardListManagerTest {

    @Before
    fun setUp() {
        KMMTestStart.start()
    }

    @Test
    fun inlandBoardListIsTheDomesticOneTheServiceAnswers() = runBlocking {
        val list = FlightBoardListManager.getInlandBoardListData(false)

        // The domestic call answers exactly one board, the domestic hot-destinations list.
        assertEquals(listOf("国内热门目的地"), list!!.map { it.title })
    }

    @Test
    fun airlineDiscountListIsAskedForAfterTheDomesticOne() = runBlocking {
        // Runs the domestic fetch first, which is the order this test needs.
        FlightBoardListManager.getInlandBoardListData(false)
        val list = FlightBoardListManager.getInlandBoardListData(true)

        assertEquals(listOf("航司特惠"), list!!.map { it.title })
    }
}
