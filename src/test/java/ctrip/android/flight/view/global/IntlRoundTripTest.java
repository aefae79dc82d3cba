package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round trip: the go flight chosen on the list opens the return list with the way back's flights. */
@RunWith(RobolectricTestRunner.class)
public class IntlRoundTripTest extends IntlFlowTestBase {

    @Test
    public void goFlightOpensTheReturnList() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=2&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10)
                + "&returnDate=" + daysAhead(15));
        assertTrue(top() instanceof GlobalListActivityForGo);
        // the list opens cheapest first; by departure CX391 08:50 leads
        tap(view("flight_sort_time"));
        tap(text("起飞早→晚"));
        tap(text("08:50"));
        assertTrue(screenTexts(), top() instanceof GlobalListActivityForReturn);
        // CX392 Hong Kong to Beijing Capital, under the chosen go flight CX391
        assertNotNull(screenTexts(), text("13:50"));
        assertNotNull(screenTexts(), text("首都T3"));
        assertNotNull(screenTexts(), text("08:50-12:45"));
    }

    // Job: the return flight chosen, the middle page shows both flights; booked, the fill-in page prices both.
    @Test
    public void bothFlightsReachTheMiddlePageAndTheFillInPage() {
        loginWithSavedPassenger();
        try {
            openUrl("ctrip://wireless/flight_int_tolist?tripType=2&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10)
                    + "&returnDate=" + daysAhead(15));
            tap(view("flight_sort_time"));
            tap(text("起飞早→晚"));
            tap(text("08:50"));
            tap(text("13:50"));
            assertTrue(screenTexts(), top() instanceof GlobalFlightTransitionActivity);
            assertNotNull(screenTexts(), text("CX391"));
            assertNotNull(screenTexts(), text("CX392"));
            // each class priced for both flights, with both taxes: 420 out to Hong Kong, 50 back into the mainland
            assertNotNull(screenTexts(), text("税¥470"));
            tap(view("flt_id_book_button_025f"));
            // the fill-in page prices the round trip
            assertNotNull(screenTexts(), text("往返票价￥"));
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }
}
