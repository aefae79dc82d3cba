package ctrip.android.flight.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.common.AirlineModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/** The flight database's jobs, read through FlightDBUtils from the database the handler puts in place. */
@RunWith(RobolectricTestRunner.class)
public class FlightDBUtilsTest {

    @Before
    public void installDatabase() {
        FlightShareprefUtil.remove(FlightShareprefUtil.KEY_REPLACE_DB_VERSION);
        new FlightDatabaseHandler().upgradeDatabase(RuntimeEnvironment.getApplication());
    }

    private static ArrayList<String> airports(ArrayList<CityModelForFlightCityList> list) {
        ArrayList<String> codes = new ArrayList<>();
        for (CityModelForFlightCityList item : list) {
            codes.add(item.cityModel.airportCode);
        }
        return codes;
    }

    @Test
    public void concernCitiesAreGroupedByLetterWithHotAirportsUnderMinusOne() {
        HashMap<String, ArrayList<CityModelForFlightCityList>> inland = FlightDBUtils.getFlightConcernCities();
        assertEquals("PEK", inland.get("-1").get(0).cityModel.airportCode);
        assertEquals("上海虹桥机场", inland.get("S").get(1).cityModel.cityName_Combine);
        assertTrue(airports(inland.get("S")).contains("SZX"));

        HashMap<String, ArrayList<CityModelForFlightCityList>> global = FlightDBUtils.getFlightConcernGlobalCities();
        assertEquals("大阪关西(KIX\\日本)", global.get("D").get(0).cityModel.cityName_Combine);
        assertTrue(airports(global.get("D")).contains("NRT"));
    }

    @Test
    public void keywordSearchFindsInlandAndGlobalAirports() {
        ArrayList<String> codes = airports(FlightDBUtils.getResultCities("sh", 4115));
        assertTrue(codes.contains("SHA") && codes.contains("PVG") && codes.contains("ICN"));
        assertTrue(FlightDBUtils.getResultCities("zzz", 4115).isEmpty());
    }

    @Test
    public void cityByNameOrNullForAnUnknownName() {
        FlightCityModel city = FlightDBUtils.getFlightCityModelByStr(2, "上海");
        assertEquals("SHA", city.cityCode);
        assertEquals(FlightCityModel.CountryEnum.Domestic, city.countryEnum);
        assertNull(FlightDBUtils.getFlightCityModelByStr(2, "无此城"));
    }

    @Test
    public void airlineByCodeOrAnEmptyModel() {
        AirlineModel airline = FlightDBUtils.getAirlineNameByCode("MU");
        assertEquals("中国东方航空", airline.airlineName);
        assertEquals("东航", airline.airlineNameShort);
        assertEquals("", FlightDBUtils.getAirlineNameByCode("ZZ").airlineName);
    }

    @Test
    public void searchMonthsComeFromTheStaticData() {
        assertEquals("11", FlightDBUtils.getSearchDate(1));
        assertEquals("12", FlightDBUtils.getSearchDate(2));
    }

    @Test
    public void passengerCardIsInsertedThenUpdated() {
        assertTrue(FlightDBUtils.savePassengerAirlineCard(7, "MU", "东方万里行", "123"));
        assertTrue(FlightDBUtils.savePassengerAirlineCard(7, "MU", "东方万里行", "456"));
        assertEquals("456", FlightDBUtils.getPassengerAirlineCard(7).get("cardNumber"));
        assertNull(FlightDBUtils.getPassengerAirlineCard(8));
    }
}
