/*
 * Describes one invoice as a three-field serializable bean holding a sequence number, a title and
 * a body. It is stamped with service code 10400902, the same code the delivery-fee model uses.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票改签／退票实体信息-国内发票信息</br>
 */
public class FlightInlandRefundInvoiceInformationModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * <B>发票序号</B>
	 */
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int invoiceIndex = 0;
	/**
	 * <B>发票抬头</B>
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String title = "";
	/**
	 * <B>发票内容</B>
	 */
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String body = "";

	public FlightInlandRefundInvoiceInformationModel() {
		this.realServiceCode = "10400902";
	}
	

	@Override
	public FlightInlandRefundInvoiceInformationModel clone() {
		FlightInlandRefundInvoiceInformationModel newModel = null;
		try {
			// All fields are an int or Strings, so the shallow copy from super.clone() leaves the
			// two models sharing nothing mutable.
			newModel = (FlightInlandRefundInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			// Any failure is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
