/*
 * Describes one image by a small URL, a large URL, a title and a description. All four are strings
 * mapped to the index-based format at indices 0 to 3 and to protobuf at tags 1 to 4, with a fixed
 * realServiceCode and a shallow clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightBasicImageModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String smallUrl = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String largeUrl = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageTitle = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageDescription = "";
	/**
	 * Uses the fixed realServiceCode shared with FlightAirportInformationModel.
	 */
	public FlightBasicImageModel() {
		realServiceCode = "11000802";
	}
	/**
	 * Copies four String references, and since strings cannot change, the copy is independent. If
	 * super.clone fails, the trace is printed and null is returned, so a caller that uses the
	 * result without checking it will get a NullPointerException.
	 */
	@Override
	public FlightBasicImageModel clone() {
		FlightBasicImageModel out = null;
		try {
			out = (FlightBasicImageModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
