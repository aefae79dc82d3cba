package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.adapter.FlightPolicyInfoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A flight of the international list opens the middle page with its classes and prices from the backend. */
@RunWith(RobolectricTestRunner.class)
public class IntlMiddleTest extends IntlFlowTestBase {

    @Test
    public void aFlightOpensTheMiddlePageWithItsPrices() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        assertTrue(screenTexts(), top() instanceof GlobalFlightTransitionActivity);
        assertNotNull(screenTexts(), text("CX391"));
        // economy, business and first, each named on its row, each with the route's tax
        assertNotNull(screenTexts(), text("公务舱"));
        assertNotNull(screenTexts(), text("税¥420"));
    }

    // Rule: a package-choice row without a three-select-one package, shown in a row view that showed another row's
    // packages, shows its own price and no packages.
    @Test
    public void aPackageRowWithoutChoicesShowsItsOwnPriceInARecycledRow() {
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        AdapterView<?> list = (AdapterView<?>) view("listview");
        ListAdapter rows = (ListAdapter) list.getAdapter();
        if (rows instanceof HeaderViewListAdapter) {
            rows = ((HeaderViewListAdapter) rows).getWrappedAdapter();
        }
        FlightPolicyInfoAdapter adapter = (FlightPolicyInfoAdapter) rows;
        String businessPrice = priceOf(adapter.getView(1, null, list));

        FlightPackageViewModel choice = new FlightPackageViewModel();
        choice.isThreeSelectOnePackage = true;
        choice.packageName = "接送机";
        adapter.getModel(0).hasSelectPackage = true;
        adapter.getModel(0).midPageFlightPackageList.add(choice);
        adapter.getModel(1).hasSelectPackage = true;
        adapter.getModel(1).midPageFlightPackageList.add(new FlightPackageViewModel());
        View row = adapter.getView(1, adapter.getView(0, null, list), list);

        assertEquals(businessPrice, priceOf(row));
        assertEquals(View.GONE, row.findViewById(ctrip.android.flight.R.id.flt_id_package_layout_0294).getVisibility());
    }

    private static String priceOf(View row) {
        return ((TextView) row.findViewById(ctrip.android.flight.R.id.flt_id_price_text_0255)).getText().toString();
    }

    // Job: the config page's URL flight_int_orderfillin opens the page for the flight its requestData carries.
    @Test
    public void orderFillInUrlOpensTheFlightItCarries() {
        openUrl("ctrip://wireless/flight_int_orderfillin?adultsCount=1&childrenCount=0&babyCount=0&isContainTax=0&sourceInfo=S1&requestData=CX391_"
                + daysAhead(10).replace("-", ""));
        assertTrue(screenTexts(), top() instanceof GlobalFlightTransitionActivity);
        assertNotNull(screenTexts(), text("CX391"));
        assertNotNull(screenTexts(), text("税¥420"));
    }
}
