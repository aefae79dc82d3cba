// Stand-in for the host pay SDK's order details under its old name (ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel; a separate bean, its lists hold this package's type): the
// detail lines shown on the pay page.
package ctrip.business.pay.bus.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PayOrderAdditionalInfoModel implements Serializable {

    public ArrayList<PayOrderAdditionalDetailInfoModel> detailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
}
