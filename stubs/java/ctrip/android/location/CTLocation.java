// Stand-in for the host app's ctrip.android.location.CTLocation: a locating result (province and city names) and
// the reasons locating can fail.
package ctrip.android.location;

public class CTLocation {

    public enum CTLocationFailType {
        CTLocationFailTypeNotEnabled, CTLocationFailTypeTimeout, CTLocationFailTypeCoordinate,
        CTLocationFailTypeGeoAddress, CTLocationFailTypeCtripCity
    }

    private final String provinceName;
    private final String cityName;

    public CTLocation(String provinceName, String cityName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}
