package ctrip.android.flight.view.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ctrip.android.flight.view.HostScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Check-in of a booked order: URL flight_checkin_list through the page-info config, then the list page. */
@RunWith(RobolectricTestRunner.class)
public class FlightCheckInUrlTest {

    @Test
    public void checkInListUrlShowsTheOrdersFlightAndPassenger() throws Exception {
        HostScreens host = CheckInOrders.openCheckInList();
        assertEquals(FlightCheckinMainActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("张三"));
        assertNotNull(host.find("CA1501"));
    }

    @Test
    public void checkInListWithoutAnOrderShowsTheMembersOwnOrders() throws Exception {
        HostScreens host = new HostScreens();
        // another member's order of the same flight
        CheckInOrders.logIn("member7");
        CheckInOrders.bookTomorrowsCA1501("孙七", "320101198807074567");
        CheckInOrders.logIn("member1");
        CheckInOrders.bookTomorrowsCA1501("张三", "110101199001011234");
        CheckInOrders.openCheckInList(host, 0);
        assertEquals(FlightCheckinMainActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("张三"));
        assertNull(host.find("孙七"));
    }

    @Test
    public void checkInAPassengerOpensThePassengerPageAfterTheRules() throws Exception {
        HostScreens host = CheckInOrders.openCheckInList();
        host.tap("值机");
        assertEquals(FlightCheckInPassengerActivity.class, host.top().getClass());
    }
}
