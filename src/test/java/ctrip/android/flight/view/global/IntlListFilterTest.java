package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The international list's filter sheet, on the route Beijing - Hong Kong (CX391 08:50, CA101 14:00). */
@RunWith(RobolectricTestRunner.class)
public class IntlListFilterTest extends IntlFlowTestBase {

    // Job: the filter sheet picks an airline; on confirm the list holds only that airline's flights.
    @Test
    public void airlineFilterKeepsThatAirlinesFlights() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(view("flight_sort_filter"));
        tap(text("航空公司"));
        // the airline rows as the sheet lays them out: 不限, 国航, 国泰
        tap(text(view("filter_multichoicelistview_departtime"), "国泰"));
        tap(view("flt_id_confirm_button_0174"));
        assertNotNull(screenTexts(), text("08:50"));
        assertNull(screenTexts(), text("14:00"));
    }
}
