package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightIntlOrderConfirmCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarProductViewModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarSelectInfoModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmXProductViewModel;
import ctrip.android.flight.view.global.view.FlightIntlConfirmUseCarGroup;
import ctrip.android.flight.view.global.view.FlightIntlConfirmUseCarItemView;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.global.fragment.GlobalOrderFragmentV2;
import ctrip.android.flight.view.global.fragment.GlobalorderBaseFragment;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    // Rule: the order is priced as the fill-in page shows it (fare + tax per passenger), and that total goes to payment.
    @Test
    public void theTotalShownIsTheAmountPaid() {
        try {
            submitOrder();
            // unpaid: still on the fill-in page, which shows CX391's fare and the route's tax
            TextView fares = text("机票价￥");
            Matcher m = Pattern.compile("机票价￥(\\d+)  税费￥(\\d+)").matcher(fares.getText());
            assertTrue(fares.getText().toString(), m.find());
            int total = Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2));
            assertNotNull(screenTexts(), text(String.valueOf(total)));
            Bundle pay = CtripPayProxy.commits.get(CtripPayProxy.commits.size() - 1);
            assertEquals(total * 100, pay.getInt("order_main_amount"));
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }

    // The confirm page's car card: a cancel tap on a chosen pick-up puts the offer card in the chosen
    // card's place, and no chosen card stays beside it.
    @Test
    public void aCancelledCarLeavesOnlyItsOfferCard() {
        FlightIntlConfirmUseCarGroup cars = new FlightIntlConfirmUseCarGroup(app);
        cars.setArguments(null, new FlightIntlConfirmXProductViewModel(), new FlightIntlOrderConfirmCacheBean(), new IntFlightOrderCacheBean());
        FlightIntlConfirmUseCarProductViewModel car = new FlightIntlConfirmUseCarProductViewModel();
        car.cityName = "香港";
        car.pickUpUseCarCityModel.isValid = true;
        FlightIntlConfirmUseCarSelectInfoModel pickUp = new FlightIntlConfirmUseCarSelectInfoModel();
        pickUp.selected = true;
        pickUp.flightArriveDateTime = "20310501170000";
        car.selectedUseCarMap.put(0, pickUp);
        FlightIntlConfirmUseCarItemView card = new FlightIntlConfirmUseCarItemView(app);
        card.setArguments(cars, car, false, "", "");

        card.findViewById(R.id.flt_id_btn_cancel_0141).performClick();
        assertEquals(1, card.getChildCount());
        assertNull(card.findViewById(R.id.flt_id_btn_cancel_0141));
    }

    // Choosing an overseas number in the type list shows the district and overseas number fields in place of the
    // mainland one, under the overseas label.
    @Test
    public void choosingAnOverseasNumberShowsItsFields() {
        try {
            openFillInWithOverseasNumber();
            assertNotNull(screenTexts(), view("global_contact_phone_district"));
            assertNotNull(screenTexts(), view("global_contact_phone_overseas"));
            assertNull(screenTexts(), view("global_contact_phone"));
            assertNotNull(screenTexts(), text("境外手机"));
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }

    // Rule: with an overseas number, the email typed on the page is the one checked, so a valid one takes the order
    // to payment.
    @Test
    public void anOverseasContactWithATypedEmailIsSubmitted() {
        try {
            openFillInWithOverseasNumber();
            typeInto("global_contact_phone_district", "852");
            typeInto("global_contact_phone_overseas", "91234567");
            typeInto("global_contact_email", "zhang.san@example.com");
            int before = CtripPayProxy.commits.size();
            tap(view("text_submit"));
            assertEquals(screenTexts(), before + 1, CtripPayProxy.commits.size());
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }

    /** Books CX391 for the member's saved passenger and picks an overseas number in the contact type list. */
    private void openFillInWithOverseasNumber() {
        loginWithSavedPassenger();
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        tap(view("global_telnumber_type"));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "境外手机号"));
    }

    // Rule: paid by a pay type that counts the delivery (bit 1), a payment that needs the delivery keeps the dispatch chosen.
    @Test
    public void paidWithTheDeliveryNeededKeepsTheDispatch() throws Exception {
        try {
            submitOrder();
            GlobalOrderFragmentV2 form = null;
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (f instanceof GlobalOrderFragmentV2) {
                    form = (GlobalOrderFragmentV2) f;
                }
            }
            Field cache = GlobalorderBaseFragment.class.getDeclaredField("orderCache");
            cache.setAccessible(true);
            IntFlightOrderCacheBean order = (IntFlightOrderCacheBean) cache.get(form);
            order.dispatchModel.selectDispatchType = EFlightDeliveryType.eExpress;
            // the cashier's answer: paid by a pay type with bit 1, the delivery needed
            Bundle paid = new Bundle(CtripPayProxy.commits.get(CtripPayProxy.commits.size() - 1));
            paid.putInt("select_pay_type", 1);
            paid.putInt("is_need_delivery", 1);
            form.ctripPaySuccess(top(), paid);
            assertEquals(EFlightDeliveryType.eExpress, order.dispatchModel.selectDispatchType);
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }
}
