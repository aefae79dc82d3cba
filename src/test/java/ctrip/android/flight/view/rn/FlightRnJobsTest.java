/*
 * Drives the flight RN jobs through the Flight CRN plugin and checks what each one passes to its
 * callback. Most tests call rn with a job name and JSON parameters, then read the calls recorded
 * on the returned Answers. In each call, the first argument is a ReadableMap with an integer
 * status, and the second, when present, is the result. The use-car jobs are checked with a bus
 * object that records what the flight bundle hands it; the calendar job is checked by touching its
 * grid.
 */
package ctrip.android.flight.view.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.bridge.ReadableMap;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.crn.proxy.utils.ReactNativeJson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The flight/rn/ jobs an RN page calls through the Flight CRN plugin. */
@RunWith(RobolectricTestRunner.class)
public class FlightRnJobsTest extends HostBundleTest {

    /**
     * In these tests, 0 means success and -1 means a refused address.
     */
    private static int status(Object map) {
        return ((ReadableMap) map).getInt("status");
    }

    @Test
    public void crnPluginRegisteredAtBundleCreateForwardsToTheRnJobs() throws Exception {
        Answers answers = new Answers();
        JSONObject address = new JSONObject("{\"recipient\":\"张三丰\",\"mobilephone\":\"13800138000\",\"provinceName\":\"上海\","
                + "\"cityName\":\"上海\",\"cantonName\":\"长宁区\",\"address\":\"金钟路968号\",\"postCode\":\"200335\"}");
        // Calls the plugin manager directly with the host activity and plugin name "Flight" rather
        // than through rn. The boolean says a function was found under that name.
        boolean called = CRNPluginManager.get().callFunction(home, "Flight", "flight_rn_check_delivery_address",
                ReactNativeJson.convertJsonToMap(address), answers);

        assertTrue(called);
        assertEquals(1, answers.calls.size());
        assertEquals(0, status(answers.calls.get(0)[0]));
    }

    @Test
    public void deliveryAddressCheckAnswersTheFirstFault() throws Exception {
        // A recipient of a single space counts as missing, and a 7-digit phone number is refused.
        // Each answers with status -1 and the message of its fault.
        Answers noRecipient = rn("flight_rn_check_delivery_address", "{\"recipient\":\" \",\"mobilephone\":\"13800138000\",\"address\":\"金钟路968号\"}");
        Answers badPhone = rn("flight_rn_check_delivery_address", "{\"recipient\":\"张三丰\",\"mobilephone\":\"1380013\",\"address\":\"金钟路968号\"}");

        ReadableMap first = (ReadableMap) noRecipient.calls.get(0)[0];
        ReadableMap second = (ReadableMap) badPhone.calls.get(0)[0];
        assertEquals(-1, first.getInt("status"));
        assertEquals(-1, second.getInt("status"));
        // the message is the host string the check names: 2131231121 an empty recipient
        assertEquals(home.getString(2131231121), first.getString("errorDesc"));
        assertTrue(second.getString("errorDesc").length() > 0);
    }

    @Test
    public void permissionsAnswerWhatTheAppIsGranted() throws Exception {
        // Order matters: the check and the request run before the CAMERA grant and answer false;
        // after the grant both answer true. The Boolean is the second callback argument.
        Answers before = rn("flight_rn_check_permission", "{\"permission\":\"permission.CAMERA\"}");
        Answers deniedAsk = rn("flight_rn_request_permission", "{\"permission\":\"permission.CAMERA\"}");
        shadowOf(CtripBaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        Answers after = rn("flight_rn_check_permission", "{\"permission\":\"permission.CAMERA\"}");
        Answers grantedAsk = rn("flight_rn_request_permission", "{\"permission\":\"permission.CAMERA\"}");

        assertEquals(false, before.calls.get(0)[1]);
        assertEquals(false, deniedAsk.calls.get(0)[1]);
        assertEquals(true, after.calls.get(0)[1]);
        assertEquals(true, grantedAsk.calls.get(0)[1]);
        assertEquals(0, status(after.calls.get(0)[0]));
    }

    @Test
    public void tagNoPageBoundGetsNoAnswer() throws Exception {
        // Jobs whose tag no page has bound answer nothing at all, not even an error status.
        Answers unbound = rn("flight_rn_save_delivery_address", "{\"address\":\"金钟路968号\"}");
        Answers unboundSpecial = rn("flight_rn_30001", "{\"funcName\":\"show\",\"param\":{}}");

        assertTrue(unbound.calls.isEmpty());
        assertTrue(unboundSpecial.calls.isEmpty());
    }

    // Job: the RN use-car searches (address, price) are the host's X-product bundle's to send: the flight bundle
    // hands it each search under its name, with the page's parameters and the page's callback.
    @Test
    public void useCarSearchesAreHandedToTheXProductBundle() throws Exception {
        final List<Object[]> handed = new ArrayList<>();
        Bus.register(new BusObject("flightXProduct") {
            @Override
            public Object doDataJob(Context context, String bizName, Object... param) {
                return null;
            }

            @Override
            public void doAsyncDataJob(Context context, String bizName, AsyncCallResultListener listener, Object... param) {
                // param[0] is the page's JSON parameters and param[1] the page's callback, which
                // the asserts compare by identity with the Answers that rn returned.
                handed.add(new Object[]{bizName, param[0], param[1]});
            }
        });
        Answers address = rn("sendFlightUseCarAddressSearch", "{\"airportCode\":\"SHA\",\"keyWord\":\"虹桥\",\"servicesType\":1}");
        Answers price = rn("sendFlightUseCarPriceSearch", "{\"airportCode\":\"PEK\",\"useCarType\":1,\"flightNo\":\"CA1501\"}");

        assertEquals(2, handed.size());
        assertEquals("flightXProduct/sendFlightUseCarAddressSearch", handed.get(0)[0]);
        assertEquals("虹桥", ((JSONObject) handed.get(0)[1]).getString("keyWord"));
        assertSame(address, handed.get(0)[2]);
        assertEquals("flightXProduct/sendFlightUseCarPriceSearch", handed.get(1)[0]);
        assertEquals("CA1501", ((JSONObject) handed.get(1)[1]).getString("flightNo"));
        assertSame(price, handed.get(1)[2]);
    }

    @Test
    public void calendarOpensOverTheCurrentPageAndAnswersTheChosenDates() throws Exception {
        // Departure 10 days ahead, return 7 days after it, both formatted as yyyy-MM-dd for ddate
        // and adate.
        Calendar depart = Calendar.getInstance();
        depart.add(Calendar.DAY_OF_MONTH, 10);
        Calendar back = (Calendar) depart.clone();
        back.add(Calendar.DAY_OF_MONTH, 7);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Answers answers = rn("showFlightCalendar", "{\"dcode\":\"BJS\",\"acode\":\"HKG\",\"ddate\":\"" + format.format(depart.getTime())
                + "\",\"adate\":\"" + format.format(back.getTime()) + "\"}");
        // Idling the main looper for a second, then settling, lets the calendar fragment be added
        // before the lookup.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();

        Fragment calendar = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tagFlightCrossCalendarForGlobal");
        assertNotNull(calendar);
        assertTrue(calendar.isAdded());
        // Opening the calendar answers nothing; the answer only comes after the confirming click.
        assertTrue(answers.calls.isEmpty());
        // the grid opens on the chosen pair (its cell drawn selected); a finger on the cell left of it takes a day earlier out
        View chosen = cellOfColour(calendar.getView(), 0xFF099FDE);
        assertNotNull(chosen);
        int[] at = new int[2];
        chosen.getLocationInWindow(at);
        // Half a cell left of the chosen cell's left edge, which is the middle of the neighbouring
        // cell when cells are equal in width. For example, a cell starting at 300 with width 100
        // gives 250. y is the cell's vertical middle.
        float x = at[0] - chosen.getWidth() / 2f;
        float y = at[1] + chosen.getHeight() / 2f;
        View root = chosen.getRootView();
        long t = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point, sent from the root so normal touch
        // dispatch finds the cell.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        calendar.getView().findViewById(1510670636).performClick();
        settle();

        // The expected departure is one day earlier than asked; the return stays as asked.
        depart.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(0, status(answers.calls.get(0)[0]));
        JSONObject dates = new JSONObject((String) answers.calls.get(0)[1]);
        assertEquals(format.format(depart.getTime()), dates.getString("ddate"));
        assertEquals(format.format(back.getTime()), dates.getString("adate"));
    }

    /**
     * Depth-first, parent before children, returning the first view whose background is a
     * ColorDrawable of exactly this colour with a non-zero width, which skips views not yet laid
     * out; null if none matches.
     */
    private static View cellOfColour(View v, int colour) {
        if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == colour && v.getWidth() > 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = cellOfColour(((ViewGroup) v).getChildAt(i), colour);
                if (found != null) return found;
            }
        }
        return null;
    }
}
