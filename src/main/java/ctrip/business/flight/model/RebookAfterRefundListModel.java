/*
 * Serializable bean holding one remark string for the rebook-after-refund list. Its constructor
 * sets the same fixed service code as the other flight beans here.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 退票后重新改签列表
 */
public class RebookAfterRefundListModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String refundRemark = "";
	
	public RebookAfterRefundListModel(){
		super();
		super.realServiceCode = "10200301";
	}
	@Override
	public RebookAfterRefundListModel clone() {
		RebookAfterRefundListModel dTO = null;
		try {
			// Shallow copy through super.clone; on failure the exception is logged and null is
			// returned.
			dTO = (RebookAfterRefundListModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return dTO;
	}

}
