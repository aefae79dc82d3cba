/*
 * Response bean for the comment save call. It holds a single int result, which the annotations map
 * to index 0 and protobuf tag 1, and a clone that copies it.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCommentsSaveResponse extends CtripBusinessBean implements Cloneable{
	/**0=成功;30001=失败*/
	@SerializeField(type=SerializeType.Int4, index=0, length=0, require=true, format="0=成功;30001=失败", serverType="")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result = 0;
	public FlightCommentsSaveResponse() {
		super();
		this.realServiceCode = "13018101";
	}
	@Override
	public FlightCommentsSaveResponse clone(){
		FlightCommentsSaveResponse cloneobj = null;
		try {
			// A shallow copy is enough because the one field is a primitive. If cloning throws,
			// the trace is printed and null is returned.
			cloneobj = (FlightCommentsSaveResponse)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneobj;
	}
}
