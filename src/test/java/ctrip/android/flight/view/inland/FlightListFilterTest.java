package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.bus.Bus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The inland list's filter page, on the route Beijing - Shanghai. */
public class FlightListFilterTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    // Job: the filter page picks an airline; on confirm the list holds only that airline's flights.
    @Test
    public void airlineFilterKeepsOnlyThatAirlinesFlights() {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        assertTrue(rows(LIST).toString(), rows(LIST).toString().contains("MU5102"));

        tap("flight_listpage_filterbar_header");
        tap("航空公司");
        tapRow("filter_multichoicelistview_departtime", "中国国际航空");
        tap("flt_id_confirm_button_0174");

        List<String> rows = rows(LIST);
        String all = rows.toString();
        assertTrue(all, all.contains("CA1501") && all.contains("CA1519"));
        assertFalse(all, all.contains("MU51") || all.contains("CZ8885"));
    }

    // Jobs: the filter page's class and departure-time tabs. The one-way list is searched for all
    // classes and filtered on the phone: business/first keeps every flight, now at its business fare;
    // a departure slot then keeps only the flights leaving in it, until its tag is taken off.
    @Test
    public void classAndDepartTimeFiltersOfTheFilterPage() {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        int economy = fare("CA1501");
        int flights = fares().size(); // the day's flights (MU5110 flies on weekdays only)

        tap("flight_listpage_filterbar_header");
        tap("舱位");
        tapRow("filter_singlechoicelistview_rightairport", "公务舱/头等舱");
        tap("flt_id_confirm_button_0174");
        assertEquals(rows(LIST).toString(), flights, fares().size());
        assertTrue(economy + " -> " + fare("CA1501"), fare("CA1501") > 2 * economy);

        tap("flight_listpage_filterbar_header");
        tap("起飞时间");
        tapRow("filter_multichoicelistview_departtime", "12:00--18:00");
        tap("flt_id_confirm_button_0174");
        assertEquals(rows(LIST).toString(), Arrays.asList("MU5138", "CA1519"), new ArrayList<String>(fares().keySet()));

        // The slot's tag, tapped on the filter page's departure-time tab, takes the slot off again.
        tap("flight_listpage_filterbar_header");
        tap("12:00--18:00");
        tap("flt_id_confirm_button_0174");
        assertEquals(rows(LIST).toString(), flights, fares().size());
    }

    /** The fare each flight row of the list shows, by flight number, in list order. */
    private Map<String, Integer> fares() {
        Map<String, Integer> fares = new LinkedHashMap<String, Integer>();
        for (String row : rows(LIST)) {
            Matcher m = Pattern.compile("¥(\\d+) .* ([A-Z0-9]{2}\\d{3,4}) ").matcher(row);
            if (m.find()) fares.put(m.group(2), Integer.valueOf(m.group(1)));
        }
        return fares;
    }

    private int fare(String flightNo) {
        Integer fare = fares().get(flightNo);
        if (fare == null) throw new AssertionError("no " + flightNo + " in " + rows(LIST));
        return fare;
    }
}
