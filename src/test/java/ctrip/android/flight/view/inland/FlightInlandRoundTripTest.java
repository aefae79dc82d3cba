package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.After;
import org.junit.Test;

/** The inland round trip from the inquire page's round-trip tab: go list, return list, both legs' classes, the fill-in page. */
public class FlightInlandRoundTripTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    // Job: a member searches a round trip (Beijing - Shanghai, default dates), picks a go flight
    // from the go list and a return flight from the return list; the transition page shows both
    // legs with the classes priced for both, and 订 opens the fill-in page for the round trip.
    @Test
    public void roundTripGoAndReturnFlightsOpenTheFillInPage() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M2046";
        CtripLoginManager.loginMember(user);
        Bus.callData(app, "flight/login_handle_records");
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("host_id_radio_button1_02d3");
        tap("btn_search");

        assertEquals(FlightListActivity.class, top().getClass());
        String goRows = String.join("\n", rows(LIST));
        assertTrue(goRows, goRows.contains("国航 CA1501") && !goRows.contains("CA1502"));

        int out = fare(LIST, "CA1501");
        tap("CA1501");
        assertEquals(FlightListActivityForReturn.class, top().getClass());
        String backRows = String.join("\n", rows(LIST));
        assertTrue(backRows, backRows.contains("国航 CA1502") && !backRows.contains("CA1501"));

        int back = fare(LIST, "CA1502");
        tap("CA1502");
        assertEquals(FlightBackTransitionActivityV2.class, top().getClass());
        String page = texts();
        assertTrue(page, page.contains("国航CA1501") && page.contains("国航CA1502"));
        assertTrue(page, page.contains(String.valueOf(out + back))); // economy out and back, as the lists showed

        tap("订");
        Fragment order = ((FragmentActivity) top()).getSupportFragmentManager()
                .findFragmentByTag(FlightOrderFragment.class.getName());
        assertNotNull(order);
        assertTrue(order.isAdded() && order.getView() != null);
        page = texts();
        assertTrue(page, page.contains("去支付") && page.contains("¥" + (out + back)));
        assertFalse(page, page.contains("公务舱")); // the class booked on both legs
    }

    /** The inquire page remembers the trip type searched: the tests after this one start one way again. */
    @After
    public void oneWayAgain() {
        new FlightInquireCacheBean().saveLastTripType();
    }
}
