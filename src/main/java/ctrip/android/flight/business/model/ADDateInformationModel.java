/*
 * Holds a start and end time that can be written either through the SerializeField scheme or
 * through protobuf, because each field carries both annotations. clone gives a field-by-field
 * copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ADDateInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * Both fields are DateTime values on the server side but are kept here as Strings, empty until
	 * set.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag=1, type=Datatype.STRING, label=Label.OPTIONAL)
	public String startTime = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag=2, type=Datatype.STRING, label=Label.OPTIONAL)
	public String endTime = "";

	public ADDateInformationModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * If super.clone throws, it prints the stack trace and returns null, so callers must check for
	 * null. Sharing the String fields with the copy is enough because Strings are immutable.
	 */
	public ADDateInformationModel clone() {
		ADDateInformationModel cloneModel = null;
		try {
			cloneModel = (ADDateInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}

}
