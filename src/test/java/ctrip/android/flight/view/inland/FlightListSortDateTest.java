package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import ctrip.android.bus.Bus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The inland list's sort bar and date bar, on the route Beijing - Shanghai. */
public class FlightListSortDateTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    private void searchBeijingShanghai() {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
    }

    /** The flight numbers of the list's flight rows, top to bottom. */
    private List<String> flightOrder() {
        List<String> order = new ArrayList<String>();
        for (String row : rows(LIST)) {
            order.addAll(flightNumbers(row));
        }
        return order;
    }

    /** The fares of the list's flight rows, top to bottom (the backend's fares move with the time left). */
    private List<Integer> fares() {
        List<Integer> fares = new ArrayList<Integer>();
        for (String row : rows(LIST)) {
            Matcher m = Pattern.compile("¥\\s*(\\d+)").matcher(row);
            if (m.find() && !flightNumbers(row).isEmpty()) fares.add(Integer.parseInt(m.group(1)));
        }
        return fares;
    }

    private static List<String> flightNumbers(String row) {
        List<String> found = new ArrayList<String>();
        for (String no : new String[]{"CA1501", "MU5102", "MU5138", "CA1519", "MU5110", "CZ8885"}) {
            if (row.contains(no)) found.add(no);
        }
        return found;
    }

    // Job: the price sort orders the list by fare, cheapest first; a second tap on the active sort
    // turns it round.
    @Test
    public void priceSortOrdersByFareAndASecondTapTurnsItRound() {
        searchBeijingShanghai();
        assertEquals("CA1501", flightOrder().get(0)); // by departure time at first

        tap("价格");
        List<Integer> up = fares();
        List<Integer> sorted = new ArrayList<Integer>(up);
        Collections.sort(sorted);
        assertTrue(up.toString(), up.size() > 2 && up.equals(sorted));

        tap("从低到高");
        List<Integer> down = fares();
        Collections.reverse(sorted);
        assertEquals(sorted, down);
    }

    // Job: the date bar's next day searches the route again for that date: the bar shows it and
    // the list holds that day's flights (MU5110 flies Monday to Friday only).
    @Test
    public void dateBarNextDayListsThatDaysFlights() {
        searchBeijingShanghai();
        tap("flight_search_swich_btn_next");

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        String shown = ((TextView) find("flight_search_switch_date_selected")).getText().toString();
        assertTrue(shown, shown.startsWith((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DATE) + "日"));
        List<String> flights = flightOrder();
        assertTrue(flights.toString(), flights.contains("CA1501"));
        int weekday = day.get(Calendar.DAY_OF_WEEK);
        assertEquals(flights.toString(), weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY, flights.contains("MU5110"));
    }
}
