/*
 * Carries the single pinYin string for a pinyin check. The string is mapped twice: by the
 * SerializeField scheme at index 0, marked required, and by protobuf tag 1. CheckResultInfoModel,
 * which sets the same service code, holds the matching result fields. clone() copies the bean
 * through super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.CheckResultInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 查询是否拼音
 */
public class CheckPinYinInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 客人姓名
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String pinYin = "";

    public CheckPinYinInfoModel() {
        super();
        super.realServiceCode = "13007801";
    }

    @Override
    public CheckPinYinInfoModel clone() {
        CheckPinYinInfoModel cloneModel = null;
        try {
            cloneModel = (CheckPinYinInfoModel) super.clone();
        } catch (Exception ex) {
            // A failed clone prints the exception and yields null.
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
