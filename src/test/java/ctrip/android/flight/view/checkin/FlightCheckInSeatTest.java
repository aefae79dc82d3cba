package ctrip.android.flight.view.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import backend.FlightBackend;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.FlightCheckInSubmitV2Request;
import ctrip.android.flight.business.flight.FlightCheckInSubmitV2Response;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationsModel;
import ctrip.android.flight.view.HostScreens;
import ctrip.android.flight.view.checkin.fragment.CheckInSeatSelectFragment;
import ctrip.android.flight.view.common.widget.seatselect.CheckInSeatSelectView;
import ctrip.android.flight.view.common.widget.seatselect.Seat;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.BusinessRequestEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Check-in from the list: the passenger page, the seat map, a free seat picked, submit, the result page. */
@RunWith(RobolectricTestRunner.class)
public class FlightCheckInSeatTest {

    /** The list's 值机, the passenger's phone, confirm: the seat map of the order's flight. */
    private static HostScreens openSeatMap() throws Exception {
        HostScreens host = CheckInOrders.openCheckInList();
        host.tap("值机");
        ((CtripEditableInfoBar) host.top().findViewById(R.id.checkin_confirm_select_phone)).setEditorText("13800138000");
        host.top().findViewById(R.id.checkin_passenger_list_submit).performClick();
        host.settle();
        assertEquals(CheckInSeatSelectActivity.class, host.top().getClass());
        host.waitFor("1.张三"); // the map is in: the passenger's icon above it
        return host;
    }

    /** Picks the map's first free seat as a tap on it reaches the page (the seat view's listener). */
    private static String pickFreeSeat(HostScreens host) {
        Seat seat = ((CheckInSeatSelectView) host.top().findViewById(R.id.bottom_seat_select_view)).findFirstBookableSeat();
        CheckInSeatSelectFragment page = (CheckInSeatSelectFragment) ((FragmentActivity) host.top())
                .getSupportFragmentManager().findFragmentByTag(CheckInSeatSelectFragment.class.getName());
        page.onSeatSelect(seat, 0, 0, "bottom");
        return seat.rowNo + seat.columnNo;
    }

    @Test
    public void aFreeSeatSubmittedShowsTheBoardingResult() throws Exception {
        HostScreens host = openSeatMap();
        String seat = pickFreeSeat(host);
        host.top().findViewById(R.id.btn_checkin_submit).performClick();
        host.settle();
        assertEquals(CheckInResultActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("值机成功"));
        assertNotNull(host.find("座位号：" + seat));
        assertNotNull(host.find("凭有效证件办理登机手续"));
        // back from the result: the list again, the passenger checked in on the seat
        host.top().findViewById(R.id.title_button_back).performClick();
        host.settle();
        assertEquals(FlightCheckinMainActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("已值机: " + seat));
    }

    @Test
    public void theResultOffersACarWithItsPriceAndATapOpensItsPage() throws Exception {
        HostScreens host = openSeatMap();
        pickFreeSeat(host);
        host.top().findViewById(R.id.btn_checkin_submit).performClick();
        host.settle();
        // the answer's recommendations: the flight followed (the page's own words) and the car offer
        assertNotNull(host.waitFor("已为您自动关注航班动态"));
        String offer = ((TextView) host.top().findViewById(R.id.appointment_content)).getText().toString();
        assertTrue(offer, offer.contains("接机") && offer.contains("¥"));
        host.top().findViewById(R.id.appointment_container).performClick();
        host.settle();
        assertEquals(H5Container.class, host.top().getClass());
        Uri page = Uri.parse(host.top().getIntent().getStringExtra(H5Fragment.URL_LOAD));
        assertEquals("CA1501", page.getQueryParameter("flightNo"));
    }

    @Test
    public void aSeatTakenMeanwhileGetsItsOwnMessage() throws Exception {
        HostScreens host = openSeatMap();
        String seat = pickFreeSeat(host);
        // another traveller of the flight checks in on that seat first
        long other = CheckInOrders.bookTomorrowsCA1501("李四", "310101198502023456");
        FlightCheckInSubmitV2Request request = new FlightCheckInSubmitV2Request();
        request.orderID = other;
        request.flightCheckInSubmitInfoModel.flightNo = "CA1501";
        FlightCheckInSubmitPassengerInformationsModel passenger = new FlightCheckInSubmitPassengerInformationsModel();
        passenger.passengerName = "李四";
        passenger.credentialNo = "310101198502023456";
        passenger.seatNumber = seat;
        request.passengerInfosList.add(passenger);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        assertEquals(0, ((FlightCheckInSubmitV2Response) FlightBackend.answer(entity, FlightCheckInSubmitV2Response.class).getResponseBean()).result);

        host.top().findViewById(R.id.btn_checkin_submit).performClick();
        host.settle();
        // the result page: the passenger's check-in failed; tapping it tells why
        assertEquals(CheckInResultActivity.class, host.top().getClass());
        host.top().findViewById(R.id.passenger_info).performClick();
        host.settle();
        assertNotNull(host.waitFor("座位" + seat + "已被占用，请重新选择"));
    }
}
