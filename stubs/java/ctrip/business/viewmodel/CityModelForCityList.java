// Stand-in for the host's ctrip.business.viewmodel.CityModelForCityList: one row of a city list.
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class CityModelForCityList extends ViewModel {

    public CityModel cityModel = new CityModel();

    @Override
    public CityModelForCityList clone() {
        CityModelForCityList copy = (CityModelForCityList) super.clone();
        if (copy != null && cityModel != null) {
            copy.cityModel = cityModel.clone();
        }
        return copy;
    }
}
