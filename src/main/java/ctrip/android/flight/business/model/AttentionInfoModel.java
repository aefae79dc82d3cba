/*
 * Holds three optional string values on protobuf tags 1 to 3 and copies itself shallowly through
 * clone. No field needs a deep copy, because all of them are Strings.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AttentionInfoModel extends CtripBusinessBean implements
		Cloneable {
	@ProtoBufferField(tag=1, type=Datatype.STRING, label=Label.OPTIONAL)
	public String bpdate = "";
	
	@ProtoBufferField(tag=2, type=Datatype.STRING, label=Label.OPTIONAL)
	public String epdate = "";
	
	@ProtoBufferField(tag=3, type=Datatype.STRING, label=Label.OPTIONAL)
	public String eprice = "";

	/**
	 * Uses the same fixed realServiceCode as AirlineInfoModel.
	 */
	public AttentionInfoModel() {
		super.realServiceCode = "10004101";
	}

	/**
	 * If super.clone fails, it prints the stack trace and returns null.
	 */
	public AttentionInfoModel clone() {
		AttentionInfoModel cloneModel = null;
		try {
			cloneModel = (AttentionInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}

}
