/*
 * Builds a test order and opens its check-in list. bookTomorrowsCA1501 sends an order-create
 * request for one passenger on a flight dated tomorrow straight through CtripBusiness.sendServer
 * and returns the first order id in the response. openCheckInList logs in "member1", asks the bus
 * to handle the check-in list URL for that order and settles the host screens; its no-argument
 * form first builds a fresh HostScreens and books the order.
 */
package ctrip.android.flight.view.checkin;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.view.HostScreens;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/** Test helper: a member's order for tomorrow's CA1501 (check-in is open), its check-in list opened by URL. */
final class CheckInOrders {

    /**
     * Static helpers only; never instantiated.
     */
    private CheckInOrders() {
    }

    /** Books tomorrow's CA1501 for one passenger (for whoever is logged in); the new order's id. */
    static long bookTomorrowsCA1501(String name, String cardNumber) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        FlightOrderCreateV2Request create = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        // The product id is "CA1501_" followed by tomorrow as eight digits, year, month, day,
        // taken in the default time zone.
        segment.productID = "CA1501_" + new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        create.segmentList.add(segment);
        FlightInlandBasicPassengerModel passenger = new FlightInlandBasicPassengerModel();
        passenger.passengerName = name;
        passenger.cardNumber = cardNumber;
        create.passengerList.add(passenger);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(create);
        // Takes the first order of the response; an empty orderList would throw
        // IndexOutOfBoundsException here.
        return ((FlightOrderCreateV2Response) CtripBusiness.sendServer(entity, FlightOrderCreateV2Response.class)
                .getResponseBean()).orderList.get(0).orderID;
    }

    static HostScreens openCheckInList() throws Exception {
        HostScreens host = new HostScreens();
        // The booking runs after HostScreens is built and before openCheckInList logs in member1.
        return openCheckInList(host, bookTomorrowsCA1501("张三", "110101199001011234"));
    }

    static void logIn(String userId) {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = userId;
        CtripLoginManager.loginMember(user);
    }

    /** The member's check-in list of the order, opened by URL. */
    static HostScreens openCheckInList(HostScreens host, long orderId) throws Exception {
        // member1 is logged in before the URL is handled.
        logIn("member1");
        HashMap<String, String> query = new HashMap<>();
        query.put("orderId", String.valueOf(orderId));
        // Arguments: the top activity, the page name, a query map with orderId, the same id in the
        // URI, and null; the cast needs a Boolean result, and true must come back.
        Object handled = Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", "flight_checkin_list", query,
                Uri.parse("ctrip://wireless/flight_checkin_list?orderId=" + orderId), null);
        assertTrue((Boolean) handled);
        // Runs the looper so the started check-in page shows and its requests answer before the
        // host is returned.
        host.settle();
        return host;
    }
}
