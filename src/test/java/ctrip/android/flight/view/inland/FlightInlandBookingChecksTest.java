package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** A member's booking past the fill-in page's checks: the delivery switch, the air-train order, the repeat-order check, and a list URL's trace. */
public class FlightInlandBookingChecksTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    private void loginMember() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M2046";
        CtripLoginManager.loginMember(user);
        Bus.callData(app, "flight/login_handle_records");
    }

    private static String tomorrow(String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        return new SimpleDateFormat(pattern).format(day.getTime());
    }

    /** The member's search Beijing - Shanghai for tomorrow; CA1501's fare on the list. */
    private int searchAsMember() {
        loginMember();
        start(new Intent(app, (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS")));
        tap("btn_search");
        return fare(LIST, "CA1501");
    }

    // Job: the fill-in page offers its delivery switch (报销凭证) from the class's delivery types: it
    // can be switched on, and the section shows the types.
    @Test
    public void theDeliverySwitchIsOnOfferWithTheDeliveryTypes() {
        searchAsMember();
        tap("CA1501");
        tap("订");

        assertTrue(find("flight_dispatch_switch_container").isEnabled());
        tap("flight_dispatch_switch_container");
        String page = texts();
        assertTrue(page, page.contains("无需报销凭证") && page.contains("快递 ¥20"));
    }

    // Job: the delivery switch is also switched on by a slow drag to the right, the finger lifted
    // without a fling.
    @Test
    public void theDeliverySwitchStaysOnAfterASlowDragRight() {
        searchAsMember();
        tap("CA1501");
        tap("订");

        View delivery = find("flight_dispatch_switch_container");
        long t = SystemClock.uptimeMillis();
        float y = delivery.getHeight() / 2f;
        // down, 60 px to the right, a rest, then the lift
        float[][] steps = {{MotionEvent.ACTION_DOWN, 10, 0}, {MotionEvent.ACTION_MOVE, 40, 100},
                {MotionEvent.ACTION_MOVE, 70, 200}, {MotionEvent.ACTION_MOVE, 70, 1200}, {MotionEvent.ACTION_UP, 70, 1300}};
        for (float[] step : steps) {
            MotionEvent e = MotionEvent.obtain(t, t + (long) step[2], (int) step[0], step[1], y, 0);
            delivery.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
        assertTrue(((CompoundButton) delivery).isChecked());
        String page = texts();
        assertTrue(page, page.contains("快递 ¥20"));
    }

    // Job: the RN air-train list opens a member's order form (the product's flight and its member
    // passengers fetched); 去支付 orders it with the rail link's fare (40) on top of fare and tax.
    @Test
    public void aMembersAirTrainOrderIsPaidWithTheRailFare() throws Exception {
        int fare = searchAsMember();
        JSONObject params = new JSONObject();
        params.put("prdID", "CA1501_" + tomorrow("yyyyMMdd"));
        params.put("rawDepartCityModel", "{\"cityID\":1,\"cityName\":\"北京\",\"cityCode\":\"BJS\"}");
        params.put("rawArriveCityModel", "{\"cityID\":2,\"cityName\":\"上海\",\"cityCode\":\"SHA\"}");
        params.put("departDate", tomorrow("yyyy-MM-dd"));
        params.put("adultTicketPrice", String.valueOf(fare + 40));
        params.put("selectedPackage", "[]");
        params.put("transactionNo", "T1");
        Bus.asyncCallData(top(), "flight/rn/goFlightTrainOrderPage", null, params, null);
        settle();
        addPassenger();
        type("flight_contact_info_phone", "13912345678");
        int commits = CtripPayProxy.commits.size();
        tap("去支付");

        assertEquals(FlightAirlineTrainOrderActivity.class, top().getClass());
        assertEquals(commits + 1, CtripPayProxy.commits.size());
        assertEquals((fare + 50 + 40) * 100L, CtripPayProxy.commits.get(commits).getLong("order_main_amount"));
    }

    // Job: 去支付 checks for a repeat order first: the member's first order goes on to the cashier;
    // the same order again (same flight, same passenger) gets the page's repeat-order message,
    // naming the order held, and is not paid.
    @Test
    public void theSameOrderAgainGetsTheRepeatOrderMessage() {
        searchAsMember();
        tap("CA1501");
        tap("订");
        addPassenger();
        type("flight_contact_info_phone", "13912345678");
        int commits = CtripPayProxy.commits.size();
        tap("去支付");
        assertEquals(commits + 1, CtripPayProxy.commits.size());

        tap("去支付");
        assertEquals(commits + 1, CtripPayProxy.commits.size());
        Dialog repeat = ShadowDialog.getLatestDialog();
        TextView message = (TextView) repeat.findViewById(ctrip.android.flight.R.id.message_text);
        assertTrue(message.getText().length() > 0);
        assertEquals("CA1501", ((TextView) repeat.findViewById(ctrip.android.flight.R.id.flight_id_text)).getText().toString());
    }

    // Job: the fill-in page reached from a list URL (not from the inquire page) traces the
    // passenger types, as it does from the inquire page.
    @Test
    public void aListUrlsFillInPageTracesThePassengerTypes() {
        loginMember();
        start(new Intent(app, CtripBaseActivity.class)); // the host's home page
        openUrl("ctrip://wireless/flight_inland_tolist?tripType=1&departCityId=BJS&arriveCityId=SHA&departDate=" + tomorrow("yyyy-MM-dd"));
        tap("CA1501");
        tap("订");
        addPassenger();

        FlightOrderFragment order = (FlightOrderFragment) ((FragmentActivity) top()).getSupportFragmentManager()
                .findFragmentByTag(FlightOrderFragment.class.getName());
        com.alibaba.fastjson.JSONObject types = order.getActionTrace().getJSONObject("PassengerType");
        assertNotNull(types);
        assertEquals("1", types.getString("Adult"));
    }
}
