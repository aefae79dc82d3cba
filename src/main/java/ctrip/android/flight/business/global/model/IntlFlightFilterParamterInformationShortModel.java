/*
 * Holds one filter parameter as an integer type partyp and a string value parval, each mapped both
 * for the index-based serializer and as a protobuf field whose tag is one above that index. No
 * code list is given for partyp, so its values are defined outside this model. clone() returns a
 * copy or null if copying throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IntlFlightFilterParamterInformationShortModel extends
		CtripBusinessBean implements Cloneable {

	/**
	 * Defaults to 0 when protobuf tag 1 is not present in the message.
	 */
	@SerializeField(format = "", length = 0, require = false, index = 0, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int partyp = 0;

	/**
	 * Starts as an empty string, so readers get "" rather than null when tag 2 is missing.
	 */
	@SerializeField(format = "", length = 0, require = false, index = 1, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String parval = "";

	public IntlFlightFilterParamterInformationShortModel() {
		super.realServiceCode = "11000104";
	}

	@Override
	public IntlFlightFilterParamterInformationShortModel clone() {
		IntlFlightFilterParamterInformationShortModel model = null;
		try {
			// Nothing is replaced after super.clone(), as both fields are an int and a String; any
			// exception prints its trace and the method returns null.
			model = (IntlFlightFilterParamterInformationShortModel) super
					.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
