/*
 * Wraps the refund-and-change policy text for one entry of a rebook's after-refund list. The
 * constructor starts the text empty, and clone returns the super.clone() copy, or null after
 * logging a failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 改签后退改信息列表
 */
public class FlightIntlRebookAfterRefundListModel extends CtripBusinessBean implements Cloneable{
	/**退改签政策描述*/
	@SerializeField(index = 0, require = false, type = SerializeType.Dynamic)
	public String refundRemark;
	

	public FlightIntlRebookAfterRefundListModel() {
		super();
		refundRemark="";
		super.realServiceCode = "11000701";
	}

	@Override
	public FlightIntlRebookAfterRefundListModel clone() {
		FlightIntlRebookAfterRefundListModel model = null;
		
		try {
			model = (FlightIntlRebookAfterRefundListModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
