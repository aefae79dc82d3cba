/*
 * Holds one reimbursement-voucher cancellation policy as a required title and an optional body.
 * Both fields are Strings, so clone() needs only super.clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 取消报销凭证政策信息
 */
public class FlightInlandCancelInvoiceInformationModel extends
		CtripBusinessBean implements Cloneable {
	/* 标题 */
	// 类型:动态解析
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = true, type = SerializeType.Dynamic)
	public String title = "";
	/* 报销凭证详细的政策信息 */
	// 类型:动态解析
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String body = "";

	/**
	 * 取消报销凭证政策信息
	 */
	public FlightInlandCancelInvoiceInformationModel() {
		// Sets a fixed realServiceCode that no other class in this set uses.
		super.realServiceCode = "10400702";
	}

	@Override
	public FlightInlandCancelInvoiceInformationModel clone() {
		FlightInlandCancelInvoiceInformationModel __result = null;
		try {
			__result = (FlightInlandCancelInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			// Logs the failure, and null is then returned.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
