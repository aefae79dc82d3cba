// Stand-in for the host's ctrip.business.viewmodel.CityModelForCityList: one row of a city list.
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class CityModelForCityList extends ViewModel {

    public CityModel cityModel = new CityModel();
    /** For a special-region city: 0 when it was picked as domestic, else picked as international. */
    public int selectTab = 0;

    @Override
    public CityModelForCityList clone() {
        CityModelForCityList copy;
        try {
            copy = (CityModelForCityList) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        if (cityModel != null) {
            copy.cityModel = cityModel.clone();
        }
        return copy;
    }
}
