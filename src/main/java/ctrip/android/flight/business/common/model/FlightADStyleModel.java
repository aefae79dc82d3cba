/*
 * Carries the height and width of an ad as strings. It uses the same fixed realServiceCode as
 * FlightADInformationsModel and has a clone that copies both fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightADStyleModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Kept as a String even though the serialize type is Decimal6, and protobuf sends it as
	 * STRING. Any numeric use therefore needs parsing, and the default empty string has no numeric
	 * value.
	 */
	@SerializeField(format = "", type = SerializeType.Decimal6, index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String height = "";
	@SerializeField(format = "", type = SerializeType.Decimal6, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String width = "";
	public FlightADStyleModel() {
		realServiceCode = "13003001";
	}
	/**
	 * Strings cannot change, so copying the two fields gives an independent object. If cloning
	 * fails, the trace is printed and null is returned.
	 */
	@Override
	public FlightADStyleModel clone() {
		FlightADStyleModel out = null;
		try {
			out = (FlightADStyleModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
