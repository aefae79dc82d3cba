package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.sender.common.model.FlightUseCarProductForCityViewModel;
import ctrip.android.flight.view.common.view.FlightConfirmXProductUseCarItemView;
import ctrip.android.flight.view.common.view.FlightConfirmXProductUseCarItemViewV2;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.rn.HostBundleTest;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The inland fill-in page: a class of the transition page opens it; passengers, contact, insurance and delivery are filled; submit orders; the order detail opens for its id. */
public class FlightInlandOrderTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    /** A member searches Beijing - Shanghai, taps CA1501 on the drawn list and 订 on its first class; the fare the list showed for it. */
    private int bookCA1501() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M2046";
        CtripLoginManager.loginMember(user);
        Bus.callData(app, "flight/login_handle_records");

        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        int fare = fare(LIST, "CA1501"); // economy, the first class
        tap("CA1501");
        tap("订");
        return fare;
    }

    private void typePhone(String phone) {
        type("flight_contact_info_phone", phone);
    }

    /** The figure the submit bar shows. */
    private int submitBarTotal() {
        Matcher m = Pattern.compile("(\\d+)$").matcher(((TextView) find("text_price")).getText().toString());
        if (!m.find()) throw new AssertionError("no total on the submit bar: " + ((TextView) find("text_price")).getText());
        return Integer.parseInt(m.group(1));
    }

    /** Types into the field showing this hint. */
    private void typeInto(String hint, String text) {
        EditText field = field(top().getWindow().getDecorView(), hint);
        if (field == null) throw new AssertionError("no field \"" + hint + "\" on " + top());
        field.setText(text);
    }

    private static EditText field(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = field(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null) texts(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    // Job: 订 on a class of the transition page opens the fill-in page for that class, under the
    // flight, with the submit bar showing the class's price.
    @Test
    public void aClassOpensTheFillInPage() {
        int fare = bookCA1501();

        assertEquals(FlightSingleTransitionActivityV2.class, top().getClass());
        Fragment order = ((FragmentActivity) top()).getSupportFragmentManager()
                .findFragmentByTag(FlightOrderFragment.class.getName());
        assertNotNull(order);
        assertTrue(order.isAdded() && order.getView() != null);
        String page = texts();
        assertTrue(page, page.contains("去支付"));
        assertTrue(page, page.contains(String.valueOf(fare)));
        // the flight card names the aircraft: its kind, then the type code
        String kind = ((TextView) top().findViewById(ctrip.android.flight.R.id.tv_craft_kind)).getText().toString();
        String plane = ((TextView) top().findViewById(ctrip.android.flight.R.id.tv_plane_type)).getText().toString();
        assertTrue(kind + "|" + plane, kind.length() > 0 && plane.startsWith(kind) && plane.length() > kind.length());
    }

    // Job: a passenger is entered in the passenger section and the contact phone typed; submit
    // creates the order at the backend and hands its id and amount to the cashier, the amount the
    // submit bar showed.
    @Test
    public void passengerAndContactFilledSubmitCreatesTheOrder() {
        int fare = bookCA1501();
        addPassenger();
        typePhone("13912345678");
        int total = submitBarTotal();
        int commits = CtripPayProxy.commits.size();
        tap("去支付");

        assertEquals(commits + 1, CtripPayProxy.commits.size());
        Bundle pay = CtripPayProxy.commits.get(commits);
        assertTrue(pay.toString(), pay.getLong("order_id") >= 1000000001L);
        // fen: the fare and tax 50 of one passenger
        assertEquals(pay.toString(), (fare + 50) * 100L, pay.getLong("order_main_amount"));
        assertEquals(fare + 50, total);
    }

    // Job: the insurance the class offers is switched on, and the voucher is sent by express (the
    // delivery section takes the address and the invoice title); the order is paid with both.
    @Test
    public void insuranceAndExpressDeliveryArePaidWithTheOrder() {
        int fare = bookCA1501();
        addPassenger();
        typePhone("13912345678");
        tap("航空意外险 ¥30/人");
        tap("flight_dispatch_switch_container");
        tap("快递 ¥20");
        typeInto("收件人", "张三");
        typeInto("手机号码", "13912345678");
        typeInto("详细地址", "长宁区金钟路968号");
        typeInto("发票抬头", "张三");
        int total = submitBarTotal();
        int commits = CtripPayProxy.commits.size();
        tap("去支付");

        Bundle pay = CtripPayProxy.commits.get(commits);
        assertEquals(pay.getLong("order_main_amount"), total * 100L);
        assertEquals(pay.toString(), 1, pay.getInt("invoice_isneed"));
        assertEquals(pay.toString(), 2000L, pay.getLong("invoice_deliveryfee"));
        // fen: the fare and tax 50 of one passenger, the insurance's 30 and the express fee 20
        assertEquals(pay.toString(), (fare + 50 + 30 + 20) * 100L, pay.getLong("order_main_amount"));
    }

    // Job: once the cashier reports the order paid, the page opens the completion page for the order
    // created, and that page's first call hears the order's id.
    @Test
    public void paidOrderOpensTheCompletionPageWithItsId() throws Exception {
        bookCA1501();
        addPassenger();
        typePhone("13912345678");
        CtripPayProxy.payNextAsPaid();
        tap("去支付");

        long orderId = CtripPayProxy.commits.get(CtripPayProxy.commits.size() - 1).getLong("order_id");
        assertEquals(H5Container.class, top().getClass());
        String url = top().getIntent().getStringExtra(H5Fragment.URL_LOAD);
        assertTrue(url, url.contains("CRNModuleName=flight_complete") && url.contains("source=1"));
        HostBundleTest.Answers answers = new HostBundleTest.Answers();
        Bus.asyncCallData(top(), "flight/rn/flightCompleteDidShow", null, new JSONObject("{}"), answers);
        settle();
        assertEquals(1, answers.calls.size());
        String shown = String.valueOf(answers.calls.get(0)[1]);
        assertTrue(shown, shown.contains("MainId") && shown.contains(String.valueOf(orderId)));
    }

    // The page's own messages: submit without a passenger is refused (children alone may not book
    // this class), and without a contact phone it asks for one; no order is made.
    @Test
    public void missingPassengerOrPhoneGetsThePagesOwnMessage() {
        bookCA1501();
        int commits = CtripPayProxy.commits.size();

        tap("去支付");
        String dialog = dialogTexts();
        assertTrue(dialog, dialog.contains(app.getString(1510539551)));

        addPassenger();
        tap("去支付");
        assertEquals(app.getString(1510539295), ShadowToast.getTextOfLatestToast());
        assertEquals(commits, CtripPayProxy.commits.size());
    }

    // A coupon bound again while it is the selected one (the auto-bind rerunning for the same
    // best coupon) stays selected and marked used.
    @Test
    public void couponBoundAgainStaysUsed() {
        FlightOrderCouponInfoModel coupons = new FlightOrderCouponInfoModel();
        FlightAdditionalCouponViewModel coupon = new FlightAdditionalCouponViewModel();
        coupon.couponType = 1;
        coupon.isValid = true;
        for (int i = 0; i < 2; i++) {
            FlightCouponUtil.sendCheckCouponRequest(coupon, null, false, true, null, null, "", 1, 1, 0,
                    new ArrayList<Integer>(), new HashMap<Integer, Long>(), null, coupons, null, false, true, false);
        }
        assertEquals(1, coupons.selectedCouponList.size());
        assertTrue(coupon.isUse);
    }

    // The stay tip's styled text, written as the Serializable it is (as in a serializable dialog
    // model) and read back, keeps its text and style.
    @Test
    public void styledTipKeepsItsTextWhenSerialized() throws Exception {
        CharSequence tip = FlightCommonUtil.formatStringStyle(app, "机票紧张，[尽快]预订", '[', ']', ctrip.android.flight.R.style.txt_flight_common_color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(tip);
        out.close();
        CharSequence read = (CharSequence) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("机票紧张，尽快预订", read.toString());
        assertEquals(1, ((Spanned) read).getSpans(0, read.length(), TextAppearanceSpan.class).length);
    }

    // Job: the host's order-detail scheme opens the detail page for the order id, whose H5 page
    // loads that order.
    @Test
    public void orderDetailOpensForTheOrderId() throws JSONException {
        start(new Intent(app, CtripBaseActivity.class));
        Bus.callData(top(), "flight/ORDERDETAIL_FROM_SCHE", new JSONObject("{\"p1\":1000000001,\"p2\":\"\"}"));
        settle();

        assertEquals(FlightOrderDetailActivity.class, top().getClass());
        H5Fragment detail = (H5Fragment) ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(H5Fragment.TAG);
        assertTrue(detail.getLoadURL(), detail.getLoadURL().contains("oid=1000000001"));
    }

    // A new intent that asks for a refresh, or that carries no exchange model (the check-in cancel
    // page's way back), reloads the order the page shows.
    @Test
    public void aRefreshIntentReloadsTheOrderShown() throws JSONException {
        start(new Intent(app, CtripBaseActivity.class));
        Bus.callData(top(), "flight/ORDERDETAIL_FROM_SCHE", new JSONObject("{\"p1\":1000000001,\"p2\":\"\"}"));
        settle();

        Intent refresh = new Intent(app, FlightOrderDetailActivity.class).putExtra("KEY_ISNEED_REFRESH", true);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(top(), refresh);
        H5Fragment detail = (H5Fragment) ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(H5Fragment.TAG);
        assertTrue(detail.getLoadURL(), detail.getLoadURL().contains("oid=1000000001"));
    }

    // Once the detail page is left, a refund change is no longer passed on as "update web view".
    @Test
    public void aLeftOrderDetailHearsNoRefundChange() throws JSONException {
        start(new Intent(app, CtripBaseActivity.class));
        Bus.callData(top(), "flight/ORDERDETAIL_FROM_SCHE", new JSONObject("{\"p1\":1000000001,\"p2\":\"\"}"));
        settle();
        assertEquals(FlightOrderDetailActivity.class, top().getClass());
        back();
        assertEquals(CtripBaseActivity.class, top().getClass());

        app.sendBroadcast(new Intent("KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE"));
        settle();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertNotEquals("update web view", sent.getAction());
        }
    }

    // The confirm page's car offer (both forms): a sold-out car greys its row by building it again;
    // the greyed row replaces the offer row, so no row that still books the car stays.
    @Test
    public void aGreyedCarRowReplacesItsOfferRow() {
        FlightUseCarProductForCityViewModel car = new FlightUseCarProductForCityViewModel();
        car.cityName = "上海";
        car.pickUpFlightXProductCityInfo.isValid = true;
        FlightConfirmXProductUseCarItemView row = new FlightConfirmXProductUseCarItemView(app);
        row.setArguments(null, car, false, "");
        row.setSellItemDisable();
        FlightConfirmXProductUseCarItemViewV2 rowV2 = new FlightConfirmXProductUseCarItemViewV2(app);
        rowV2.setArguments(null, car, 0, false, "");
        rowV2.setSellItemDisable();

        assertEquals(1, row.getChildCount());
        assertEquals(false, row.getChildAt(0).isClickable());
        assertEquals(1, rowV2.getChildCount());
        assertEquals(false, rowV2.getChildAt(0).isClickable());
    }
}
