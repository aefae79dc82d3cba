/*
 * Holds contact details (name, phone, remark, confirmation option) plus a nested date-information
 * model, serialized at indexes 0 to 4. Only name and phone are marked required. Cloning copies the
 * strings, which are immutable, and clones the date model.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TicketContactInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String contactName = "";
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String contactPhone = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String comment = "";
	/**
	 * Kept as a String although its server type is Int32. Per the format note, 1 means daytime
	 * contact and 2 means other times, and the server ignores this value and sends its own.
	 */
	@SerializeField(format = "1：白天联系;2：其他时间;实际服务端不使用该值，由服务端代码逻辑处理向SOA传对应的值", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Dynamic)
	public String confirmOption = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandChangeDateInformation", type = SerializeType.NullableClass)
	public FlightInlandChangeDateInformationModel dateInfoModel = new FlightInlandChangeDateInformationModel();

	public TicketContactInfoModel() {
		super.realServiceCode = "10400801";
	}
	
	@Override
	public TicketContactInfoModel clone() {
		TicketContactInfoModel clone = null;
		try {
			clone = (TicketContactInfoModel) super.clone();
			// If the date clone throws, the catch only logs it and returns the partly built copy.
			// If super.clone throws, the method returns null.
			if(dateInfoModel!=null){
				clone.dateInfoModel = dateInfoModel.clone();
			}
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
