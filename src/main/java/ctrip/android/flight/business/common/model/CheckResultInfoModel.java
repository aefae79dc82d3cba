/*
 * Holds the outcome of a pinyin check. The pinyin string is at index 0 and tag 1, and the boolean
 * verdict is at index 1 and tag 2. Both are marked required for serialization and default to ""
 * and false.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 结果
 */
public class CheckResultInfoModel extends CtripBusinessBean implements Cloneable{
	/**合格拼音 */
	@SerializeField(format = "",type = SerializeType.Dynamic,index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String pinYin = "";
	
	/**True=是合格拼音，False=不合格 */
    @SerializeField(format = "",type = SerializeType.Boolean,index = 1, length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.BOOL)
    public boolean isPinYin = false;

    /**
     * The service code string is the same as in CheckPinYinInfoModel.
     */
    public CheckResultInfoModel(){
        super.realServiceCode = "13007801";
    }


    @Override
    public CheckResultInfoModel clone() {
        // Null comes back only when super.clone() throws. The trace is printed, and no exception
        // reaches the caller.
        CheckResultInfoModel newClass = null;
        try {
             // Both fields are an immutable String or a primitive, so the shallow copy shares
             // nothing mutable.
             newClass = (CheckResultInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newClass;
    }

}
