package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.flight.view.rn.HostBundleTest;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RN ops whose answer goes to the international page that bound it (RNFlightPageBridge), on a live page. */
@RunWith(RobolectricTestRunner.class)
public class IntlRnPageBoundTest extends IntlFlowTestBase {

    @Test
    public void refundRulesLayerBooksTheClassOnTheMiddlePage() throws Exception {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        Activity middle = top();
        String fare = ((TextView) view("flt_id_price_text_0255")).getText().toString().replace("¥", "");

        // the first class row's tags open its refund rules (11001601) in the RN layer; the middle page binds its booking
        tap(view("flt_id_primary_tag_layout_0251"));
        assertTrue(screenTexts(), top() instanceof FlightRNFloatLayerActivity);
        assertTrue(top().getIntent().getStringExtra(FlightRNFloatLayerActivity.CRN_URL).contains("initial_page=GlobalRefundLayer"));

        // the layer's book button: the page under the layer books that class and shows the fill-in page
        Bus.asyncCallData(top(), "flight/rn/intGoOrderPage", null, new JSONObject("{}"), new HostBundleTest.Answers());
        settle();
        View page = middle.getWindow().getDecorView();
        assertNotNull(text(page, "订单填写"));
        assertNotNull(text(page, "机票价￥" + fare + "  税费￥420"));
        assertNotNull(text(page, "请添加1个成人"));
    }
}
