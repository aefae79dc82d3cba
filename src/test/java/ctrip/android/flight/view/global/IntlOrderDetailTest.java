package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import ctrip.android.bus.Bus;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host opens an international order's detail, and its refund, through the flight bus; the refund page opens by URL for a submitted order. */
@RunWith(RobolectricTestRunner.class)
public class IntlOrderDetailTest extends IntlFlowTestBase {

    @Test
    public void orderDetailOpensForTheOrder() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        Bus.callData(top(), "flight/skipGlobalOrderDetailForTest", "1000000001");
        settle();
        assertTrue(screenTexts(), top() instanceof MyGlobalOrderDetailActivity);
        // the order detail is the host's H5 page for the order
        assertNotNull(screenTexts(), text("intlorderdetail.html?oid=1000000001"));
    }

    @Test
    public void refundOpensForTheOrder() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        Bus.callData(top(), "flight/FLIGHT_REFUND_GLOBAL_FROM_SCHE", "1000000001");
        settle();
        // refund opens the order detail in its refund mode (flight_int_orderdetail with operateType 1)
        assertTrue(screenTexts(), top() instanceof MyGlobalOrderDetailActivity);
        assertNotNull(screenTexts(), text("oid=1000000001&opt=refund"));
    }

    @Test
    public void refundPageOpensForASubmittedOrder() {
        try {
            long orderId = submitOrder();
            // the refund page by URL: the order's refund rules (11000701) and its refundable tickets (10400902)
            openUrl("ctrip://wireless/flight_int_refund?orderId=" + orderId);
            assertTrue(screenTexts(), top() instanceof GlobalOrderDetailOperationActivity);
            assertNotNull(screenTexts(), text("起飞前2小时外收取票面价20%退票费"));
            assertTrue(screenTexts(), view("g6_btn_submit").isEnabled());
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }
}
