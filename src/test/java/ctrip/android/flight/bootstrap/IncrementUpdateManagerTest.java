package ctrip.android.flight.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ctrip.android.flight.bus.FlightBusTestBase;
import ctrip.android.flight.data.db.FlightDBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The increment update writes what the server answers into the flight database. */
@RunWith(RobolectricTestRunner.class)
public class IncrementUpdateManagerTest extends FlightBusTestBase {

    @Test
    public void checkUpdateWritesTheNewerStaticDataAndCities() throws Exception {
        // due now, whatever interval an earlier check in this process set
        IncrementUpdateManager.getInstance().setCheckIntervalHours(0);
        IncrementUpdateManager.getInstance().checkUpdate();
        for (int i = 0; i < 100 && (IncrementDBUtil.getFlightIncrementTableVersion(51) < 2 || !"12".equals(FlightDBUtils.getSearchDate(1))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("12", FlightDBUtils.getSearchDate(1));
        assertEquals(3, IncrementDBUtil.getFlightIncrementTableVersion(1));
        assertEquals(2, IncrementDBUtil.getFlightIncrementTableVersion(51));
    }
}
