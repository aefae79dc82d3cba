/*
 * Runs the inland after-sales pages against an order booked before each test with the same
 * order-create request the booking page sends. Change and refund pages are opened by their scheme
 * URL through the bus, then walked by tapping shown texts on HostScreens. Each test checks the
 * page reached, the message shown and, where the order changes, the order as a fresh refund/change
 * search returns it. The delivery-address and invoice-title edit pages are opened directly with
 * the cache bean or intent their callers build. Tests that need a member log in themselves, and
 * logOut runs after every test.
 */
package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Request;
import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailModifyDeliveryCacheBean;
import ctrip.android.flight.view.HostScreens;
import ctrip.android.flight.view.inland.fragment.FlightAssignmentResultFragment;
import ctrip.android.flight.view.inland.fragment.FlightChangeListFragment;
import ctrip.android.flight.view.common.widget.flightwheelPicker.FlightWheelFragment;
import ctrip.android.flight.view.common.dispatch.FlightInvoiceTitleEditActivity;
import ctrip.android.flight.view.common.dispatch.FlightInvoiceTitleEditFragment;
import ctrip.android.personinfo.address.CtripAddressManager;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;
import ctrip.business.sotp.CtripServerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The inland after-sales pages on an order booked through the backend replacement: change
 * (passengers → new flight → fill → result), refund, and the order's delivery address and invoice title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FlightAfterSalesTest {

    /**
     * Shared by the tests and helpers to read the top activity, settle the main loop and find,
     * wait for or tap views by their text.
     */
    private HostScreens host;
    private long orderId;

    @Before
    public void setUp() throws Exception {
        host = new HostScreens();
        // Two passengers, so change and refund can pick the first and leave the second untouched;
        // MU5102, 10 days ahead, with no delivery.
        orderId = book("MU5102", 10, 0, "张三", "李四");
    }

    @After
    public void logOut() {
        // Login goes through static calls on CtripLoginManager, so without this a member logged in
        // by one test would still be logged in for the next.
        CtripLoginManager.logout();
    }

    /** Books a flight for the passengers as the booking page's order create does, the voucher sent for the fee (yuan) when not 0; the order id. */
    private long book(String flightNo, int daysAhead, int sendFee, String... passengers) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // The flight day as yyyyMMdd, counted from today; with daysAhead 10 it is the day ten days
        // from now.
        String date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        // The product id is the flight number, an underscore, then that date; the policy id
        // appends "_Y" to it.
        segment.productID = flightNo + "_" + date;
        segment.policyID = segment.productID + "_Y";
        request.segmentList.add(segment);
        for (int i = 0; i < passengers.length; i++) {
            FlightInlandBasicPassengerModel passenger = new FlightInlandBasicPassengerModel();
            passenger.passengerName = passengers[i];
            // The index as the last digit makes each passenger's card number differ: 0 for the
            // first, 1 for the second.
            passenger.cardNumber = "11010119900101001" + i;
            request.passengerList.add(passenger);
        }
        // The first name is the contact, so at least one passenger is required or this index
        // fails.
        request.contactInfoModel.contactName = passengers[0];
        request.contactInfoModel.contactPhone = "13800138000";
        // The fee is given in yuan but stored in fen: 20 becomes 2000. With a fee of 0 neither
        // address nor fee is set, which is how the order ends up without delivery.
        if (sendFee > 0) {
            request.deliveryInfoModel.sendAddressModel.address = "上海市长宁区1号";
            request.deliveryInfoModel.sendFee.priceValue = sendFee * 100;
        }
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) CtripBusiness.sendServer(entity, FlightOrderCreateV2Response.class).getResponseBean();
        // The id of the first order in the answer is used as the booked order's id.
        return response.orderList.get(0).orderID;
    }

    /** The member's after-sales page of an order, by its URL (flight_inland_refund / flight_inland_change): the order's detail and refund/change search, then the page with their answer. */
    private Activity openAfterSales(boolean refund, long orderId) {
        // The pages belong to the logged-in member, so the login comes before the URL is handled.
        logIn();
        String page = refund ? "flight_inland_refund" : "flight_inland_change";
        HashMap<String, String> query = new HashMap<>();
        query.put("orderId", String.valueOf(orderId));
        // The page name, its query map and the full URL are all passed; the call must return true,
        // meaning the URL was handled.
        assertTrue((Boolean) Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", page, query,
                Uri.parse("ctrip://wireless/" + page + "?orderId=" + orderId), null));
        host.settle();
        // Fails at once if the URL led anywhere other than the refund or change page.
        assertEquals(refund ? FlightReturnTicketActivity.class : FlightChangeActivity.class, host.top().getClass());
        return host.top();
    }

    @Test
    public void changeListsPassengersPicksNewFlightAndSubmits() {
        openAfterSales(false, orderId);
        // Waiting for the second passenger's name shows the passenger list has loaded before the
        // first one is tapped.
        host.waitFor("李四");
        host.tap("张三");
        host.tap("下一步");
        assertEquals(FlightChangeListActivity.class, host.top().getClass());
        host.tap("MU5138");
        assertEquals(FlightChangeFillActivity.class, host.top().getClass());
        host.tap("确认改签");
        assertEquals(FlightChangeResultActivity.class, host.top().getClass());
        // The result page has to name the new flight chosen on the list.
        assertNotNull(host.find("改签申请已提交，新航班 MU5138"));
    }

    @Test
    public void changeListsNextDayShowsThatDate() {
        openAfterSales(false, orderId);
        host.waitFor("李四");
        host.tap("张三");
        host.tap("下一步");
        host.waitFor("MU5138");
        host.tap("后一天");
        // the order's flight is 10 days ahead: the label shows the day after it
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 11);
        String expected = new SimpleDateFormat("M月d日").format(day.getTime()) + " 周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
        // The label is a ViewAnimator, so only the child currently shown is read.
        ViewAnimator dateLabel = (ViewAnimator) host.top().findViewById(ctrip.android.flight.R.id.change_cen_switcher);
        assertEquals(expected, ((TextView) dateLabel.getCurrentView()).getText().toString());
    }

    @Test
    public void changeListsBackClosesTheTimeWheelOnly() {
        openAfterSales(false, orderId);
        host.waitFor("李四");
        host.tap("张三");
        host.tap("下一步");
        host.waitFor("MU5138");
        FragmentActivity list = (FragmentActivity) host.top();
        // the time tip's choose-a-time button opens the time wheel over the list
        ((FlightChangeListFragment) list.getSupportFragmentManager().findFragmentByTag(FlightChangeListFragment.class.getName())).onNegtiveBtnClick("dialog_changetip_time");
        host.settle();
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag(FlightWheelFragment.class.getName()));
        // A full back press, down then up, is sent to the list activity itself; it must remove
        // only the wheel and leave the list on top.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertNull(list.getSupportFragmentManager().findFragmentByTag(FlightWheelFragment.class.getName()));
        assertEquals(FlightChangeListActivity.class, host.top().getClass());
    }

    @Test
    public void refundPicksPassengerAndSubmits() {
        openAfterSales(true, orderId);
        // The refund fee text appearing shows the refund details have loaded.
        host.waitFor("退票费");
        // the order has no delivery fee: no delivery fee row
        assertNull(host.find("配送费"));
        // The row text is the passenger name, two spaces, then the ticket status.
        host.tap("张三  未使用");
        host.top().findViewById(ctrip.android.flight.R.id.f6_btn_submit_muti_btn).performClick();
        host.waitFor("您确定申请退票吗？");
        // the confirm button (the host's string 2131298883)
        host.tap("确定");
        // the refund result page over the refund page, with the backend's answer
        assertNotNull(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(FlightAssignmentResultFragment.class.getName()));
        host.waitFor("退票申请已提交");
        // the order's tickets as the refund search now gives them: 张三's is refunded, 李四's still open
        FlightTicketRefundChangeSearchV2Response response = refundChangeSearch(true);
        // A fresh refund search (requestType 1) shows the first ticket refunded with uIFlag 0 and
        // the second still unused.
        assertEquals("已退票", response.segmentList.get(0).passengerInfoList.get(0).ticketStatus);
        assertEquals(0, response.segmentList.get(0).passengerInfoList.get(0).uIFlag);
        assertEquals("未使用", response.segmentList.get(0).passengerInfoList.get(1).ticketStatus);
    }

    @Test
    public void deliveredOrdersRefundShowsItsDeliveryFee() {
        // A separate one-passenger order booked with a 20-yuan delivery fee, which the refund page
        // shows as a deduction of ￥20.
        openAfterSales(true, book("MU5102", 10, 20, "张三"));
        host.waitFor("退票费");
        assertNotNull(host.find("配送费"));
        assertNotNull(host.find("-￥20"));
    }

    @Test
    public void nothingChosenGetsThePagesOwnMessage() {
        openAfterSales(false, orderId);
        // Nothing is tapped first, so the change page's own toast appears and the page stays on
        // top.
        host.tap("下一步");
        assertEquals("请选择需要改签的乘客", ShadowToast.getTextOfLatestToast());
        assertEquals(FlightChangeActivity.class, host.top().getClass());

        openAfterSales(true, orderId);
        host.waitFor("张三  未使用");
        // The rows are waited for so that the refund page's empty-choice toast comes from
        // submitting and not from a page still loading.
        host.top().findViewById(ctrip.android.flight.R.id.f6_btn_submit_muti_btn).performClick();
        assertEquals("请选择要退票的登机人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownOrderGetsThePagesOwnNotFoundMessage() {
        // the refund page shows the server's answer in its loading area; the change page in its error dialog
        openAfterSales(true, 999L);
        // Order 999 was never booked, so the server answers that the order does not exist.
        assertNotNull(host.waitFor("订单不存在"));
        openAfterSales(false, 999L);
        host.waitFor("订单不存在");
        // Confirming the change page's error dialog closes that page, leaving the refund page
        // opened just before it on top.
        host.tap("确定");
        assertTrue(host.top() instanceof FlightReturnTicketActivity);
    }

    @Test
    public void dispatchEditSavesNewDeliveryAddress() {
        logIn();
        // the member's address book, as the host loads it
        CustomerAddressItemModel home = new CustomerAddressItemModel();
        // A single saved address with id 7, set as the member's address book before the edit page
        // opens.
        home.inforID = 7;
        home.recipient = "张三";
        home.mobilephone = "13800138000";
        home.provinceName = "上海";
        home.cityName = "上海";
        home.cantonName = "长宁区";
        home.address = "金钟路968号";
        home.postCode = "200335";
        CtripAddressManager.getInstance().setAddressList(new ArrayList<CustomerAddressItemModel>(Arrays.asList(home)));
        FlightOrderDetailModifyDeliveryCacheBean bean = new FlightOrderDetailModifyDeliveryCacheBean();
        // The bean names the booked order and asks for the delivery to be changed from none.
        bean.orderIdOfFlight = orderId;
        bean.isNeedModifyDelivery = true;
        bean.delivery = "不需要配送";
        CtripServerManager.goNext(FlightDispatchInfoEditActivity.class, bean, null, null, (FragmentActivity) host.top());
        host.settle();
        Activity page = host.top();
        // The post layout opens the address choice; tapping the saved address's street then fills
        // the form.
        page.findViewById(ctrip.android.flight.R.id.dispatch_select_post_layout).performClick();
        host.settle();
        host.tap("金钟路968号");
        save(page);
        // saved (13001502): the page closes and tells the order's web page to update
        assertTrue(page.isFinishing());
        assertEquals("update web view", shadowOf(host.app).getBroadcastIntents().get(0).getAction());
        // The change search (requestType 0) then returns the new address on the order.
        assertEquals("金钟路968号", refundChangeSearch(false).ticketInfoModel.address);
    }

    @Test
    public void invoiceTitleEditSavesThroughTheMemberService() {
        logIn();
        Activity page = openInvoiceTitleEdit("张三");
        // the current title is filled in; the member's invoice titles are the host's member service
        EditText input = (EditText) host.find("张三");
        // A new title is typed over the current one; saving goes to the member service, so the
        // page shows the host's unavailable message.
        input.setText("上海某某科技有限公司");
        page.findViewById(ctrip.android.flight.R.id.flight_invoice_edit_done).performClick();
        host.settle();
        assertEquals("member service not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAddressAndBadInvoiceTitleGetTheirOwnMessages() {
        // The same edit page as above, but with no address chosen, so saving must show
        // post_info_missing and keep the page open.
        FlightOrderDetailModifyDeliveryCacheBean bean = new FlightOrderDetailModifyDeliveryCacheBean();
        bean.orderIdOfFlight = orderId;
        bean.isNeedModifyDelivery = true;
        bean.delivery = "不需要配送";
        CtripServerManager.goNext(FlightDispatchInfoEditActivity.class, bean, null, null, (FragmentActivity) host.top());
        host.settle();
        Activity page = host.top();
        save(page);
        assertNotNull(host.waitFor(page.getString(ctrip.android.flight.R.string.post_info_missing)));
        assertFalse(page.isFinishing());

        // The title check runs as the text changes: "#" shows the error line and disables the done
        // button without a tap.
        page = openInvoiceTitleEdit("张三");
        ((EditText) host.find("张三")).setText("发票#1");
        assertEquals(View.VISIBLE, page.findViewById(ctrip.android.flight.R.id.flight_invoice_edit_error).getVisibility());
        assertFalse(page.findViewById(ctrip.android.flight.R.id.flight_invoice_edit_done).isEnabled());
    }

    private static void logIn() {
        // A member with only a user id is enough for these pages.
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M1001";
        CtripLoginManager.loginMember(user);
    }

    /** The dispatch edit page's title-bar save button. */
    private void save(Activity page) {
        ((ViewGroup) page.findViewById(ctrip.android.flight.R.id.dispatch_edit_title)).getChildAt(2).performClick();
        // Settles after clicking the title bar's child at index 2, the save button, so its request
        // and any finish or message land before the checks.
        host.settle();
    }

    /** The invoice title edit page as the invoice title list opens it for one of the member's titles. */
    private Activity openInvoiceTitleEdit(String title) {
        // The title being edited, with id 3; KEY_IS_ADD_TITLE false opens the page to edit it
        // rather than add one.
        CustomerUserInvoiceModel current = new CustomerUserInvoiceModel();
        current.inforID = 3;
        current.title = title;
        CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
        // The exchange model carries an empty invoice-title cache bean, as the list page would
        // pass.
        pageModel.setViewData(new InvoiceTitleManagerCacheBean());
        Intent intent = new Intent(host.app, FlightInvoiceTitleEditActivity.class);
        intent.putExtra(FlightInvoiceTitleEditFragment.KEY_INVOICE_TITLE, current);
        intent.putExtra(FlightInvoiceTitleEditFragment.KEY_IS_ADD_TITLE, false);
        intent.putExtra("CtripBaseExchangeModel", pageModel);
        Activity page = host.open(intent);
        host.settle();
        return page;
    }

    /** The order's refund/change search as the order page sends it. */
    private FlightTicketRefundChangeSearchV2Response refundChangeSearch(boolean refund) {
        FlightTicketRefundChangeSearchV2Request request = new FlightTicketRefundChangeSearchV2Request();
        request.orderId = orderId;
        // 1 asks for the refund view of the order, 0 for the change view; the answer is read
        // straight from the server call.
        request.requestType = refund ? 1 : 0;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        return (FlightTicketRefundChangeSearchV2Response) CtripBusiness.sendServer(entity, FlightTicketRefundChangeSearchV2Response.class).getResponseBean();
    }
}
