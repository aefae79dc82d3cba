/*
 * Describes one special service on a ticket as four optional strings (type, name, user, argument)
 * at serializer indexes 0 to 3. Every field is an immutable String, so the plain super.clone copy
 * needs no further cloning.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TicketSpecialServiceModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String serviceType = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String serviceName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String serviceUser = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String serviceArgument = "";

	public TicketSpecialServiceModel() {
		super.realServiceCode = "10400902";
	}
	
	@Override
	public TicketSpecialServiceModel clone() {
		TicketSpecialServiceModel clone = null;
		try {
			// On failure the exception is only logged, and the caller gets null.
			clone = (TicketSpecialServiceModel) super.clone();
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
