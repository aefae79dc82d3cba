/*
 * Pairs a time with a price, both carried as optional protobuf strings on tags 1 and 2. clone
 * copies both fields by reference, which is enough for immutable Strings.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ChangePriceTrendModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag=1, type=Datatype.STRING, label=Label.OPTIONAL)
	public String time = "";
	
	@ProtoBufferField(tag=2, type=Datatype.STRING, label=Label.OPTIONAL)
	public String price = "";

	public ChangePriceTrendModel() {
		super.realServiceCode = "10004101";
	}

	/**
	 * If super.clone fails, it prints its stack trace and returns null.
	 */
	public ChangePriceTrendModel clone() {
		ChangePriceTrendModel cloneModel = null;
		try {
			cloneModel = (ChangePriceTrendModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
