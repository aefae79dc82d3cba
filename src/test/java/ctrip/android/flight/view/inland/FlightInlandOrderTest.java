package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;

/** The inland fill-in page: a class of the transition page opens it under the flight. */
public class FlightInlandOrderTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    /** A member searches Beijing - Shanghai, opens CA1501 and taps 订 on its first class. */
    private void bookCA1501() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M2046";
        CtripLoginManager.loginMember(user);
        Bus.callData(app, "flight/login_handle_records");
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        tapRow(LIST, "CA1501");
        tap("order_button");
    }

    private FlightOrderFragment orderPage() {
        Fragment page = ((FragmentActivity) top()).getSupportFragmentManager()
                .findFragmentByTag(FlightOrderFragment.class.getName());
        return (FlightOrderFragment) page;
    }

    // Job: 订 on a class of the transition page opens the fill-in page for that class, under the
    // flight, with the submit bar showing the class's price.
    @Test
    public void aClassOpensTheFillInPage() {
        bookCA1501();

        assertEquals(FlightSingleTransitionActivityV2.class, top().getClass());
        FlightOrderFragment order = orderPage();
        assertNotNull(order);
        assertTrue(order.isAdded() && order.getView() != null);
        String page = texts();
        assertTrue(page, page.contains("去支付"));
        assertTrue(page, page.contains("1430"));
    }
}
