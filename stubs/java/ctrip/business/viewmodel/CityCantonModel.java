// Stand-in for the host app's a district (canton) of a city under its package ctrip.business.viewmodel.CityCantonModel; the real stand-in is
// ctrip.business.citylist.CityCantonModel.
package ctrip.business.viewmodel;

public class CityCantonModel extends ctrip.business.citylist.CityCantonModel {

    public CityCantonModel() {
    }

    public CityCantonModel(String canton, String cantonName) {
        super(canton, cantonName);
    }
}
