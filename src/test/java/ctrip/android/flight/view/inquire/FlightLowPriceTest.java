package ctrip.android.flight.view.inquire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.bus.Bus;
import ctrip.android.view.h5.view.H5Container;

import org.junit.Test;

/** The low-price page the host gets from flight/GET_FLIGHT_LOWPRICE_CLASS (a low-price reminder's tap). */
public class FlightLowPriceTest extends InquireTestBase {

    // Job: the low-price page hands the reminder's route, push dates and task to the low-price H5 page and closes.
    @Test
    public void theReminderOpensTheLowPricePage() {
        Class<?> lowPrice = (Class<?>) Bus.callData(host.app, "flight/GET_FLIGHT_LOWPRICE_CLASS");
        Intent intent = new Intent(host.app, lowPrice);
        intent.putExtra("Addition", "{\"dcc\":\"BJS\",\"acc\":\"SHA\",\"bad\":\"2026-12-20\",\"ead\":\"2026-12-25\",\"tid\":\"7\"}");
        host.open(intent);

        assertEquals(H5Container.class, host.top().getClass());
        Uri url = Uri.parse(host.top().getIntent().getStringExtra(ctrip.android.view.h5.view.H5Fragment.URL_LOAD));
        assertEquals("BJS", url.getQueryParameter("depcode"));
        assertEquals("SHA", url.getQueryParameter("arrcode"));
        assertEquals("2026-12-20", url.getQueryParameter("bpushdate"));
        assertEquals("7", url.getQueryParameter("taskid"));
        assertTrue(url.toString(), url.getPath().length() > 1);
    }

    // Rule: a reminder that carries no route (no "Addition") still opens the low-price H5 page, without route
    // parameters.
    @Test
    public void aReminderWithoutARouteOpensThePlainLowPricePage() {
        Class<?> lowPrice = (Class<?>) Bus.callData(host.app, "flight/GET_FLIGHT_LOWPRICE_CLASS");
        host.open(new Intent(host.app, lowPrice));

        assertEquals(H5Container.class, host.top().getClass());
        Uri url = Uri.parse(host.top().getIntent().getStringExtra(ctrip.android.view.h5.view.H5Fragment.URL_LOAD));
        assertNull(url.getQueryParameter("depcode"));
        assertTrue(url.toString(), url.getPath().length() > 1);
    }
}
