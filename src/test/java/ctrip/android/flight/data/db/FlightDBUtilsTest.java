package ctrip.android.flight.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ctrip.android.flight.data.file.FlightShareprefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flight database's passenger cards, through FlightDBUtils on the database the handler puts in place (the other tables are read by the bus jobs' tests). */
@RunWith(RobolectricTestRunner.class)
public class FlightDBUtilsTest {

    @Before
    public void installDatabase() {
        FlightShareprefUtil.remove(FlightShareprefUtil.KEY_REPLACE_DB_VERSION);
        new FlightDatabaseHandler().upgradeDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passengerCardIsInsertedThenUpdated() {
        assertTrue(FlightDBUtils.savePassengerAirlineCard(7, "MU", "东方万里行", "123"));
        assertTrue(FlightDBUtils.savePassengerAirlineCard(7, "MU", "东方万里行", "456"));
        assertEquals("456", FlightDBUtils.getPassengerAirlineCard(7).get("cardNumber"));
        assertNull(FlightDBUtils.getPassengerAirlineCard(8));
    }
}
