/*
 * Holds a protobuf-mapped passenger record for service code 13011302: name, passenger type,
 * birthday, card type and number, a card time-limit string and a gender code. It is the element
 * type of FlightXProductSetingV3Request.passengerList. No field is a list or nested message, so
 * clone() needs only super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightConfirmPagePassengerInformationV3Model extends
		CtripBusinessBean implements Cloneable {

	public FlightConfirmPagePassengerInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String passengerName = "";

	/**
	 * This is carried as a protobuf ENUM and defaults to the BasicPassengerTypeEnum.NULL constant,
	 * so a new record holds a non-null value here.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String birthday = "";

	/**
	 * cardNewType and genderEType are plain INT32 codes that default to 0; nothing in this class
	 * maps them to named values.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cardNewType = 0;

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cardNumber = "";

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String iDCardTimelimit = "";

	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int genderEType = 0;

	@Override
	public FlightConfirmPagePassengerInformationV3Model clone() {
		FlightConfirmPagePassengerInformationV3Model infomation = null;
		try {
			infomation = (FlightConfirmPagePassengerInformationV3Model) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return infomation;
	}

}
