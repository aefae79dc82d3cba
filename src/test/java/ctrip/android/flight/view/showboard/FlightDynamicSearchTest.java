/*
 * Both tests open FlightDynamicMainActivity directly, switch to the flight-number tab and press
 * search. With a flight number typed in lowercase, the search reaches the detail page. With
 * nothing typed, it stays on the search page and shows a message. labelOf checks the detail's
 * layout by reading the label that sits in the same row as a value view.
 */
package ctrip.android.flight.view.showboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.HostScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status board's search page: flight-number tab, as the follow list's link opens it. */
@RunWith(RobolectricTestRunner.class)
public class FlightDynamicSearchTest {

    @Test
    public void searchByFlightNumberOpensTheFlightsDetail() throws Exception {
        HostScreens host = new HostScreens();
        host.open(new Intent(host.app, FlightDynamicMainActivity.class));
        host.tap("按航班号");
        ((EditText) host.top().findViewById(R.id.flight_dynamic_flightno_edit)).setText("ca1501");
        host.top().findViewById(R.id.flight_dynamic_inquire).performClick();
        // settle lets the search request answer and the detail page open before the assertions.
        host.settle();
        // one flight found: its detail page, filled from the backend's detail answer
        assertEquals(FlightDynamicDetailActivity.class, host.top().getClass());
        // waitFor holds until the detail answer has filled the terminal text.
        assertNotNull(host.waitFor("北京首都T3"));
        assertNotNull(host.find("CA1501"));
        // the gate, check-in counter and baggage carousel values each beside its label
        assertEquals("登机口", labelOf(host, R.id.boarding_gate_value));
        assertEquals("值机柜台", labelOf(host, R.id.checkin_counter_value));
        assertEquals("行李转盘", labelOf(host, R.id.baggage_carousel_value));
    }

    private static String labelOf(HostScreens host, int valueId) {
        // The value view's parent is cast to a ViewGroup, and its first child is read as the
        // label, so a change to the row layout breaks these checks.
        ViewGroup row = (ViewGroup) host.top().findViewById(valueId).getParent();
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    @Test
    public void emptyFlightNumberGetsItsOwnMessage() throws Exception {
        HostScreens host = new HostScreens();
        host.open(new Intent(host.app, FlightDynamicMainActivity.class));
        host.tap("按航班号");
        // The number field is left empty before the search is pressed.
        host.top().findViewById(R.id.flight_dynamic_inquire).performClick();
        host.settle();
        assertNotNull(host.find("请输入航班号"));
        // The empty search opens no page.
        assertEquals(FlightDynamicMainActivity.class, host.top().getClass());
    }
}
