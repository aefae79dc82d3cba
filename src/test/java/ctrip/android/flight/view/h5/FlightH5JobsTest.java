/*
 * Drives the flight module's H5 business job the way a web page does, and checks what each tag
 * starts, what it answers and what it does to the container holding the page. A test opens a page
 * in the host's web container with openWebPage, then calls job with a tag and a JSON parameter.
 * job looks the job up on the bus, passes the shared listener so every reply lands in answers, and
 * settles so that started or finishing activities are recorded before the checks. nextStarted
 * consumes recorded starts one at a time, so its calls must follow the order of the jobs. The URL
 * test goes through the scheme URL handler instead of the job.
 */
package ctrip.android.flight.view.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.bus.Bus;
import ctrip.android.flight.view.common.FlightClaimInsuranceActivity;
import ctrip.android.flight.view.common.fragment.FlightHalfMaskFloatLayerFragment;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.view.h5container.FlightMaskH5Container;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.rn.HostBundleTest;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.schema.IntentHandlerUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The H5 business job (bus flight/hybridBusinessJob) a web page calls by tag, and the URL pages that open H5/RN pages. */
@RunWith(RobolectricTestRunner.class)
public class FlightH5JobsTest extends HostBundleTest {

    /**
     * Holds the result object of every reply in the order it arrives. Tests count its size to tell
     * a reply from silence, so a tag that answers twice would shift every later index.
     */
    private final List<JSONObject> answers = new ArrayList<>();
    /**
     * Shared by every job call; only the result is kept, so a test can check what a reply contains
     * but not its code or error text.
     */
    private final H5BusinessJob.BusinessResultListener listener = new H5BusinessJob.BusinessResultListener() {
        @Override
        public void businessResult(H5BusinessJob.eBusinessResultCode resultCode, JSONObject result, String errorInfo) {
            answers.add(result);
        }
    };

    /** A web page open in the host's container, as the page calling the job. */
    private H5Fragment openWebPage() {
        // Starting from home opens the host's container activity. The cast on the next line
        // assumes the started activity is an H5Container holding the page under H5Fragment.TAG.
        CtripH5Manager.openUrl(home, "https://m.flight.example/webapp/flight/index", "");
        Activity container = showNextStarted();
        return (H5Fragment) ((H5Container) container).getSupportFragmentManager().findFragmentByTag(H5Fragment.TAG);
    }

    private void job(String tag, H5Fragment page, String param) throws Exception {
        // Looked up again on every call; the cast assumes the bus data for this name is an
        // H5BusinessJob.
        H5BusinessJob job = (H5BusinessJob) Bus.callData(home, "flight/hybridBusinessJob");
        job.doBusinessJob(tag, page, new JSONObject(param), listener);
        settle();
    }

    private Intent nextStarted() {
        // Returns the oldest activity start the application's shadow recorded and removes it, or
        // null when none is left.
        return shadowOf(CtripBaseApplication.getInstance()).getNextStartedActivity();
    }

    @Test
    public void pageTagsOpenInquireAndClaimPagesAndCloseTheContainer() throws Exception {
        H5Fragment page = openWebPage();

        // The integer 1 given for ENTERANCE_NEED_RELOAD is expected to come out as the boolean
        // extra true.
        job("10005", page, "{\"isReturnToHome\":true,\"ENTERANCE_NEED_RELOAD\":1}");
        Intent inquire = nextStarted();
        assertEquals(FlightInquireActivity.class.getName(), inquire.getComponent().getClassName());
        assertEquals("flight_enquire_return_to_home", inquire.getAction());
        assertTrue(inquire.getBooleanExtra("flight_inquire_xentrace_need_reload", false));

        // The parameter is forwarded as a string and compared by exact text, so it must be written
        // the way JSONObject prints it.
        job("20006", page, "{\"orderId\":\"123\"}");
        Intent claim = nextStarted();
        assertEquals(FlightClaimInsuranceActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("{\"orderId\":\"123\"}", claim.getStringExtra("inJsonObj"));

        // Tag 20001 finishes the activity that hosts the page rather than starting anything.
        job("20001", page, "{}");
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void answerTagsReplyAndUnboundOrForeignOnesStaySilent() throws Exception {
        H5Fragment page = openWebPage();

        // Three replies are expected here: the echoed abtCode, then a permission check answered
        // false, then a permission request answered true after the grant made between the two
        // 20007 calls.
        job("20003", page, "{\"abtCode\":\"170314_fld_hxn\"}");
        job("20007", page, "{\"tagname\":\"check_permission\"}");
        shadowOf(CtripBaseApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        job("20007", page, "{\"tagname\":\"request_permission\"}");
        assertEquals(3, answers.size());
        assertEquals("170314_fld_hxn", answers.get(0).getString("abtCode"));
        assertEquals(false, answers.get(1).getBoolean("result"));
        assertEquals("request_permission", answers.get(2).getString("tagname"));
        assertEquals(true, answers.get(2).getBoolean("result"));

        // page info only for the flight container; order-page tags nobody bound get no answer
        job("10009", page, "{}");
        // No handler is bound for 30001, so the count below must stay at 3.
        job("30001", page, "{\"method\":\"refresh\"}");
        assertEquals(3, answers.size());
    }

    @Test
    public void urlPagesOpenTheH5AndRnPagesTheyName() throws Exception {
        // isJumpByUrl is true when the URL was handled; the H5 page it starts must carry both city
        // codes in the URL it loads.
        assertTrue(IntentHandlerUtil.isJumpByUrl("ctrip://wireless/flight_h5_rn_handle?pagetype=flight_list&dcity=BJS&acity=SHA"));
        String h5 = nextStarted().getStringExtra(H5Fragment.URL_LOAD);
        assertTrue(h5, h5.contains("dcity=BJS") && h5.contains("acity=SHA"));

        // Only the city codes and the train number T9 are checked in the loaded URL, not the
        // Chinese city names or the other c parameters.
        assertTrue(IntentHandlerUtil.isJumpByUrl("ctrip://wireless/flight_inland_airline_train?c1=北京&c2=上海&c3=BJS&c4=SHA&c5=1&c6=2&c7=2031-05-01&c9=T9"));
        String train = nextStarted().getStringExtra(H5Fragment.URL_LOAD);
        assertTrue(train, train.contains("BJS") && train.contains("T9"));
    }

    @Test
    public void pageTagsActOnTheMaskAndFloatLayerHoldingThePage() throws Exception {
        // a mask web page as the float layers open it, closed by a tap on the page until the page says it is ready
        FlightDynamicFloatUtil.getInstance().showWebMaskView(home, "https://m.flight.example/webapp/flight/notice");
        // The mask is expected to start with tap-to-dismiss on. After 20002 a tap on the web view
        // leaves it open, and 40000 then finishes it.
        FlightMaskH5Container mask = (FlightMaskH5Container) showNextStarted();
        assertTrue(mask.getIntent().getBooleanExtra("enable_click_dismiss", false));
        job("20002", mask.fragment, "{}");
        tap(mask.fragment.mWebView);
        assertFalse(mask.isFinishing());
        job("40000", mask.fragment, "{}");
        assertTrue(mask.isFinishing());

        // a half-mask float layer holding the page: 20004 takes the layer away
        FrameLayout content = new FrameLayout(home);
        // The frame gets its id before it is handed to newInstance as the layer's content.
        content.setId(ctrip.android.flight.R.id.webview_container);
        FlightHalfMaskFloatLayerFragment layer = FlightHalfMaskFloatLayerFragment.newInstance(content, "https://m.flight.example/webapp/flight/notice");
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction().add(android.R.id.content, layer, "layer").commitNow();
        // commitNow attaches the layer synchronously; the settle lets its child H5 fragment come
        // up so the lookup below can find it.
        settle();
        H5Fragment page = (H5Fragment) layer.getChildFragmentManager().findFragmentByTag(FlightH5Fragment.TAG);
        // Tag 20004 removes the layer from home's fragment manager, so looking it up by its tag
        // then gives null.
        job("20004", page, "{}");
        assertNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("layer"));
    }

    /**
     * Sends a down and an up at (10, 10) in the view's own coordinates, 50 ms apart, well under
     * Android's default long-press timeout, so the view sees a plain tap.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
    }
}
