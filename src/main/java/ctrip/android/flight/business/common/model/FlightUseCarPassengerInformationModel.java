/*
 * Serializable bean naming one car-service passenger together with that passenger's type. The
 * constructor sets its own realServiceCode, and clone returns a shallow copy of both fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightUseCarPassengerInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Wire values listed in the format: 0 unknown, 1 adult, 2 child, 3 infant, 4 elderly. The
	 * field starts at the NULL constant rather than at a listed type, so code reading it must
	 * handle that default.
	 */
	@SerializeField(format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人",index=0,length=0,require=false,serverType="BasicPassengerType",type=SerializeType.Enum)
	@ProtoBufferField(label=Label.OPTIONAL, tag=1, type=Datatype.ENUM)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=2, type=Datatype.STRING)
	public String passengerName = "";
	
	public FlightUseCarPassengerInformationModel() {
		super();
		super.realServiceCode = "13006601";
	}
	
	@Override
	public FlightUseCarPassengerInformationModel clone() {
		FlightUseCarPassengerInformationModel t = null;
		try {
			// Copying the enum constant and the String by reference is enough, since the copy's
			// fields can be reassigned without touching this object. If cloning throws, null is
			// returned.
			t = (FlightUseCarPassengerInformationModel) super.clone();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
