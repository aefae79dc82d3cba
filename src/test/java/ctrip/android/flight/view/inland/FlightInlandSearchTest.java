package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.bus.Bus;

import org.junit.Test;

import java.util.List;

/** The inland search: the inquire page the host gets from the bus, its search, the route's list, a flight's classes. */
public class FlightInlandSearchTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    /** The host opens the inquire page it gets from flight/GET_INQUIRE_CLASS; a search shows the route's flights. */
    private void searchBeijingShanghai() {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
    }

    // Job: search from the inquire page (default route Beijing - Shanghai, tomorrow) opens the
    // list with the flights the backend has for the route, at their times, with prices.
    @Test
    public void searchListsTheRoutesFlights() {
        searchBeijingShanghai();

        assertEquals(FlightListActivity.class, top().getClass());
        String rows = String.join("\n", rows(LIST));
        assertTrue(rows, rows.contains("07:30 | 09:45 | ¥"));
        assertTrue(rows, rows.contains("国航 CA1501"));
        assertTrue(rows, rows.contains("南航 CZ8885"));
        assertTrue(rows, !rows.contains("CA1595")); // Beijing - Hangzhou, another route
    }

    // Job: a flight of the list opens its transition page with the flight and its classes' prices.
    @Test
    public void aFlightOpensItsClassesAndPrices() {
        searchBeijingShanghai();
        tapRow(LIST, "CA1501");

        assertEquals(FlightSingleTransitionActivityV2.class, top().getClass());
        String page = texts();
        assertTrue(page, page.contains("国航CA1501"));
        assertTrue(page, page.contains("07:30"));
        assertTrue(page, page.contains("订"));
    }
}
