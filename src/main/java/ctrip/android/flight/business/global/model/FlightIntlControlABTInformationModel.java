/*
 * Describes one experiment entry: a numeric business type plus experiment number, version and
 * extra-info strings, all optional. The class only carries values, mapped by index for
 * SerializeField and by tag (index plus one) for protobuf, and leaves any meaning to the code that
 * reads them.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlControlABTInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlControlABTInformationModel() {
		super.realServiceCode = "11000502";
	}

	/**
	 * No format is listed, so the meaning of each number lives with the code that reads it. 0 is
	 * the unset default.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int businessType = 0;

	/**
	 * Held as a string, not a number, so any leading zeros or letters survive.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String experimentNo = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String version = "";

	/**
	 * Free text with no format given. Keep this exact field name, since both codec mappings key on
	 * this member.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String extentInfo = "";

	@Override
	public FlightIntlControlABTInformationModel clone() {
		// Copies through super.clone(). Any exception is printed and turns into a null result.
		FlightIntlControlABTInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlControlABTInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
