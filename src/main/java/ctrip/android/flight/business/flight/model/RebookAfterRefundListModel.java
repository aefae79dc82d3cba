/*
 * Carries a single serialized refund remark string that defaults to empty, under the same service
 * code as the payment supplement model. Clone is a flat copy that logs any failure and returns
 * null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.flight.model.SupplymentModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class RebookAfterRefundListModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String refundRemark = "";

	public RebookAfterRefundListModel() {
		realServiceCode = "10200301";
	}

	@Override
	public RebookAfterRefundListModel clone() {
		RebookAfterRefundListModel o = null;
		try {
			o = (RebookAfterRefundListModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
