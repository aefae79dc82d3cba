/*
 * Holds a city code and its latitude and longitude, kept as strings that start empty.
 */
package ctrip.android.flight.model.city;

public class CitySimpleDataModel {
    public String cityCode = "";
    public String latitude = "";
    public String longitude = "";
}
