/*
 * Holds an order contact: name, phone and the kind of phone, email, a card number and a country
 * code. Each value is text except contactPhoneType. Only contactPhoneType and contactPhone are
 * marked required. Indexes 0 to 5 pair with protobuf tags 1 to 6, in field order.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlContactInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlContactInformationModel() {
		super.realServiceCode = "11000502";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String contactName = "";

	/**
	 * 1 marks a domestic mobile number and 2 an overseas one. The field is required, yet the
	 * default 0 matches neither, so it needs to be set before the model is sent.
	 */
	@SerializeField(format = "1=境内手机 2=境外手机", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int contactPhoneType = 0;

	/**
	 * Required along with contactPhoneType, which tells how this number is to be read.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String contactPhone = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String email = "";

	/**
	 * Optional. Left as an empty string when no email is given.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String contactCardNumber = "";

	/**
	 * Kept as separate text beside contactPhone, and no code in this class links the two.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String countryCode = "";

	@Override
	public FlightIntlContactInformationModel clone() {
		// Gives the super.clone() result. If that throws, it prints the trace and returns null.
		FlightIntlContactInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlContactInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
