// Stand-in for the host app's ctrip.business.citylist.model.OtherCantonDataSynchronizeModel: a district row of the
// host's address data.
package ctrip.business.citylist.model;

import java.io.Serializable;

public class OtherCantonDataSynchronizeModel implements Serializable {

    public int cantonId;
    public String cantonName = "";
    public int cityId;
    public int provinceId;
}
