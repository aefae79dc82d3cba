// Stand-in for the host pay SDK's custom title line (ctrip.business.pay.bus.model.PayCustomTitleModel) on the pay page.
package ctrip.business.pay.bus.model;

import java.io.Serializable;

public class PayCustomTitleModel implements Serializable {

    public String title = "";
    public String content = "";
    public String tag = "";
}
