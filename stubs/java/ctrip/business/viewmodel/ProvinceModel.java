// Stand-in for the host app's a province of the address pickers under its package ctrip.business.viewmodel.ProvinceModel; the real stand-in is
// ctrip.business.citylist.ProvinceModel.
package ctrip.business.viewmodel;

public class ProvinceModel extends ctrip.business.citylist.ProvinceModel {

    public ProvinceModel() {
    }

    public ProvinceModel(String id, String name) {
        super(id, name);
    }
}
