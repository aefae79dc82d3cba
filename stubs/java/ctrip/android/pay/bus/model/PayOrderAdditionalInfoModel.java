// Stand-in for the host pay SDK's order details (ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel): the
// detail lines shown on the pay page.
package ctrip.android.pay.bus.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PayOrderAdditionalInfoModel implements Serializable {

    public ArrayList<PayOrderAdditionalDetailInfoModel> detailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
}
