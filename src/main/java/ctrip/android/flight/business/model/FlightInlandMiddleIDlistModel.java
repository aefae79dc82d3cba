/*
 * Pairs an ID kind code with its string value for a service payload. It uses the same serializer
 * and protobuf binding, service code and clone pattern as the neighbouring models.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleIDlistModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "1=ProductID（产品ID） 2=TransactionNo（服务跟踪号（服务端生成））", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int iDType = 0;

	/**
	 * The ID is kept as a String whatever iDType says, so no numeric parsing or range check
	 * happens here. It starts empty, not null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String iD = "";


	public FlightInlandMiddleIDlistModel(){
        super.realServiceCode = "10003202";
    }

	@Override
	public FlightInlandMiddleIDlistModel clone(){
		FlightInlandMiddleIDlistModel model = null;
		try {
			model = (FlightInlandMiddleIDlistModel) super.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
