package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Each field carries a serialize index and a protobuf tag equal to the index plus one. Renumbering
 * a tag breaks decoding of messages already encoded with the old one.
 */
public class FlightInlandBasicListInformationModel extends CtripBusinessBean implements Cloneable{
 	/**
 	 * The Code8 serialize type is carried as a protobuf string.
 	 */
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.Code8, format = "" , serverType = "")
 	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String flightNo = "";
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.Code2, format = "" , serverType = "")
 	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String airlineCode = "";
 	@SerializeField(index = 2, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String airlineLogoUrl = "";
 	@SerializeField(index = 3, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String airlineShortName = "";
 	/**
 	 * Maps to protobuf BOOL. The field default is false.
 	 */
 	@SerializeField(index = 4, require = false, length = 0, type = SerializeType.Boolean, format = "" , serverType = "")
 	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.BOOL)
 	public boolean isShared = false;
	public FlightInlandBasicListInformationModel() {
		super.realServiceCode = "10400102";
	}
	@Override
	public FlightInlandBasicListInformationModel clone() {
		FlightInlandBasicListInformationModel clone = null;
		try {
			// A shallow copy is enough because the fields are only strings and a boolean.
			clone = (FlightInlandBasicListInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
