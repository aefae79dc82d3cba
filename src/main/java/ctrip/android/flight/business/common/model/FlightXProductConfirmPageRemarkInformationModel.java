/*
 * Holds one remark, made of a title and its text, and serves as the element type of a price item's
 * remarkList. clone returns a copy, or null if copying throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightXProductConfirmPageRemarkInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Both fields default to an empty string, so a new remark reads as blank text rather than
	 * null.
	 */
	@SerializeField(serverType = "", format = "", index = 0, require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
	public String title = "";
	@SerializeField(serverType = "", format = "", index = 1, require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
	public String content = "";

	public FlightXProductConfirmPageRemarkInformationModel() {
		super();
		super.realServiceCode = "13011301";
	}

	@Override
	public FlightXProductConfirmPageRemarkInformationModel clone() {
		FlightXProductConfirmPageRemarkInformationModel other = null;
		try {
			other = (FlightXProductConfirmPageRemarkInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return other;
	}

}
