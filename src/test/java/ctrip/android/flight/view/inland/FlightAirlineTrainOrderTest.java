package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import ctrip.android.bus.Bus;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The air-train order form, opened by the RN list's operation goFlightTrainOrderPage. */
public class FlightAirlineTrainOrderTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    /** The RN air-train list asks for a product's order form: the flight of tomorrow, with the price the list showed. */
    private void openAirTrainOrder(String flightNo, String price) throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        JSONObject params = new JSONObject();
        params.put("prdID", flightNo + "_" + new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime()));
        params.put("rawDepartCityModel", "{\"cityID\":1,\"cityName\":\"北京\",\"cityCode\":\"BJS\"}");
        params.put("rawArriveCityModel", "{\"cityID\":2,\"cityName\":\"上海\",\"cityCode\":\"SHA\"}");
        params.put("departDate", new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()));
        params.put("adultTicketPrice", price);
        params.put("selectedPackage", "[]");
        params.put("transactionNo", "T1");
        Bus.asyncCallData(top(), "flight/rn/goFlightTrainOrderPage", null, params, null);
        settle();
        assertEquals(FlightAirlineTrainOrderActivity.class, top().getClass());
    }

    // Job: the RN air-train list asks for a product's order form; the module fetches the product
    // and shows the form: the flight with its rail link, priced together (the flight's fare as the
    // inland list shows it for tomorrow and the rail link's 40), and the passenger section.
    @Test
    public void rnOperationOpensTheAirTrainOrderForm() throws Exception {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search"); // tomorrow, Beijing - Shanghai
        int fare = fare(LIST, "CA1501");
        openAirTrainOrder("CA1501", String.valueOf(fare + 40));

        String page = texts();
        assertTrue(page, page.contains("空铁") && page.contains("￥" + (fare + 40)));
        assertEquals(View.VISIBLE, top().findViewById(ctrip.android.flight.R.id.inland_flight_order_content).getVisibility());
        assertTrue(page, page.contains("乘机人") && page.contains("火车票请在车站自行取票"));
    }

    // The price the RN list hands in is what the form shows while the product has no rail link to
    // price it (CA1809 lands in Xiamen): the form's order part stays hidden.
    @Test
    public void theRnPriceShowsWithoutARailLink() throws Exception {
        start(new Intent(app, (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS")));
        openAirTrainOrder("CA1809", "999");

        String page = texts();
        assertTrue(page, page.contains("空铁") && page.contains("￥999"));
        assertEquals(View.GONE, top().findViewById(ctrip.android.flight.R.id.inland_flight_order_content).getVisibility());
    }
}
