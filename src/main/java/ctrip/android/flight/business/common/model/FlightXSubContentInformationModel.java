/*
 * Holds one sub-part of a product description: an integer kind code and its content string, mapped
 * for both the positional and the protobuf serializer with indexes 0-1 and tags 1-2. clone needs
 * nothing beyond the superclass copy, since the fields are a primitive and an immutable String.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 产品说明的子信息部分
 */
public class FlightXSubContentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 子信息的类型
     * 1=图片内容 2=文案内容
     */
    @SerializeField(format = "1=\u56fe\u7247\u5185\u5bb9;2=\u6587\u6848\u5185\u5bb9", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;
    /**
     * 子信息的内容
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content;

    public FlightXSubContentInformationModel() {
        super();
        // This service code differs from the one used by the product item and switch models.
        super.realServiceCode = "13009301";

        // 0 is neither of the documented kinds 1 and 2, so a fresh instance describes neither
        // picture nor text content.
        type = 0;
        content = "";
    }

    @Override
    public FlightXSubContentInformationModel clone()
    {
        // Stays null and is returned as null if the superclass copy throws.
        FlightXSubContentInformationModel cloneObj = null;
        try {
            cloneObj = (FlightXSubContentInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
