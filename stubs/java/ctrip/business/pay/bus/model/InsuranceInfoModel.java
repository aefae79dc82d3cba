// Stand-in for the host pay SDK's insurance line (ctrip.business.pay.bus.model.InsuranceInfoModel) on the pay page.
package ctrip.business.pay.bus.model;

import java.io.Serializable;

public class InsuranceInfoModel implements Serializable {

    public int provider = 0;
    public String currency = "";
    public long amount = 0;
}
