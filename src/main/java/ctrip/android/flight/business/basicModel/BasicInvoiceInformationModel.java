/*
 * Holds an invoice title and body as a serializable bean, at serialized indexes 0 and 1.
 */
package ctrip.android.flight.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BasicInvoiceInformationModel extends CtripBusinessBean implements
	Cloneable {
	/**
	 * Only the title is marked required; the body may be left empty.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String title = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String body = "";
	/**
	 * Uses service code 13001601, the same code that BasicContactInformationModel sets.
	 */
	public BasicInvoiceInformationModel() {
		super.realServiceCode = "13001601";
	}
	/**
	 * Shallow copy of two Strings. It logs the exception and returns null on failure.
	 */
	public BasicInvoiceInformationModel clone() {
		BasicInvoiceInformationModel newModel = null;
		try {
			newModel = (BasicInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
