/*
 * Serializable bean for one passenger's note on a travel document: a title, an ID card number and
 * a docRefs string, all defaulting to empty strings. The constructor sets the same realServiceCode
 * as the travel-document bean, which keeps these notes in its passengerNoteList. clone returns a
 * shallow copy, which is enough because every field is a String.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTravelPassengerNoteInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format="",index=0,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=1, type=Datatype.STRING)
	public String psgTitle = "";
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=2, type=Datatype.STRING)
	public String iDCardNo = "";
	/**
	 * Kept as a raw String: this bean neither splits nor checks it.
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=3, type=Datatype.STRING)
	public String docRefs = "";
	
	public FlightTravelPassengerNoteInformationModel() {
		super();
		super.realServiceCode = "13023401";
	}
	
	@Override
	public FlightTravelPassengerNoteInformationModel clone() {
		FlightTravelPassengerNoteInformationModel t = null;
		try {
			// If cloning throws, t stays null and null is returned.
			t = (FlightTravelPassengerNoteInformationModel) super.clone();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
