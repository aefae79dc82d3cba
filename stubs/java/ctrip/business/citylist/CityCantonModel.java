// Stand-in for the host app's ctrip.business.citylist.CityCantonModel: a district (canton) of a city in the address
// pickers.
package ctrip.business.citylist;

import java.io.Serializable;

public class CityCantonModel implements Serializable {

    private int canton;
    private String cantonName = "";

    public CityCantonModel() {
    }

    public CityCantonModel(int canton, String cantonName) {
        this.canton = canton;
        this.cantonName = cantonName;
    }

    public int getCanton() {
        return canton;
    }

    public String getCantonName() {
        return cantonName;
    }
}
