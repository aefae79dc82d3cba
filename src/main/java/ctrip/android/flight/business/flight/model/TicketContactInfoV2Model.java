/*
 * Second version of the contact bean, with the same five fields and indexes. Here serverType is
 * left empty and confirmOption is an int serialized as Int10. The constructor sets a different
 * realServiceCode than the first version, and cloning copies the date model when one is present.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TicketContactInfoV2Model extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String contactName = "";
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String contactPhone = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String comment = "";
	/**
	 * Defaults to 0, which matches neither listed option (1 daytime, 2 other times). The format
	 * note says the server does not use the value anyway.
	 */
	@SerializeField(format = "1：白天联系;2：其他时间;实际服务端不使用该值，由服务端代码逻辑处理向SOA传对应的值", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int confirmOption = 0;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandChangeDateInformation", type = SerializeType.NullableClass)
	public FlightInlandChangeDateInformationModel dateInfoModel = new FlightInlandChangeDateInformationModel();

	public TicketContactInfoV2Model() {
		super.realServiceCode = "10400802";
	}
	
	@Override
	public TicketContactInfoV2Model clone() {
		TicketContactInfoV2Model clone = null;
		try {
			clone = (TicketContactInfoV2Model) super.clone();
			if(dateInfoModel!=null){
				clone.dateInfoModel = dateInfoModel.clone();
			}
	}
	catch (Exception ex) {
		// Any exception is logged and swallowed, so callers must handle a null return when
		// super.clone fails.
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
