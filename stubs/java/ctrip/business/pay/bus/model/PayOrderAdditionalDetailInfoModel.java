// Stand-in for the host pay SDK's order detail line under its old name (ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel; a separate bean, its lists hold this package's type; a ViewModel, as the use-car group fills pay lines of it)
// shown on the pay page: name, value, remark and sub-lines.
package ctrip.business.pay.bus.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PayOrderAdditionalDetailInfoModel extends ctrip.business.ViewModel implements Serializable, Cloneable {

    public String name = "";
    public String value = "";
    public String remark = "";
    public ArrayList<PayOrderAdditionalDetailInfoModel> subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
}
