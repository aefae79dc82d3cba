package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.bus.Bus;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The inland list's filter page, on the route Beijing - Shanghai. */
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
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
        tapRow("flt_id_list_view_063b", "中国国际航空");
        tap("flt_id_confirm_button_0174");

        List<String> rows = rows(LIST);
        String all = rows.toString();
        assertTrue(all, all.contains("CA1501") && all.contains("CA1519"));
        assertFalse(all, all.contains("MU51") || all.contains("CZ8885"));
    }
}
