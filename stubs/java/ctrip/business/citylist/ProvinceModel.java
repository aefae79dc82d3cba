// Stand-in for the host app's ctrip.business.citylist.ProvinceModel: a province of the address pickers.
package ctrip.business.citylist;

import java.io.Serializable;

public class ProvinceModel implements Serializable {

    private int id;
    private String name = "";

    public ProvinceModel() {
    }

    public ProvinceModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
