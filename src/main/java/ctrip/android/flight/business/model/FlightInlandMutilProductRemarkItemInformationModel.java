/*
 * Pairs a title with its content text as one remark entry, using the same service code as the
 * other Mutil models. Both fields are protobuf-only, tags 1 and 2, and default to empty strings.
 * clone returns a super.clone copy, or null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMutilProductRemarkItemInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightInlandMutilProductRemarkItemInformationModel () {
		super.realServiceCode = "10400202";
	}
	
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";
	
		public FlightInlandMutilProductRemarkItemInformationModel clone() {
		FlightInlandMutilProductRemarkItemInformationModel mFightInlandMutilProductRemarkItemInformationModel = null;
		try {
			mFightInlandMutilProductRemarkItemInformationModel = (FlightInlandMutilProductRemarkItemInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFightInlandMutilProductRemarkItemInformationModel;
	}
}
