// Stand-in for the host app's ctrip.business.citylist.CityCantonModel: a district (canton) of a city in the address
// pickers.
package ctrip.business.citylist;

import java.io.Serializable;

public class CityCantonModel implements Serializable {

    private String canton = "";
    private String cantonName = "";

    public CityCantonModel() {
    }

    public CityCantonModel(String canton, String cantonName) {
        this.canton = canton;
        this.cantonName = cantonName;
    }

    public String getCanton() {
        return canton;
    }

    public String getCantonName() {
        return cantonName;
    }
}
