/*
 * Holds one sale-policy option from the verify response as a type code and a string value. It uses
 * the same paired serialization annotations, fixed service code and null-on-failure clone as the
 * page note model.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightVerifySalePolicyInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The format text defines 1 as the minimum number of people and 2 as the maximum. optionValue
	 * then holds that count as a string, which the reader must parse.
	 */
	@SerializeField(format = "1=最小人数;2=最大人数",length = 0,
			index = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int optionType = 0;
	
	@SerializeField(format = "",length = 0,
			index = 1, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String optionValue = "";
	
	public FlightVerifySalePolicyInformationModel () {
		super.realServiceCode = "13006601";
	}
	/**
	 * If super.clone throws, the stack trace is printed and null is returned.
	 */
	public FlightVerifySalePolicyInformationModel clone() {
		FlightVerifySalePolicyInformationModel model = null;
		try {
			model = (FlightVerifySalePolicyInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return model;
	}
}
