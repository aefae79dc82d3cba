// Stand-in for the host app's ctrip.business.citylist.CityModel (old name): the city model of
// ctrip.business.viewmodel.CityModel, with the name flight pages display.
package ctrip.business.citylist;

public class CityModel extends ctrip.business.viewmodel.CityModel {

    public String displayNameForFlight = "";

    @Override
    public CityModel clone() {
        return (CityModel) super.clone();
    }
}
