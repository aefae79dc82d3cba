/*
 * Holds the contact details for an airport car service tied to a flight: a contact name, a phone
 * number and a pickup remark, all plain strings that default to empty. Like the other models here,
 * it sets the shared service code on construction and offers clone for copying.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 送机司机和车联系方式
 */
public class FlightIntlCarContactInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 联系人姓名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String passengerName = "";		 

	/**
	 * 联系人手机号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String phone = "";		 

	/**
	 * 接机提示
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String pickUpRemark = "";		 

	public FlightIntlCarContactInformationModel()
	{
		// Sets the same inherited service code as the other models in this document.
		super.realServiceCode = "11000502";
	}

	/**
	 * Every field is an immutable String, so the field-by-field copy from super.clone is already
	 * independent of the original; null comes back only if that call throws.
	 */
	@Override
	public FlightIntlCarContactInformationModel clone()
	{
		FlightIntlCarContactInformationModel varCopy = null;
		try
		{
			varCopy = (FlightIntlCarContactInformationModel)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return varCopy;
	} 

}
