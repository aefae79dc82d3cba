/*
 * Records one user action as an integer type plus its text, under protobuf tags 1 and 2. Clone
 * yields a copy, or null when copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class UserActionInformationModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
操作类型
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int actionType = 0;
		
	/** <pre>
操作文案内容
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String actionContent = "";
	
	public UserActionInformationModel() {
		super();
		// Assigned after super() so this code wins over any value set by the parent constructor.
		realServiceCode = "13031502";
	}
	
	@Override
	public UserActionInformationModel clone() {
		UserActionInformationModel result = null;
		try {
			result = (UserActionInformationModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
