package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.bus.Bus;

import org.junit.Test;

import java.util.List;

public class FlightInlandSearchTest extends InlandFlowTestBase {

    private void dump(String name) throws Exception {
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/iflow/" + name + ".txt"), tree().getBytes("UTF-8"));
    }

    @Test
    public void searchOpensTheRoutesFlights() throws Exception {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        assertTrue(top() instanceof FlightListActivity);
        List<String> rows = rows("list_02e_main_container_1a");
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/iflow/rows.txt"), String.join("\n", rows).getBytes("UTF-8"));
        try {
            tapRow("list_02e_main_container_1a", "CA1501");
        } finally {
            dump("after_row");
        }
    }
}
