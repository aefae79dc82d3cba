package ctrip.android.flight.view.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import backend.FlightBackend;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.view.HostScreens;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/** Check-in of a booked order: URL flight_checkin_list through the page-info config, then the list page. */
@RunWith(RobolectricTestRunner.class)
public class FlightCheckInUrlTest {

    /** A member with an order for tomorrow's CA1501 (check-in is open), its check-in list opened by URL. */
    private HostScreens openCheckInList() throws Exception {
        HostScreens host = new HostScreens();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        FlightOrderCreateV2Request create = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.productID = "CA1501_" + new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        create.segmentList.add(segment);
        FlightInlandBasicPassengerModel passenger = new FlightInlandBasicPassengerModel();
        passenger.passengerName = "张三";
        passenger.cardNumber = "110101199001011234";
        create.passengerList.add(passenger);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(create);
        long orderId = ((FlightOrderCreateV2Response) FlightBackend.answer(entity, FlightOrderCreateV2Response.class)
                .getResponseBean()).orderList.get(0).orderID;
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "member1";
        CtripLoginManager.loginMember(user);
        HashMap<String, String> query = new HashMap<>();
        query.put("orderId", String.valueOf(orderId));
        Object handled = Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", "flight_checkin_list", query,
                Uri.parse("ctrip://wireless/flight_checkin_list?orderId=" + orderId), null);
        assertTrue((Boolean) handled);
        host.settle();
        return host;
    }

    @Test
    public void checkInListUrlShowsTheOrdersFlightAndPassenger() throws Exception {
        HostScreens host = openCheckInList();
        assertEquals(FlightCheckinMainActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("张三"));
        assertNotNull(host.find("CA1501"));
    }

    @Test
    public void checkInAPassengerOpensThePassengerPageAfterTheRules() throws Exception {
        HostScreens host = openCheckInList();
        host.tap("值机");
        assertEquals(FlightCheckInPassengerActivity.class, host.top().getClass());
    }
}
