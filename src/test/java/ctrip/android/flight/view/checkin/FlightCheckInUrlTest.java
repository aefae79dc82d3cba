package ctrip.android.flight.view.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.flight.view.HostScreens;
import ctrip.android.flight.view.checkin.fragment.SeatSelectListFragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** URL flight_checkin_list through the page-info config (flight/handleSchemeUrlByPageInfo). */
@RunWith(RobolectricTestRunner.class)
public class FlightCheckInUrlTest {

    @Test
    public void checkInListUrlOpensTheNativeListForAMember() throws Exception {
        HostScreens host = new HostScreens();
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "member1";
        CtripLoginManager.loginMember(user);
        HashMap<String, String> query = new HashMap<>();
        query.put("orderId", "1000000001");
        Object handled = Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", "flight_checkin_list", query,
                Uri.parse("ctrip://wireless/flight_checkin_list?orderId=1000000001"), null);
        host.settle();
        assertTrue((Boolean) handled);
        assertEquals(FlightCheckinMainActivity.class, host.top().getClass());
        assertNotNull(((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag(SeatSelectListFragment.class.getName()));
    }
}
