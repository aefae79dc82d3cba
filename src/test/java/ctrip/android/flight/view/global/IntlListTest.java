package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.view.h5.view.H5Container;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The international list: reached from a flight_int_tolist URL, it shows the route's flights from the backend. */
@RunWith(RobolectricTestRunner.class)
public class IntlListTest extends IntlFlowTestBase {

    @Test
    public void oneWayListShowsTheRoutesFlights() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        assertTrue(top() instanceof GlobalListActivityForGo);
        // CX391 08:50 and CA101 14:00, Beijing Capital to Hong Kong
        assertNotNull(screenTexts(), text("08:50"));
        assertNotNull(screenTexts(), text("国泰"));
        assertNotNull(screenTexts(), text("14:00"));
        assertNotNull(screenTexts(), text("香港T1"));
    }

    @Test
    public void dateBarShowsTheDaysLowestFares() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        // the lowest-price search (13004201): the chosen day's lowest fare is the list's cheapest flight
        int cheapest = Math.min(fare(text("08:50")), fare(text("14:00")));
        assertEquals(screenTexts(), "¥" + cheapest, ((TextView) view("flight_dialog_selected_date_price")).getText().toString());
        assertTrue(screenTexts(), ((TextView) view("flight_dialog_prev_date_price")).getText().toString().startsWith("¥"));
        assertTrue(screenTexts(), ((TextView) view("flight_dialog_next_date_price")).getText().toString().startsWith("¥"));
    }

    // Rule: a flight-train item opens the train page for this leg (1-based) and the cabin class chosen.
    @Test
    public void flightTrainItemSendsTheLegAndTheCabin() throws Exception {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        android.view.View row = text("08:50");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (android.view.View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // the row as the list's answer gives a flight-train recommendation
        ((IntlFlightSegmentListViewModel) list.getItemAtPosition(list.getPositionForView(row))).recommendType = FlightIntlRecommendType.FlightTrainRecommend;
        tap(row);
        String url = H5Container.openedUrls.get(H5Container.openedUrls.size() - 1);
        JSONObject request = new JSONObject(Uri.parse(url).getQueryParameter("business_param")).getJSONObject("requestParam");
        assertEquals(url, "1", request.optString("TripSegmentNo"));
        assertTrue(url, request.has("CabinClass"));
    }

    /** The fare shown on the list row holding this text. */
    private static int fare(TextView inRow) {
        android.view.View row = inRow;
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (android.view.View) row.getParent();
        }
        TextView price = (TextView) row.findViewById(row.getResources().getIdentifier("flt_id_ticket_price_03a1", "id", row.getContext().getPackageName()));
        return Integer.parseInt(price.getText().toString().replace("¥", ""));
    }
}
