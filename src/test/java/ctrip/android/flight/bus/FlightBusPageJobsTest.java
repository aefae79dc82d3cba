/*
 * Checks the bus jobs that open a page. Each test calls a job through the inherited helper and
 * then takes the next started activity with started(), which idles the main looper until an intent
 * appears or about 5 s pass, and returns null if none does. The assertions compare the intent's
 * component class with the page expected, or for H5 pages compare the URL extra read by h5Url.
 * Some jobs act differently when a member is logged in, so logIn registers one before those calls;
 * the base class logs out after each test.
 */
package ctrip.android.flight.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ctrip.android.flight.pageinfo.PageInfoConfigReader;
import ctrip.android.flight.view.debug.fragment.FlightIncrementHelperFragment;
import ctrip.android.flight.view.debug.fragment.FlightRNDebugFragment;
import ctrip.android.flight.view.debug.fragment.FlightXDebugFragment;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.view.h5.view.H5Container;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.foundation.util.CtripURLUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bus jobs that open a page: the activity (or H5 URL) each opens. */
@RunWith(RobolectricTestRunner.class)
public class FlightBusPageJobsTest extends FlightBusTestBase {

    /**
     * Only the user id is set on the model before it is handed to the login manager.
     */
    private static void logIn(String userId) {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = userId;
        CtripLoginManager.loginMember(user);
    }

    @Test
    public void checkinJobOpensTheCheckinPageOfTheLoginState() throws Exception {
        // With no one logged in, the job opens the non-member check-in page, carrying p2 as oid.
        // After login, even an empty JSON object opens the check-in list page.
        call("flight/CHECKIN_FROM_SCHE", FlightBusDataJobsTest.json("{\"p2\":123}"));
        Intent intent = started();
        assertEquals(H5Container.class.getName(), startedClass(intent));
        assertEquals("/webapp/hybridprocess/checkin/not-ctriper.html?oid=123", h5Url(intent));

        // Each started() call consumes one intent, so the next check sees only the page opened by
        // the next call.
        logIn("u1");
        call("flight/CHECKIN_FROM_SCHE", FlightBusDataJobsTest.json("{}"));
        assertEquals("/webapp/hybridprocess/checkin/list.html", h5Url(started()));
    }

    @Test
    public void dynamicDetailJobPassesTheFlightToTheBoardDetailPage() throws Exception {
        // p2 to p5 become flightNo, dcode, acode and queryDate in the URL; only queryDate's year
        // prefix is checked.
        call("flight/DYNAMIC_DETAIL_FROM_SCHE", FlightBusDataJobsTest.json(
                "{\"p1\":2,\"p2\":\"MU5101\",\"p3\":\"SHA\",\"p4\":\"PEK\",\"p5\":\"20250301\",\"p6\":\"push\"}"));
        Uri url = Uri.parse(h5Url(started()));
        assertEquals("/webapp/flight/board/detail.html", url.getPath());
        assertEquals("MU5101", url.getQueryParameter("flightNo"));
        assertEquals("SHA", url.getQueryParameter("dcode"));
        assertEquals("PEK", url.getQueryParameter("acode"));
        assertTrue(url.getQueryParameter("queryDate").startsWith("2025"));
    }

    @Test
    public void orderDetailJobsOpenTheInlandAndIntlDetailPages() throws Exception {
        // The scheme jobs take a JSON object whose p1 is the order id, and the skip jobs take the
        // id as a string; each pair must open the same detail activity.
        call("flight/ORDERDETAIL_FROM_SCHE", FlightBusDataJobsTest.json("{\"p1\":12345,\"p2\":\"session\"}"));
        assertEquals(FlightOrderDetailActivity.class.getName(), startedClass(started()));
        call("flight/skipOrderDetailForTest", "12345");
        assertEquals(FlightOrderDetailActivity.class.getName(), startedClass(started()));

        call("flight/ORDERDETAIL_GLOBAL_FROM_SCHE", FlightBusDataJobsTest.json("{\"p1\":23456,\"p2\":\"session\"}"));
        assertEquals(MyGlobalOrderDetailActivity.class.getName(), startedClass(started()));
        call("flight/skipGlobalOrderDetailForTest", "23456");
        assertEquals(MyGlobalOrderDetailActivity.class.getName(), startedClass(started()));

        // the scheme jobs want the id in a JSON object
        call("flight/ORDERDETAIL_FROM_SCHE", "12345");
        // started() waits out its full polling time of about 5 s before returning null here.
        assertNull(started());
    }

    @Test
    public void refundAndRebookJobsOpenTheOrderDetailByUrlAfterLogin() throws Exception {
        // While logged out, the refund job opens nothing and instead adds exactly one entry to the
        // login manager's requests.
        int asked = CtripLoginManager.loginRequests.size();
        call("flight/FLIGHT_REFUND_FROM_SCHE", "12345");
        assertNull(started());
        assertEquals(asked + 1, CtripLoginManager.loginRequests.size());

        logIn("u1");
        // Pairs of job id and expected activity: the inland change and refund jobs open the inland
        // detail page, and the global refund and rebook jobs open the international one.
        String[][] jobs = {{"flight/FLIGHT_CHANGE_FROM_SCHE", FlightOrderDetailActivity.class.getName()},
                {"flight/FLIGHT_REFUND_FROM_SCHE", FlightOrderDetailActivity.class.getName()},
                {"flight/FLIGHT_REFUND_GLOBAL_FROM_SCHE", MyGlobalOrderDetailActivity.class.getName()},
                {"flight/FLIGHT_REBOOK_GLOBAL_FROM_SCHE", MyGlobalOrderDetailActivity.class.getName()}};
        for (String[] job : jobs) {
            call(job[0], "12345");
            assertEquals(job[0], job[1], startedClass(started()));
        }
    }

    @Test
    public void pushIntlFlightFromHomePageOpensTheInquirePage() throws Exception {
        call("flight/pushIntlFlightFromHomePage");
        assertEquals(FlightInquireActivity.class.getName(), startedClass(started()));
    }

    @Test
    public void pageInfoJobsOpenTheConfiguredPage() throws Exception {
        // The config must be loaded as soon as the job returns, since it is checked without idling
        // the looper.
        call("flight/readFlightPageInfo");
        assertTrue(PageInfoConfigReader.getInstance().isFinishLoadedConfigXml());

        Uri uri = Uri.parse("ctrip://wireless/flight_inland_inquire?tripType=1&departCityId=SHA&arriveCityId=BJS");
        // The job takes the page name, the query map, the URI and a fourth argument. A configured
        // name returns true and opens its page; an unknown name returns false; a call with only
        // three arguments returns false even for a known name.
        assertEquals(true, call("flight/handleSchemeUrlByPageInfo", "flight_inland_inquire", CtripURLUtil.getValueMap(uri), uri, null));
        assertEquals(FlightInquireActivity.class.getName(), startedClass(started()));

        uri = Uri.parse("ctrip://wireless/flight_no_such_page");
        assertEquals(false, call("flight/handleSchemeUrlByPageInfo", "flight_no_such_page", CtripURLUtil.getValueMap(uri), uri, null));
        assertEquals(false, call("flight/handleSchemeUrlByPageInfo", "flight_inland_inquire", CtripURLUtil.getValueMap(uri), uri));
    }

    @Test
    public void debugJobsAddTheirPanelsToThePage() {
        // Each debug job adds its own fragment to the host page under its own tag. Idling lets the
        // transactions commit, and the host must still not be finishing afterwards.
        call("flight/openInlandXProductDebug");
        call("flight/openIncrementHelper");
        call("flight/openRNDebug");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tag_flight_inland_x_debug_fragment") instanceof FlightXDebugFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("IncrementHelper") instanceof FlightIncrementHelperFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("RNDebugFragment") instanceof FlightRNDebugFragment);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("RNDebugFragment").getView());
        assertFalse(home.isFinishing());
    }
}
