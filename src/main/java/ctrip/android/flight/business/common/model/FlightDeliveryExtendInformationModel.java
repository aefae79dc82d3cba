/*
 * One extra delivery detail: a numeric type that says what the content string holds, plus that
 * string. Both fields are optional on the wire and default to 0 and the empty string.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightDeliveryExtendInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**物流扩展类型 1=航班号（最后一程最后一段的航班号） 2=舱等（最后一程最后一段的舱等） */
	@SerializeField(format = "1=航班号（最后一程最后一段的航班号）;2=舱等（最后一程最后一段的舱等）", length = 0, require = false, serverType = "", index = 0, type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	/**
	 * Holds the flight number when type is 1 and the cabin class when type is 2, each taken from
	 * the last segment of the last trip.
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 1, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";

	public FlightDeliveryExtendInformationModel() {
		super.realServiceCode = "13008601";
	}

	/**
	 * super.clone() supplies the copy; any failure prints the stack trace and yields null.
	 */
	@Override
	public FlightDeliveryExtendInformationModel clone() {
		FlightDeliveryExtendInformationModel model = null;
		try {
			model = (FlightDeliveryExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
