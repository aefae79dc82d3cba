package ctrip.android.flight.view.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/** The flight/rn/ jobs an RN page calls through the Flight CRN plugin. */
@RunWith(RobolectricTestRunner.class)
public class FlightRnJobsTest extends HostBundleTest {

    private static int status(Object map) {
        return ((ReadableMap) map).getInt("status");
    }

    @Test
    public void crnPluginRegisteredAtBundleCreateForwardsToTheRnJobs() throws Exception {
        Answers answers = new Answers();
        JSONObject address = new JSONObject("{\"recipient\":\"张三丰\",\"mobilephone\":\"13800138000\",\"provinceName\":\"上海\","
                + "\"cityName\":\"上海\",\"cantonName\":\"长宁区\",\"address\":\"金钟路968号\",\"postCode\":\"200335\"}");
        boolean called = CRNPluginManager.get().callFunction(home, "Flight", "flight_rn_check_delivery_address",
                ReactNativeJson.convertJsonToMap(address), answers);

        assertTrue(called);
        assertEquals(1, answers.calls.size());
        assertEquals(0, status(answers.calls.get(0)[0]));
    }

    @Test
    public void deliveryAddressCheckAnswersTheFirstFault() throws Exception {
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
        Answers unbound = rn("flight_rn_save_delivery_address", "{\"address\":\"金钟路968号\"}");
        Answers unboundSpecial = rn("flight_rn_30001", "{\"funcName\":\"show\",\"param\":{}}");

        assertTrue(unbound.calls.isEmpty());
        assertTrue(unboundSpecial.calls.isEmpty());
    }

    @Test
    public void useCarJobsAreHandedToTheXProductBundle() throws Exception {
        final List<Object[]> forwarded = new ArrayList<>();
        Bus.register(new BusObject("flightXProduct") {
            @Override
            public Object doDataJob(Context context, String bizName, Object... param) {
                return null;
            }

            @Override
            public void doAsyncDataJob(Context context, String bizName, AsyncCallResultListener listener, Object... param) {
                forwarded.add(new Object[]{bizName, param[0], param[1]});
            }
        });
        Answers answers = new Answers();
        JSONObject query = new JSONObject("{\"keyword\":\"虹桥\"}");
        Bus.asyncCallData(home, "flight/rn/sendFlightUseCarAddressSearch", null, query, answers);
        Bus.asyncCallData(home, "flight/rn/sendFlightUseCarPriceSearch", null, query, answers);

        assertEquals(2, forwarded.size());
        assertEquals("flightXProduct/sendFlightUseCarAddressSearch", forwarded.get(0)[0]);
        assertEquals("flightXProduct/sendFlightUseCarPriceSearch", forwarded.get(1)[0]);
        assertSame(query, forwarded.get(0)[1]);
        assertSame(answers, forwarded.get(1)[2]);
    }

    @Test
    public void calendarOpensOverTheCurrentPageAndAnswersTheChosenDates() throws Exception {
        Answers answers = rn("showFlightCalendar", "{\"dcode\":\"SHA\",\"acode\":\"TYO\",\"ddate\":\"2031-05-01\",\"adate\":\"2031-05-08\"}");
        ShadowLooper.idleMainLooper();

        Fragment calendar = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tagFlightCrossCalendarForGlobal");
        assertNotNull(calendar);
        assertTrue(calendar.isAdded());
        assertTrue(answers.calls.isEmpty());
    }
}
