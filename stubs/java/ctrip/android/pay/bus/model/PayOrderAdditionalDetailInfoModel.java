// Stand-in for the host pay SDK's order detail line (ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel)
// shown on the pay page: name, value, remark and sub-lines.
package ctrip.android.pay.bus.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PayOrderAdditionalDetailInfoModel implements Serializable, Cloneable {

    public String name = "";
    public String value = "";
    public String remark = "";
    public ArrayList<PayOrderAdditionalDetailInfoModel> subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
}
