package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
}
