/*
 * Pairs a passenger type enum with a count of passengers of that type, under protobuf tags 1 and
 * 2; the defaults are the enum's NULL constant and 0.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际机票乘客信息
 */
public class FlightIntlPassengerInformationModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.ENUM)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
	public int passengerCount = 0;
	public FlightIntlPassengerInformationModel() {
		super.realServiceCode = "13004201";
	}
	
	@Override
	public FlightIntlPassengerInformationModel clone() {
		FlightIntlPassengerInformationModel clone = null;
		try {
			// One field is an enum and the other an int, so super.clone is enough; on failure the
			// trace is printed and null is returned.
			clone = (FlightIntlPassengerInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
