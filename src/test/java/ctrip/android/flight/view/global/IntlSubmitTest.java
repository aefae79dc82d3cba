package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Submitting the fill-in page creates the order at the backend (11000502) and takes it to payment; paid, the result page shows it. */
@RunWith(RobolectricTestRunner.class)
public class IntlSubmitTest extends IntlFlowTestBase {

    @Test
    public void submitCreatesTheOrderAndPaidOpensTheResultPage() {
        CtripPayProxy.payNextAsPaid();
        try {
            long orderId = submitOrder();
            // the id the backend gave the order (its ids start at 1000000001), then the paid order's result page
            assertTrue(String.valueOf(orderId), orderId >= 1000000001L);
            assertTrue(screenTexts(), top() instanceof GlobalOrderResultActivity);
            // the result page shows that order and its route
            assertNotNull(screenTexts(), text(String.valueOf(orderId)));
            assertNotNull(screenTexts(), text("北京"));
            assertNotNull(screenTexts(), text("香港"));
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }
}
