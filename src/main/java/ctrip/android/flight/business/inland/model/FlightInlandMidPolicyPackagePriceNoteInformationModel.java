/*
 * Holds one note for a package price item: an integer note type and its text. The noteType format
 * text describes a type for an extra charge collected when the margin is too low, and ties that
 * type to ExtraPrice in the older contract.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMidPolicyPackagePriceNoteInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidPolicyPackagePriceNoteInformationModel() {
        super();
		// This is assigned after super(), so this value replaces anything the superclass
		// constructor put in realServiceCode.
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidPolicyPackagePriceNoteInformationModel clone() {
		FlightInlandMidPolicyPackagePriceNoteInformationModel baseInfo = null;
        try {
        		// A shallow copy is complete here, because noteType is a primitive and noteContent
        		// is an immutable String.
        		baseInfo = (FlightInlandMidPolicyPackagePriceNoteInformationModel) super.clone();
        } catch(Exception ex) {
            // Errors are printed and not rethrown, so the caller gets null when super.clone()
            // fails.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    //价格说明类型 PriceNoteType
    @SerializeField(index = 0, format = "1=当16时：补差价（机+卷利润不足需要补收的价格）对应老契约中的ExtraPrice", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    //价格说明内容
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";
}
