// Stand-in for the host app's ctrip.business.citylist.ProvinceCityModel: a city of a province in the address pickers.
package ctrip.business.citylist;

import java.io.Serializable;

public class ProvinceCityModel implements Serializable {

    private String cityId = "";
    private String cityName = "";

    public ProvinceCityModel() {
    }

    public ProvinceCityModel(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
