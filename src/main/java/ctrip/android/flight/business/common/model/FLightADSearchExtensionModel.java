/*
 * Carries the search context for an ad query. It holds a trip-leg number, departure and arrival
 * city codes serialized as Code3, and departure and arrival times kept as Java strings but
 * serialized with the DateTime type. segmentID is the only field marked required. Serialized
 * indexes 0 to 4 map in order to protobuf tags 1 to 5, so each tag is its index plus one. All
 * fields start as 0 or an empty string, never null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * AD搜索扩展信息
 */
public class FLightADSearchExtensionModel extends CtripBusinessBean implements Cloneable{
	/**0=不分航程;1=第一程（去程）;2=第二程（返程） */
	@SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）",type = SerializeType.Int4,index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32)
	public int segmentID = 0;

	/**出发城市代码 */
	@SerializeField(format = "",type = SerializeType.Code3,index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String dCityCode = "";

	/**到达城市代码 */
	@SerializeField(format = "",type = SerializeType.Code3,index = 2, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String aCityCode = "";

	/**出发时间 */
	@SerializeField(format = "",type = SerializeType.DateTime,index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String departTime = "";

	/**到达时间 */
	@SerializeField(format = "",type = SerializeType.DateTime,index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String arriveTime = "";

	/**
	 * The service code string is the same one FioContentInformationModel and FlightADContextsModel
	 * set.
	 */
	public FLightADSearchExtensionModel(){
		super.realServiceCode = "13003001";
	}


	@Override  
	public FLightADSearchExtensionModel clone() {
		// newClass is returned as null only when super.clone() throws.
		FLightADSearchExtensionModel newClass = null;
		try {
			// All five fields are ints or strings, so this shallow copy needs no further per-field
			// cloning.
			newClass = (FLightADSearchExtensionModel) super.clone();
		} catch (Exception e) {
			// printStackTrace writes to standard error and the exception is swallowed.
			e.printStackTrace();
		}
		return newClass;
	}

}
