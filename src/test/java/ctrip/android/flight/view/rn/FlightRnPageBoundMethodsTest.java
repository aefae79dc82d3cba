package ctrip.android.flight.view.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import ctrip.android.bus.Bus;
import ctrip.android.flight.view.inland.InlandFlowTestBase;
import ctrip.business.login.CtripLoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RN ops whose answer goes to the native page that bound it (RNFlightPageBridge), on a live page. */
@RunWith(RobolectricTestRunner.class)
public class FlightRnPageBoundMethodsTest extends InlandFlowTestBase {

    @Test
    public void refundRulesLayerBooksTheClassOnThePageThatBoundIt() throws Exception {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        tapRow("list_02e_main_container_1a", "CA1501");

        // a class's row opens its refund rules in the RN layer; the transition page binds the layer's booking
        ((ViewGroup) find("flight_space_list")).getChildAt(0).performClick();
        settle();
        assertTrue(top() instanceof FlightRNFloatLayerActivity);
        assertTrue(top().getIntent().getStringExtra(FlightRNFloatLayerActivity.CRN_URL).contains("initial_page=InlandRefundLayer"));

        // the layer's book button: the transition page books the class, first asking the host to log the user in
        int asked = CtripLoginManager.loginRequests.size();
        HostBundleTest.Answers answers = new HostBundleTest.Answers();
        Bus.asyncCallData(top(), "flight/rn/inlandGoOrderPageFromRefund", null, new JSONObject("{}"), answers);
        settle();
        assertEquals(asked + 1, CtripLoginManager.loginRequests.size());
    }
}
