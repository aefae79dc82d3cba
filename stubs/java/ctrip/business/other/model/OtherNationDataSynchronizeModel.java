// Stand-in for the host's ctrip.business.other.model.OtherNationDataSynchronizeModel: a nation (nationality) row of
// the host's base data: its name and short code (e.g. "CN", "HK").
package ctrip.business.other.model;

import java.io.Serializable;

public class OtherNationDataSynchronizeModel implements Serializable {

    public String nationName = "";
    public String nationSCode = "";
}
