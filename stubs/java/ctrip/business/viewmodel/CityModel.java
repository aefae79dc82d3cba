// Stand-in for the host's ctrip.business.viewmodel.CityModel: a city (and, for airports, the airport) as the
// city lists and searches hold it.
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class CityModel extends ViewModel {

    public enum CountryEnum {
        Domestic, Global, SpecialRegion
    }

    public int cityID = 0;
    public String cityName = "";
    /** The name a list row shows (city with airport, or with code and country). */
    public String cityName_Combine = "";
    public String cityNameEn = "";
    public String cityCode = "";
    public String airportCode = "";
    public String airportName = "";
    public CountryEnum countryEnum = CountryEnum.Domestic;
    /** 1 when the city was found from the device's location. */
    public int flag = 0;

    @Override
    public CityModel clone() {
        try {
            return (CityModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
