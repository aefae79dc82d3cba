package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.bus.Bus;

import org.junit.Test;

public class FlightInlandSearchTest extends InlandFlowTestBase {

    @Test
    public void searchOpensTheRoutesFlights() throws Exception {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/iflow/tree.txt"), tree().getBytes("UTF-8"));
        assertTrue(top() instanceof FlightListActivity);
    }
}
