/*
 * Describes one tag in a tag area: an int index plus four strings for text, description, logo
 * address and code. Each field's serializer index runs 0 to 4, and its protobuf tag is always one
 * higher, running 1 to 5. Keeping that pairing when adding a field keeps both encodings aligned.
 * Construction sets the shared service code, and clone copies the record.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleTagAreaDetailInformationModel extends CtripBusinessBean implements Cloneable {


	/**
	 * tagIndex is a plain int with default 0, so an unset value cannot be told apart from an
	 * explicit 0.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int tagIndex = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagContent = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagDesc = "";

	/**
	 * The logo URL is stored as text and is never validated or fetched by this class.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagLogoUrl = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagCode = "";

	public FlightInlandMiddleTagAreaDetailInformationModel(){
        super.realServiceCode = "10003202";
    }

	@Override
	public FlightInlandMiddleTagAreaDetailInformationModel clone(){
		FlightInlandMiddleTagAreaDetailInformationModel model = null;
		try {
			model = (FlightInlandMiddleTagAreaDetailInformationModel) super.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
