// Stand-in for the host app's ctrip.business.citylist.ProvinceModel: a province of the address pickers.
package ctrip.business.citylist;

import java.io.Serializable;

public class ProvinceModel implements Serializable {

    private String id = "";
    private String name = "";

    public ProvinceModel() {
    }

    public ProvinceModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
