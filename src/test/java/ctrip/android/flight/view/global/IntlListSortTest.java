package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The international list's sort sheet. */
@RunWith(RobolectricTestRunner.class)
public class IntlListSortTest extends IntlFlowTestBase {

    // Job: the sort sheet's 低价优先 orders the list by fare, cheapest first (the list opens in that order, so the
    // departure sort is chosen before).
    @Test
    public void lowPriceFirstOrdersTheListByFare() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(view("flight_sort_time"));
        tap(text("起飞早→晚"));
        List<Integer> byTime = fares();
        tap(view("flight_sort_time"));
        tap(text("低价优先"));

        List<Integer> fares = fares();
        List<Integer> sorted = new ArrayList<Integer>(fares);
        Collections.sort(sorted);
        assertTrue(screenTexts(), fares.size() > 1);
        assertEquals(sorted, fares);
        assertEquals(new java.util.HashSet<Integer>(byTime), new java.util.HashSet<Integer>(fares));
    }

    /** The fares of the list's rows, top to bottom (the backend's fares move with the days left). */
    private List<Integer> fares() {
        int priceId = app.getResources().getIdentifier("flt_id_ticket_price_03a1", "id", app.getPackageName());
        View price = view("flt_id_ticket_price_03a1");
        View row = price;
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        List<Integer> fares = new ArrayList<Integer>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView fare = (TextView) list.getAdapter().getView(i, null, (ViewGroup) list).findViewById(priceId);
            if (fare != null && fare.getVisibility() == View.VISIBLE && fare.getText().toString().startsWith("¥")) {
                fares.add(Integer.parseInt(fare.getText().toString().replace("¥", "")));
            }
        }
        return fares;
    }
}
