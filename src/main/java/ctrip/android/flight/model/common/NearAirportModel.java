/*
 * Nearby-airport entry that extends the flight city-list model with its own code, name, display
 * and distance fields.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.business.model.FlightCloseAirportInformationModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;

//附近机场
public class NearAirportModel extends CityModelForFlightCityList
{
    public int hotTag = 0;
    public String cityCode = "";
    public String cityName = "";
    public String displayName = "";
    public String airportCode = "";
    public String airportName = "";
    /**
     * Kept as text exactly as received; no unit handling or parsing happens here.
     */
    public String distance = "";
    public FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Domestic;

    /**
     * Copies the six text fields from the close-airport model; a null argument changes nothing,
     * and hotTag and countryEnum keep their defaults of 0 and Domestic.
     */
    public void transfor(FlightCloseAirportInformationModel mBaseModel)
    {
        if (mBaseModel != null)
        {
            this.cityCode = mBaseModel.cityCode;
            this.cityName = mBaseModel.cityName;
            this.displayName = mBaseModel.dispayName;
            this.airportCode = mBaseModel.airportCode;
            this.airportName = mBaseModel.airportName;
            this.distance = mBaseModel.distance;
        }
    }
}
