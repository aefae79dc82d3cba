package ctrip.android.flight.view.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.TextView;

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
        pickRow((AdapterView<?>) view("filter_multichoicelistview_departtime"), "国泰");
        tap(view("flt_id_confirm_button_0174"));
        assertNotNull(screenTexts(), text("08:50"));
        assertNull(screenTexts(), text("14:00"));
    }

    /** Taps the list's row showing this text, as a person does (rows are made by the list's adapter). */
    private void pickRow(AdapterView<?> list, String part) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            String texts = texts(row);
            if (texts.contains(part)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
            seen.append(texts).append(" / ");
        }
        throw new AssertionError("no row with " + part + ": " + seen);
    }

    private static String texts(View v) {
        String own = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                own += " " + texts(((ViewGroup) v).getChildAt(i));
            }
        }
        return own;
    }
}
