/*
 * Holds the booking contact: name, phone type, phone number, email, document number and the
 * phone's country code, such as 0086. contactPhoneType tells how contactPhone is meant, 1 for a
 * domestic number and 2 for an overseas one, and these two are the only fields marked required.
 * The type's default of 0 matches neither listed value.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 联系人信息
 */
public class FlightIntlContactInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 联系人姓名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String contactName = "";		 

	/**
	 * 联系人手机类型
	 */
	@SerializeField(format="1=境内手机 2=境外手机", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2 ,type=Datatype.INT32 ,label = Label.OPTIONAL)
	public int contactPhoneType = 0;		 

	/**
	 * 联系人手机号
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String contactPhone = "";		 

	/**
	 * 联系人邮箱
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String email = "";		 

	/**
	 * 联系人证件号
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String contactCardNumber = "";		 

	/**
	 * 联系人手机号国家编码,例如0086
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 6 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String countryCode = "";		 

	public FlightIntlContactInformationModel()
	{
		// Sets the same inherited service code as the other models in this document.
		super.realServiceCode = "11000502";
	}

	/**
	 * All six fields are an int or a String, so the shallow copy from super.clone fully separates
	 * the copy from the original.
	 */
	@Override
	public FlightIntlContactInformationModel clone()
	{
		FlightIntlContactInformationModel varCopy = null;
		try
		{
			varCopy = (FlightIntlContactInformationModel)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Null when super.clone threw, because the catch block only prints the exception.
		return varCopy;
	} 

}
