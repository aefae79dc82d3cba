/*
 * Holds an image as small and large URLs plus a title and description. These map to protobuf tags
 * 1 to 4.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Only protobuf annotations are present, so this model has no SerializeField index mapping.
 */
@SuppressWarnings("serial")
public class FlightBasicImageModel extends CtripBusinessBean implements Cloneable {
	//图片地址：小
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String smallUrl = "";
	//图片地址：大
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String largeUrl = "";
	//图片标题
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String imageTitle = "";
	//图片描述
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String imageDescription = "";

	public FlightBasicImageModel() {
		// Sets a constant realServiceCode; the four strings start empty.
		super.realServiceCode = "10400202";

	}

	/**
	 * 克隆
	 */
	public FlightBasicImageModel clone() {
		FlightBasicImageModel model = null;
		try {
			// Returns the super.clone() copy, or null after printing the trace if it throws.
			model = (FlightBasicImageModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
