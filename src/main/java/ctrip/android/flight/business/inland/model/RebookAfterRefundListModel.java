/*
 * Wraps a single refund remark string for a rebooked ticket, mapped as one Dynamic SerializeField.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 改签机票信息-->RefundRemark
 */
public class RebookAfterRefundListModel extends CtripBusinessBean implements
		Cloneable {
	// 改退备注
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String refundRemark = "";

	public RebookAfterRefundListModel() {
		// Sets the service code on each new instance.
		this.realServiceCode = "10200301";
	}

	@Override
	public RebookAfterRefundListModel clone() {
		// Null is returned when super.clone throws.
		RebookAfterRefundListModel object = null;
		try {
			object = (RebookAfterRefundListModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
