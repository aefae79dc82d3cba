package ctrip.android.flight.view.showboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.view.HostScreens;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.foundation.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/** Follow a flight from its detail, see it in the followed list, unfollow it. */
@RunWith(RobolectricTestRunner.class)
public class FlightDynamicFollowTest {

    /** Tomorrow's flights Beijing Capital - Shanghai Hongqiao (URL flight_board_inquire), the list, one flight's detail. */
    static HostScreens openTomorrows(String flightNo) throws Exception {
        HostScreens host = new HostScreens();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        String date = new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        Object handled = Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", "flight_board_inquire", new HashMap<String, String>(),
                Uri.parse("ctrip://wireless/flight_board_inquire?departAirportCode=PEK&arriveAirportCode=SHA&searchDate=" + date), null);
        assertTrue((Boolean) handled);
        host.settle();
        host.tap("按起降地"); // (flights followed before open the follow tab first)
        host.waitFor("首都国际");
        host.top().findViewById(R.id.flight_dynamic_inquire).performClick();
        host.settle();
        host.tap(flightNo);
        assertEquals(FlightDynamicDetailActivity.class, host.top().getClass());
        host.waitFor("北京首都T3");
        return host;
    }

    /** Follows the open detail's flight, then opens it again from the followed list (the follow tab). */
    private static void followAndOpenFromTheList(HostScreens host, String flightNo) {
        host.top().findViewById(R.id.showboard_focus_button).performClick();
        host.settle();
        host.top().onBackPressed();
        host.settle();
        host.top().onBackPressed();
        host.settle();
        host.tap("我的关注");
        host.tap(flightNo);
        assertEquals(FlightDynamicDetailActivity.class, host.top().getClass());
        host.waitFor("北京首都T3");
    }

    @Test
    public void followAFlightListsItAndUnfollowDropsIt() throws Exception {
        HostScreens host = openTomorrows("CA1501");
        followAndOpenFromTheList(host, "CA1501");
        // opened from the followed list: the page knows the flight is followed
        assertNotNull(host.find("取消关注"));
        host.top().findViewById(R.id.showboard_focus_button).performClick();
        host.settle();
        host.tap("确定"); // the page's own question: cancel the follow?
        // unfollowed: the page closes; the followed list, asked again on return, no longer holds it
        assertEquals(FlightDynamicMainActivity.class, host.top().getClass());
        assertNull(host.find("CA1501"));
    }

    // Rule: a follow added and cancelled on the same detail leaves nothing behind: opened again, the flight is not
    // followed.
    @Test
    public void followCancelledOnTheSameDetailIsGoneWhenOpenedAgain() throws Exception {
        HostScreens host = openTomorrows("CA1501");
        host.top().findViewById(R.id.showboard_focus_button).performClick();
        host.settle();
        assertNotNull(host.find("取消关注"));
        host.top().findViewById(R.id.showboard_focus_button).performClick();
        host.settle();
        host.tap("确定");
        // unfollowed; back on the list, the flight's detail again
        host.top().onBackPressed();
        host.settle();
        host.tap("CA1501");
        assertEquals(FlightDynamicDetailActivity.class, host.top().getClass());
        host.waitFor("北京首都T3");
        assertNull(host.find("取消关注"));
    }

    // Rule: a follow cancelled on the open detail (opened from the search) turns its button back to follow.
    @Test
    public void followCancelledOnTheDetailOffersTheFollowAgain() throws Exception {
        HostScreens host = openTomorrows("CA1501");
        host.top().findViewById(R.id.showboard_focus_button).performClick();
        host.settle();
        host.top().findViewById(R.id.showboard_focus_button).performClick();
        host.settle();
        host.tap("确定");
        assertEquals(FlightDynamicDetailActivity.class, host.top().getClass());
        assertNull(host.find("取消关注"));
        assertNotNull(host.find("关注航班"));
    }

    // Rule: the detail's header shows the flight's day (its departure's date), in the host's date form, then that
    // day's weekday.
    @Test
    public void detailHeaderShowsTheFlightsDayAndItsWeekday() throws Exception {
        HostScreens host = openTomorrows("CA1501");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        String day = new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        assertEquals(DateUtil.getShowWeekByDate5(day) + " " + DateUtil.getShowWeek2(day),
                ((TextView) host.top().findViewById(R.id.common_titleview_text_r2)).getText().toString());
    }

    @Test
    public void subscribeAnSmsNoticeListsTheNumber() throws Exception {
        HostScreens host = openTomorrows("MU5102");
        followAndOpenFromTheList(host, "MU5102");
        host.top().findViewById(R.id.sms_notify_bar).performClick();
        host.settle();
        // no number yet: the page to add one
        assertEquals(FlightDynamicSMSActivity.class, host.top().getClass());
        ((CtripEditableInfoBar) host.top().findViewById(R.id.f3_contact_phone)).setEditorText("13800138000");
        host.top().findViewById(R.id.commit).performClick();
        host.settle();
        assertEquals(FlightDynamicSMSListActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("13800138000"));
    }
}
