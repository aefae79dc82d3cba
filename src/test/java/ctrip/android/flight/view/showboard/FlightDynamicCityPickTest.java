/*
 * Opens the status board through the flight_board_inquire scheme handler with tomorrow's date and
 * a PEK to SHA route, then switches to the city tab. It taps the departure airport to open
 * FlightCityListActivity, picks Hongqiao there, and checks that the board shows it as the
 * departure.
 */
package ctrip.android.flight.view.showboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.view.HostScreens;
import ctrip.android.flight.view.common.view.city.FlightCityListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status board's city tab: its departure field opens the board's airport list; the airport picked there. */
@RunWith(RobolectricTestRunner.class)
public class FlightDynamicCityPickTest {

    @Test
    public void anAirportPickedOnTheBoardsListBecomesTheDeparture() throws Exception {
        HostScreens host = new HostScreens();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // The same yyyyMMdd date goes into both the query map and the URL.
        String date = new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        HashMap<String, String> query = new HashMap<>();
        query.put("departAirportCode", "PEK");
        query.put("arriveAirportCode", "SHA");
        query.put("searchDate", date);
        // The handler returns Boolean true when it opens the page for the given page name.
        assertTrue((Boolean) Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", "flight_board_inquire", query,
                Uri.parse("ctrip://wireless/flight_board_inquire?departAirportCode=PEK&arriveAirportCode=SHA&searchDate=" + date), null));
        host.settle();
        host.tap("按起降地");
        // waitFor holds until the departure field shows the airport from the URL.
        host.waitFor("首都国际");
        host.tap("首都国际");
        host.settle();
        assertEquals(FlightCityListActivity.class, host.top().getClass());
        // Tapping a row finishes the list and returns to the board, so no settle is needed before
        // the checks.
        host.tap("上海虹桥机场");
        // back on the board: Hongqiao is the departure now
        assertEquals(FlightDynamicMainActivity.class, host.top().getClass());
        ViewGroup cities = (ViewGroup) host.top().findViewById(R.id.flight_listEdit_city_layout);
        // The first child of the city layout is the departure field.
        assertEquals("虹桥国际", ((TextView) cities.getChildAt(0)).getText().toString());
        assertNull(host.find("首都国际"));
    }
}
