/*
 * Books a CA1501 order, checks its passenger in by sending a submit request straight to
 * FlightBackend, then opens the check-in list on the host screens and cancels through the page's
 * confirm dialog. The test then expects the list to be on top again, to show the passenger as not
 * checked in, and to no longer show the seat. A second test calls the list sender's auth-code
 * search with null arguments. It takes the queued task back from Sender by its token and reads the
 * request it built.
 */
package ctrip.android.flight.view.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import backend.FlightBackend;
import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.flight.business.flight.FlightAuthCodeSearchRequest;
import ctrip.android.flight.business.flight.FlightCheckInSubmitV2Request;
import ctrip.android.flight.business.flight.FlightCheckInSubmitV2Response;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationsModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInListSender;
import ctrip.android.flight.view.HostScreens;
import ctrip.business.BusinessRequestEntity;
import ctrip.sender.SenderResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cancel a check-in from the list: the checked-in passenger's 取消值机, confirmed, the list again. */
@RunWith(RobolectricTestRunner.class)
public class FlightCheckInCancelTest {

    /** Checks the order's passenger in on the first free seat of row A; the seat. */
    private static String checkIn(long orderId, String name, String cardNumber) {
        // Tries seats 1A, 2A, 3A and so on, and returns the first one the backend accepts. For
        // example, if 1A is taken the answer's result is nonzero and the loop moves on to 2A.
        for (int row = 1; ; row++) {
            // A new request is built on each pass so that its passenger list holds only this row's
            // passenger and not the earlier rejected seats too.
            FlightCheckInSubmitV2Request request = new FlightCheckInSubmitV2Request();
            request.orderID = orderId;
            request.flightCheckInSubmitInfoModel.flightNo = "CA1501";
            FlightCheckInSubmitPassengerInformationsModel passenger = new FlightCheckInSubmitPassengerInformationsModel();
            passenger.passengerName = name;
            passenger.credentialNo = cardNumber;
            passenger.seatNumber = row + "A";
            request.passengerInfosList.add(passenger);
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);
            // Only a result of 0 counts as a successful check-in; any other value means the next
            // row is tried.
            if (((FlightCheckInSubmitV2Response) FlightBackend.answer(entity, FlightCheckInSubmitV2Response.class).getResponseBean()).result == 0) {
                return passenger.seatNumber;
            }
        }
    }

    @Test
    public void cancelACheckInFreesThePassengerAgain() throws Exception {
        HostScreens host = new HostScreens();
        long orderId = CheckInOrders.bookTomorrowsCA1501("王五", "440101197003033456");
        // The check-in happens before the list opens, so the list loads with the passenger already
        // on a seat.
        String seat = checkIn(orderId, "王五", "440101197003033456");
        CheckInOrders.openCheckInList(host, orderId);
        // Waiting for the seat text confirms that the list has loaded the checked-in state before
        // the cancel button is tapped.
        assertNotNull(host.waitFor(seat));
        host.tap("取消值机");
        // no auth code (authType 3): the page asks to confirm for the passenger, then cancels
        assertNotNull(host.find("确定取消王五的值机吗？取消后座位将被释放"));
        host.tap("确定取消");
        host.tap("知道了");
        // the list again: the seat is given up, the passenger can check in anew
        assertEquals(FlightCheckinMainActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("未值机"));
        // The seat text is gone from the list once the cancel has released it.
        assertNull(host.find(seat));
    }

    @Test
    public void anAuthCodeSearchWithoutAFlightGoesWithTheDefaults() {
        SenderResultModel result = FlightCheckInListSender.getInstance().sendFlightAuthCodeSearch(null, null, null);
        // The first request entity of the task found by the result's token holds the auth-code
        // search request the sender built.
        FlightAuthCodeSearchRequest request = (FlightAuthCodeSearchRequest) Sender.takeTask(result.getToken()).getRequestEntityArr()[0].getRequestBean();
        // With no flight given, the request keeps the default order id of 0.
        assertEquals(0L, request.orderID);
    }
}
