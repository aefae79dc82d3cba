/*
 * A serializable title and body pair for an inland order's invoice information, with both fields
 * defaulting to empty strings and the constructor stamping a fixed service code.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandOrderDetailStringModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInlandOrderInvoiceInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String title = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String body = "";

	public FlightInlandOrderInvoiceInformationModel() {
		super();
		// Set after super() so it replaces any value the base constructor left.
		super.realServiceCode = "10200301";
	}

	@Override
	public FlightInlandOrderInvoiceInformationModel clone() {
		FlightInlandOrderInvoiceInformationModel cloneObj = null;
		try {
			// A shallow copy is enough because both fields are immutable Strings. On failure the
			// stack trace is printed and null is returned.
			cloneObj = (FlightInlandOrderInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
