// Stand-in for the host pay SDK's reminder text piece (ctrip.business.pay.bus.model.PayRemindModel) on the pay page.
package ctrip.business.pay.bus.model;

import java.io.Serializable;

public class PayRemindModel implements Serializable {

    public String text = "";
    public boolean isRed = false;
}
