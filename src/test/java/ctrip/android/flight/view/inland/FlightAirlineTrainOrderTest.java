package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.bus.Bus;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The air-train order form, opened by the RN list's operation goFlightTrainOrderPage. */
public class FlightAirlineTrainOrderTest extends InlandFlowTestBase {

    // Job: the RN air-train list asks for a product's order form; the module fetches the product
    // and opens the form with the flight and the passenger and contact sections.
    @Test
    public void rnOperationOpensTheAirTrainOrderForm() throws Exception {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
        JSONObject params = new JSONObject();
        params.put("prdID", "CA1501_" + day);
        params.put("rawDepartCityModel", "{\"cityID\":1,\"cityName\":\"北京\",\"cityCode\":\"BJS\"}");
        params.put("rawArriveCityModel", "{\"cityID\":2,\"cityName\":\"上海\",\"cityCode\":\"SHA\"}");
        params.put("departDate", new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()));
        params.put("adultTicketPrice", "1430");
        params.put("selectedPackage", "[]");
        params.put("transactionNo", "T1");
        Bus.asyncCallData(top(), "flight/rn/goFlightTrainOrderPage", null, params, null);
        settle();

        assertEquals(FlightAirlineTrainOrderActivity.class, top().getClass());
        String page = texts();
        assertTrue(page, page.contains("火车票请在车站自行取票"));
        assertTrue(page, page.contains("空铁"));
        assertTrue(page, page.contains("乘机人"));
    }
}
