/*
 * Serializable bean that pairs an integer docRef with a docContent text, defaulting to 0 and an
 * empty string. The constructor sets the inherited realServiceCode. clone returns a field-by-field
 * copy, or null when cloning throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTravelDocTextRefInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * SerializeField index 0 maps to protobuf tag 1, and each later field keeps its tag equal to
	 * its index plus one.
	 */
	@SerializeField(format="",index=0,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=1, type=Datatype.INT32)
	public int docRef = 0;
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=2, type=Datatype.STRING)
	public String docContent = "";
	
	public FlightTravelDocTextRefInformationModel() {
		super();
		super.realServiceCode = "13023401";
	}
	
	@Override
	public FlightTravelDocTextRefInformationModel clone() {
		FlightTravelDocTextRefInformationModel t = null;
		try {
			// The fields are a primitive and an immutable String, so the shallow copy shares
			// nothing that can change through the other object.
			t = (FlightTravelDocTextRefInformationModel) super.clone();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
