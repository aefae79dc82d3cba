/*
 * Names a field that must be checked and the card type it applies to. Both are optional strings
 * carrying SerializeField indexes 0 and 1 and protobuf tags 1 and 2, defaulting to "". The
 * constructor sets the service code, and clone returns a typed copy or null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.PackageSettingInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class VieifyFieldInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * *      需校验的字段名称
     */
    @SerializeField(serverType = "String", require = false, index = 0, type = SerializeType.Dynamic)
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.STRING)
    public String fieldName = "";

    /**
     * *      证件类型
     */
    @SerializeField(serverType = "String", require = false, index = 1, type = SerializeType.Dynamic)
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.STRING)
    public String cardType = "";

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public VieifyFieldInfoModel() {
        super();
        // Shares its service code with PackageSettingInformationModel.
        this.realServiceCode = "11000502";
    }

    @Override
    public VieifyFieldInfoModel clone() {
        // Null is returned when super.clone() throws. The trace is printed and the error is
        // swallowed.
        VieifyFieldInfoModel tmp = null;
        try {
            tmp = (VieifyFieldInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}
