/*
 * Holds one reimbursement voucher entry: a required invoiceIndex giving its order, plus a title
 * and body. The constructor sets the inherited service code, and clone returns a copy, or null
 * after logging a failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 报销凭证信息
 */
public class FlightCommonInvoiceInformationModel extends CtripBusinessBean
		implements Cloneable {

	/** 报销凭证顺序 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int invoiceIndex = 0;

	/** 报销凭证标题 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String title = "";

	/** 报销凭证内容 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String body = "";

	public FlightCommonInvoiceInformationModel() {
		super();
		// No other model shown here uses this service code.
		super.realServiceCode = "10200301";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightCommonInvoiceInformationModel clone() {
		FlightCommonInvoiceInformationModel model = null;
		try {
			model = (FlightCommonInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			// The caught exception is only logged, so the null set above is what gets returned.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
