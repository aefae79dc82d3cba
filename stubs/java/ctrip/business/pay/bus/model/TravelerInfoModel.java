// Stand-in for the host pay SDK's traveller line (ctrip.business.pay.bus.model.TravelerInfoModel): name and the ID
// card type and number shown on the pay page.
package ctrip.business.pay.bus.model;

import java.io.Serializable;

public class TravelerInfoModel implements Serializable {

    public String name = "";
    public int iDCardType = 0;
    public String iDCardNo = "";

    public TravelerInfoModel(String name, int iDCardType, String iDCardNo) {
        this.name = name;
        this.iDCardType = iDCardType;
        this.iDCardNo = iDCardNo;
    }
}
