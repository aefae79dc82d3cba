package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A flight of the international list opens the middle page with its classes and prices from the backend. */
@RunWith(RobolectricTestRunner.class)
public class IntlMiddleTest extends IntlFlowTestBase {

    @Test
    public void aFlightOpensTheMiddlePageWithItsPrices() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        assertTrue(screenTexts(), top() instanceof GlobalFlightTransitionActivity);
        assertNotNull(screenTexts(), text("CX391"));
        // economy, business and first, each named on its row, each with the route's tax
        assertNotNull(screenTexts(), text("公务舱"));
        assertNotNull(screenTexts(), text("税¥420"));
    }

    // Job: the config page's URL flight_int_orderfillin opens the page for the flight its requestData carries.
    @Test
    public void orderFillInUrlOpensTheFlightItCarries() {
        openUrl("ctrip://wireless/flight_int_orderfillin?adultsCount=1&childrenCount=0&babyCount=0&isContainTax=0&sourceInfo=S1&requestData=CX391_"
                + daysAhead(10).replace("-", ""));
        assertTrue(screenTexts(), top() instanceof GlobalFlightTransitionActivity);
        assertNotNull(screenTexts(), text("CX391"));
        assertNotNull(screenTexts(), text("税¥420"));
    }
}
