/*
 * Holds one note, a numeric noteType with text noteContent, and sets a different realServiceCode
 * from the Mid models. Unlike the Mid note model it carries only ProtoBufferField annotations, so
 * only the protobuf path fills it. clone returns a super.clone copy, or null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMutilPackagePriceNoteInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightInlandMutilPackagePriceNoteInformationModel () {
		super.realServiceCode = "10400202";
	}
	
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int noteType = 0;
	
		@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteContent = "";
	
		public FlightInlandMutilPackagePriceNoteInformationModel clone() {
		FlightInlandMutilPackagePriceNoteInformationModel mFightInlandMutilPackagePriceNoteInformationModel = null;
		try {
			mFightInlandMutilPackagePriceNoteInformationModel = (FlightInlandMutilPackagePriceNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFightInlandMutilPackagePriceNoteInformationModel;
	}
}
