/*
 * Holds an invoice title and body as two optional Dynamic strings for serialization. clone()
 * returns a copy, or null if copying throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 发票基础信息
 */
public class FlightBasicInvoiceInformationModel extends CtripBusinessBean
		implements Cloneable {
	// 发票抬头 (类型：Dynamic 4,选填）
	@SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String title = "";

	// 发票内容 (类型：Dynamic 4,选填）
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String body = "";

	{
		super.realServiceCode = "10200301";// 真实的BasicInvoiceInformation业务实体编码：10200301
	}

	@Override
	public FlightBasicInvoiceInformationModel clone() {
		FlightBasicInvoiceInformationModel model = null;
		try {
			// Both fields are Strings, so nothing needs a deeper copy. Any exception is logged and
			// null is returned.
			model = (FlightBasicInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
