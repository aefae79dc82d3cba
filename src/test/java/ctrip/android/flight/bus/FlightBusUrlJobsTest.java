package ctrip.android.flight.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.view.h5.view.H5Container;
import ctrip.business.database.CTStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** flight/handleURL: the page names the router handles in code. */
@RunWith(RobolectricTestRunner.class)
public class FlightBusUrlJobsTest extends FlightBusTestBase {

    private Object handle(String url) {
        Uri uri = Uri.parse(url);
        return call("flight/handleURL", uri.getPath().substring(1), uri);
    }

    private Uri openedUrl() throws Exception {
        Intent intent = started();
        assertEquals(H5Container.class.getName(), startedClass(intent));
        return Uri.parse(h5Url(intent));
    }

    @Test
    public void boardPagesOpenTheBoardH5Pages() throws Exception {
        // On the search page c4 becomes redirectType. On the list page c2 becomes flightNo and c4
        // becomes aPort. On the detail page c2 and c3 become flightNo and dcode, in that order.
        assertEquals(true, handle("ctrip://wireless/flight_board_inquire?c4=2"));
        assertEquals("/webapp/flight/board/search.html?redirectType=2", openedUrl().toString());

        assertEquals(true, handle("ctrip://wireless/flight_board_list?c1=20250301&c2=MU5101&c3=SHA&c4=PEK"));
        Uri list = openedUrl();
        assertEquals("/webapp/flight/board/list.html", list.getPath());
        assertEquals("MU5101", list.getQueryParameter("flightNo"));
        assertEquals("PEK", list.getQueryParameter("aPort"));

        assertEquals(true, handle("ctrip://wireless/flight_board_detail?c2=MU5101&c3=SHA"));
        assertEquals("/webapp/flight/board/detail.html?flightNo=MU5101&dcode=SHA", openedUrl().toString());
    }

    @Test
    public void checkinAndChangePagesOpenTheOrdersH5Pages() throws Exception {
        // A numeric c1 becomes oid; the change page also adds opt=rebook.
        assertEquals(true, handle("ctrip://wireless/flight_checkin_list?c1=778"));
        assertEquals("778", openedUrl().getQueryParameter("oid"));
        // a bad id gives the plain check-in page
        assertEquals(true, handle("ctrip://wireless/flight_checkin_list?c1=x"));
        assertEquals(null, openedUrl().getQueryParameter("oid"));

        assertEquals(true, handle("ctrip://wireless/flight_inland_change?c1=778"));
        Uri change = openedUrl();
        assertEquals("778", change.getQueryParameter("oid"));
        assertEquals("rebook", change.getQueryParameter("opt"));
    }

    @Test
    public void h5RnHandleOpensTheConfiguredOrListUrl() throws Exception {
        // pagetype picks the target page, and the other parameters, such as oid and dcity, are
        // carried into the opened URL.
        assertEquals(true, handle("ctrip://wireless/flight_h5_rn_handle?pagetype=checkinlist&oid=778"));
        String url = openedUrl().toString();
        assertTrue(url, url.contains("checkin") && url.contains("oid=778"));

        assertEquals(true, handle("ctrip://wireless/flight_h5_rn_handle?pagetype=intflightlist&dcity=SHA"));
        url = openedUrl().toString();
        assertTrue(url, url.contains("dcity=SHA"));
    }

    @Test
    public void airlineTrainPageOpensTheRnListWithTheCities() throws Exception {
        // Only the presence of the departure, arrival and c10 codes in the opened URL is checked.
        assertEquals(true, handle("ctrip://wireless/flight_inland_airline_train?c1=上海&c2=北京&c3=SHA&c4=BJS&c5=2&c6=1&c7=2025-03-01&c8=1&c9=T1&c10=NKG"));
        String url = openedUrl().toString();
        assertTrue(url, url.contains("SHA") && url.contains("BJS") && url.contains("NKG"));
    }

    @Test
    public void intlOrderFormOpensTheFillInPageFromTheStoredPayload() throws Exception {
        // nothing stored: handled, nothing opened
        assertEquals(true, handle("ctrip://wireless/flight_int_order_form"));
        assertEquals(null, started());

        // The payload is stored under the domain and key this page reads; once it is there, the
        // same URL opens the transition activity instead of nothing.
        CTStorage.getInstance().set("flight_rn_domain_int_order_filling", "flight_rn_key_int_order_filling_data",
                "{\"segmentList\":[{\"segmentNo\":1,\"segmentInfoModel\":{\"duration\":240},\"flightList\":[{"
                        + "\"basicInfoModel\":{\"flightNo\":\"MU523\",\"airlineCode\":\"MU\"},"
                        + "\"departAirportInfoModel\":{\"cityCode\":\"SHA\",\"cityName\":\"上海\",\"airportCode\":\"PVG\"},"
                        + "\"arriveAirportInfoModel\":{\"cityCode\":\"TYO\",\"cityName\":\"东京\",\"airportCode\":\"NRT\"},"
                        + "\"dateInfoModel\":{\"departDate\":\"20260401080000\",\"arriveDate\":\"20260401120000\"}}]}],"
                        + "\"noteList\":[],\"productID\":\"P1\",\"selectPolicyInfo\":{\"policyID\":\"X1\","
                        + "\"gradesList\":[],\"areaSettingList\":[],\"packageList\":[]},\"adultsCount\":1,\"childrenCount\":0,"
                        + "\"babyCount\":0,\"tripType\":1,\"selectTravelerEligibility\":\"NOR\"}", -1);
        assertEquals(true, handle("ctrip://wireless/flight_int_order_form"));
        assertEquals(GlobalFlightTransitionActivity.class.getName(), startedClass(started()));
    }

    @Test
    public void otherPageNamesAreLeftToThePageInfoConfig() {
        // A bare URL with an empty page name also returns false.
        assertEquals(false, handle("ctrip://wireless/flight_inland_inquire"));
        assertEquals(false, call("flight/handleURL", "", Uri.parse("ctrip://wireless/")));
    }
}
