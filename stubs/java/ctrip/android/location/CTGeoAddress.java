// Stand-in for the host app's ctrip.android.location.CTGeoAddress: the address found for a coordinate.
package ctrip.android.location;

public class CTGeoAddress {

    public CTCoordinate2D coordinate;
    public String country = "";
    public String countryShortName = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String formattedAddress = "";

    public double getLatitude() {
        return coordinate == null ? 0 : coordinate.latitude;
    }

    public double getLongitude() {
        return coordinate == null ? 0 : coordinate.longitude;
    }

    @Override
    public String toString() {
        return "CTGeoAddress{coordinate=" + coordinate + ", country=" + country + ", province=" + province
                + ", city=" + city + ", district=" + district + ", formattedAddress=" + formattedAddress + "}";
    }
}
