// Stand-in for the host app's a city of a province under its package ctrip.business.viewmodel.ProvinceCityModel; the real stand-in is
// ctrip.business.citylist.ProvinceCityModel.
package ctrip.business.viewmodel;

public class ProvinceCityModel extends ctrip.business.citylist.ProvinceCityModel {

    public ProvinceCityModel() {
    }

    public ProvinceCityModel(String cityId, String cityName) {
        super(cityId, cityName);
    }
}
