/*
 * Carries five optional string fields, read and written through protobuf tags 1 to 5. clone makes
 * a shallow copy, which is enough because every field is an immutable String.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AirlineInfoModel extends CtripBusinessBean implements
		Cloneable {

	@ProtoBufferField(tag=1, type=Datatype.STRING, label=Label.OPTIONAL)
	public String dcname = "";
	
	@ProtoBufferField(tag=2, type=Datatype.STRING, label=Label.OPTIONAL)
	public String acname = "";
	
	@ProtoBufferField(tag=3, type=Datatype.STRING, label=Label.OPTIONAL)
	public String ddate = "";
	
	@ProtoBufferField(tag=4, type=Datatype.STRING, label=Label.OPTIONAL)
	public String dcity = "";
	
	@ProtoBufferField(tag=5, type=Datatype.STRING, label=Label.OPTIONAL)
	public String acity = "";

	/**
	 * Each new instance sets the inherited realServiceCode to a fixed value. AttentionInfoModel
	 * and ChangePriceTrendModel use the same value.
	 */
	public AirlineInfoModel() {
		super.realServiceCode = "10004101";
	}

	/**
	 * If super.clone fails, it prints the stack trace and returns null.
	 */
	public AirlineInfoModel clone() {
		AirlineInfoModel cloneModel = null;
		try {
			cloneModel = (AirlineInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}

}
