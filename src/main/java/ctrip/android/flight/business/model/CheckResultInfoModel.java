/*
 * Holds the outcome of a pinyin check: the pinYin string and an isPinYin flag that defaults to
 * false. Both fields are mapped by SerializeField indices 0 and 1 and by protobuf tags 1 and 2, so
 * reordering or renumbering them changes how the bean is read and written. clone() returns the
 * super.clone copy, or null if cloning throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.CheckPinYinInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 查询结果
 */
public class CheckResultInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 客人姓名
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String pinYin = "";

    /**
     * 是否为拼音
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean isPinYin = false;

    public CheckResultInfoModel() {
        super();
        // Uses the same service code as CheckPinYinInfoModel.
        super.realServiceCode = "13007801";
    }

    @Override
    public CheckResultInfoModel clone() {
        CheckResultInfoModel cloneModel = null;
        try {
            cloneModel = (CheckResultInfoModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
