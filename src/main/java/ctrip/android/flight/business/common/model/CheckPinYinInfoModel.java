/*
 * Carries one pinyin string to be checked, sent as a required dynamic-length string at serialized
 * index 0 and protobuf tag 1. It defaults to an empty string rather than null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 校验拼音信息
 */
public class CheckPinYinInfoModel extends CtripBusinessBean implements Cloneable{
	/**待校验的拼音 */
    @SerializeField(format = "",type = SerializeType.Dynamic,index = 0, length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
    public String pinYin = "";

    /**
     * The code string is the same one that CheckResultInfoModel sets.
     */
    public CheckPinYinInfoModel(){
        super.realServiceCode = "13007801";
    }


    @Override
    public CheckPinYinInfoModel clone() {
        CheckPinYinInfoModel newClass = null;
        try {
             // super.clone() copies the String reference, which is enough because Java strings are
             // immutable.
             newClass = (CheckPinYinInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newClass;
    }

}
