/*
 * A bean with two ints, payType and payAmount, each annotated for the Ctrip serializer by index
 * and for protobuf by tag, where the tag is the index plus one. clone returns a copy, or null on
 * failure.
 */
package ctrip.android.flight.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/** 配送服务设置扩展信息
 * 
 */
public class BasicDeliverySettingExtendModel extends CtripBusinessBean implements Cloneable {

    // 0=不抵扣;1=积分兑换;2=送礼品卡
    @SerializeField(format = "0=不抵扣;1=积分兑换;2=送礼品卡", type = SerializeType.Int4, require = true, index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int payType = 0;

    @SerializeField(format = "", type = SerializeType.Int10, require = true, index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int payAmount = 0;

    /**
     * The service code "10401002" starts with 10, so BusinessRoute would hand this bean to
     * BusinessFlight.
     */
    public BasicDeliverySettingExtendModel() {
        super();
        this.realServiceCode = "10401002";
    }

    /**
     * super.clone() copies both int fields. Any exception is printed and null is returned, so
     * callers get null on failure.
     */
    @Override
    public BasicDeliverySettingExtendModel clone() {
        BasicDeliverySettingExtendModel cloneModel = null;
        try {
            cloneModel = (BasicDeliverySettingExtendModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
