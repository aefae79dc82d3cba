/*
 * Extends the flight city-list model with airport code, airport name, distance and display
 * strings, which transfor copies from a FlightCloseAirportInformationModel. countryEnum starts as
 * Domestic.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.model.FlightCloseAirportInformationModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;

public class NearAirportModel extends CityModelForFlightCityList{
    public String cityCode = "";
    public String cityName = "";
    public String displayName = "";
    public String airportCode = "";
    public String airportName = "";
    public String distance = "";
    public FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Domestic;

    /**
     * Copies six string fields, taking displayName from the source's dispayName. A null source
     * leaves every field unchanged, and countryEnum is never set here.
     */
    public void transfor(FlightCloseAirportInformationModel express) {
        if (express != null) {
            cityCode = express.cityCode;
            cityName = express.cityName;
            displayName = express.dispayName;
            airportCode = express.airportCode;
            airportName = express.airportName;
            distance = express.distance;
        }
    }
}
