/*
 * Describes one delivery option for an address: an int delivery type, a DateTime string for the
 * delivery time and a remark string. The format string lists only 0 for ordinary express and 256
 * for a named courier, so deliveryType is matched against those exact values, not a running
 * sequence. It is typed Int10 for the serializer and INT32 for protobuf. clone() copies a bean of
 * just an int and Strings.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 查询地址快递信息实体
 *
 */
public class CheckEligibleDeliveryEDTypeInfoModel extends CtripBusinessBean implements Cloneable {
    public CheckEligibleDeliveryEDTypeInfoModel() {
        // Sets the inherited service code on each new instance.
        super.realServiceCode = "13008601";
    }

    /**
     * 配送方式：
     */
    @SerializeField(format = "0=普通快递;256=顺丰快递", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deliveryType = 0;

    /**
     * 快递时效
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String expressTime = "";

    /**
     * 快递说明文案
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String expressRemark = "";

    @Override
    public CheckEligibleDeliveryEDTypeInfoModel clone() {
        // Remains null when super.clone() throws, so clone() returns null.
        CheckEligibleDeliveryEDTypeInfoModel ret = null;
        try {
            ret = (CheckEligibleDeliveryEDTypeInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
