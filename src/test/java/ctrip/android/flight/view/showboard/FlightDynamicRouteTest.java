package ctrip.android.flight.view.showboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.view.HostScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/** The status board's search by route (URL flight_board_inquire with the airports), the list, a flight's detail. */
@RunWith(RobolectricTestRunner.class)
public class FlightDynamicRouteTest {

    @Test
    public void searchByRouteListsTheFlightsAndOpensADetail() throws Exception {
        HostScreens host = new HostScreens();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        HashMap<String, String> query = new HashMap<>();
        query.put("departAirportCode", "PEK");
        query.put("arriveAirportCode", "SHA");
        String date = new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        query.put("searchDate", date);
        Object handled = Bus.callData(host.top(), "flight/handleSchemeUrlByPageInfo", "flight_board_inquire", query,
                Uri.parse("ctrip://wireless/flight_board_inquire?departAirportCode=PEK&arriveAirportCode=SHA&searchDate=" + date), null);
        assertTrue((Boolean) handled);
        host.settle();
        host.tap("按起降地"); // (flights followed before open the follow tab first)
        // the route and date from the URL on the city tab
        assertNotNull(host.waitFor("首都国际"));
        assertNotNull(host.find("虹桥国际"));
        host.top().findViewById(R.id.flight_dynamic_inquire).performClick();
        host.settle();
        // two flights of the route that day: the list, then the one tapped in its detail
        assertEquals(FlightDynamicListActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("CA1501"));
        host.tap("MU5102");
        assertEquals(FlightDynamicDetailActivity.class, host.top().getClass());
        assertNotNull(host.waitFor("北京首都T3"));
        assertNotNull(host.find("MU5102"));
        assertNotNull(host.find("预计起飞"));
        host.settle(); // the page's follow-up requests (delay record, services) answered
    }
}
