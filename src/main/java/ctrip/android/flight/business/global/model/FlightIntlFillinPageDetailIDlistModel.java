/*
 * Holds one typed identifier for the fill-in page. iDType selects the kind of id (codes 1 to 5 in
 * its format: product, transaction number, GUID, policy, message token), and iD holds the value as
 * a string. Both fields are marked require=true for SerializeField but OPTIONAL for protobuf.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlFillinPageDetailIDlistModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "1=ProductID（产品ID）;"+
							  "2=TransactionNo（服务跟踪号）;"+
							  "3=GUID（串联埋点数据的GUID）;"+
							  "4=PolicyID;"+
							  "5=MessageToken(数据埋点信息（列表服务返回的MessageToken）)", 
			        index = 0, 
			        length = 0, 
			        require = true, 
			        serverType = "", 
			        type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int iDType = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String iD = "";

	public FlightIntlFillinPageDetailIDlistModel() {
		// Uses the same service code as the note model.
		super.realServiceCode = "11001701";
	}

	@Override
	public FlightIntlFillinPageDetailIDlistModel clone() {
		FlightIntlFillinPageDetailIDlistModel object = null;
		try {
			// A shallow copy is enough here, because the only fields are an int and an immutable
			// String.
			object = (FlightIntlFillinPageDetailIDlistModel) super.clone();
		} catch (Exception exception) {
			// On failure the stack trace is printed and null is returned.
			exception.printStackTrace();
		}
		return object;
	}

}
