/*
 * Carries one extension entry for a service payload: an int type code and a string of parameters.
 * It uses the same index and tag binding, service code and clone pattern as its sibling models.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleExtendInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The codes listed in format are the only description of extendType values. The field itself
	 * accepts any int and defaults to 0, which that list does not define.
	 */
	@SerializeField(format = "8=装外部跳转的json字符串参数（7.03） 9=低价订阅跳转到中间也的Json字符串（7.10）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int extendType = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extendParams = "";


	public FlightInlandMiddleExtendInformationModel(){
        super.realServiceCode = "10003202";
    }

	@Override
	public FlightInlandMiddleExtendInformationModel clone(){
		FlightInlandMiddleExtendInformationModel model = null;
		try {
			model = (FlightInlandMiddleExtendInformationModel) super.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
