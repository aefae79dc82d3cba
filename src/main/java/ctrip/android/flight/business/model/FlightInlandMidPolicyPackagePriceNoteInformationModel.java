/*
 * Carries one note attached to a package price item: an integer noteType and its text noteContent.
 * Both serializers can read it through paired index and tag annotations. clone copies it with
 * super.clone and returns null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMidPolicyPackagePriceNoteInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightInlandMidPolicyPackagePriceNoteInformationModel () {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * The format text lists only code 1, a price-difference (extra price) note. Any other code,
	 * including the default 0 used when the field is absent, has no meaning given here.
	 */
	@SerializeField(format = "1=当16时：补差价（机+卷利润不足需要补收的价格）对应老契约中的ExtraPrice", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int noteType = 0;
	
		@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteContent = "";
	
		public FlightInlandMidPolicyPackagePriceNoteInformationModel clone() {
		FlightInlandMidPolicyPackagePriceNoteInformationModel mFightInlandMidPolicyPackagePriceNoteInformationModel = null;
		try {
			mFightInlandMidPolicyPackagePriceNoteInformationModel = (FlightInlandMidPolicyPackagePriceNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFightInlandMidPolicyPackagePriceNoteInformationModel;
	}
}
