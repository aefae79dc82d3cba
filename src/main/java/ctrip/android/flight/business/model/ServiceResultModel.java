/*
 * Holds the outcome of a service call as an integer result plus an error code and an error
 * message, mapped to protobuf tags 1 to 3, and can copy itself through clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ServiceResultModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
- 结果
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;
		
	/** <pre>
- 错误代码
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String errorCode = "";
		
	/** <pre>
- 错误信息
	 * </pre> */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String errorMessage = "";
	
	public ServiceResultModel() {
		super();
		// Assigned after super() returns, so this code replaces any value the parent constructor
		// set.
		realServiceCode = "13031201";
	}
	
	@Override
	public ServiceResultModel clone() {
		// Stays null if super.clone throws, because the exception is only printed, so callers must
		// handle a null copy.
		ServiceResultModel result = null;
		try {
			result = (ServiceResultModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
