/*
 * Carries an A/B experiment record as three strings (experiment number, version, extra info) under
 * protobuf tags 1 to 3, with no nested objects to copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际机票AB测试
 */
public class FlightIntlABTInformationModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String experimentNo = "";
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String version = "";
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
	public String extentInfo = "";

	public FlightIntlABTInformationModel() {
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightIntlABTInformationModel clone() {
		FlightIntlABTInformationModel clone = null;
		try {
			// With only String fields, super.clone alone gives a usable copy; if it throws, null
			// is returned after the trace is printed.
			clone = (FlightIntlABTInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
