package ctrip.android.flight.view.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.view.HostScreens;
import ctrip.business.login.CtripLoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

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

    // Rule: the list is an order member's page (page config): with nobody logged in, the URL asks the host for a
    // member's login that goes on to the URL, and no page opens.
    @Test
    public void checkInListWithNobodyLoggedInAsksForTheLoginFirst() throws Exception {
        HostScreens host = new HostScreens();
        Uri uri = Uri.parse("ctrip://wireless/flight_checkin_list");
        Object handled = Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", "flight_checkin_list",
                new HashMap<String, String>(), uri, null);
        host.settle();
        assertEquals(true, handled);
        assertEquals(1, CtripLoginManager.loginRequests.size());
        assertEquals(2, CtripLoginManager.loginRequests.get(0).loginType);
        assertEquals(uri, CtripLoginManager.loginRequests.get(0).uri);
        assertEquals(CtripBaseActivity.class, host.top().getClass());
    }

    @Test
    public void checkInAPassengerOpensThePassengerPageAfterTheRules() throws Exception {
        HostScreens host = CheckInOrders.openCheckInList();
        host.tap("值机");
        assertEquals(FlightCheckInPassengerActivity.class, host.top().getClass());
    }
}
