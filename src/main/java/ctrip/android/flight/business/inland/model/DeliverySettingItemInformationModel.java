/*
 * Holds one delivery method entry inside a delivery package: an integer method code and an integer
 * setting. Both are plain ints carried under protobuf tags 1 and 2 and serializer indexes 0 and 1.
 * The class has no reference-typed fields, so clone relies on the base class copy alone, and both
 * fields default to 0.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 送票配送方式配置
 * 服务号：10400202
 */
public class DeliverySettingItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Uses the same service code as the package model that lists these items.
     */
    public DeliverySettingItemInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * @field deliveryType
     * @title 1=PJN=不需要配送(不需要报销凭证) 2=PJS=邮寄配送(平邮，邮寄报销凭证) 3=SND=市内配送 4=GET=市内自取 5=AIR=机场自取 6=EMS=EMS邮递 7=CND=商旅送货信息 8=MRG=合并邮寄(PJS) 9
     *        =SF=顺丰快递
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1=PJN=\u4e0d\u9700\u8981\u914d\u9001(\u4e0d\u9700\u8981\u62a5\u9500\u51ed\u8bc1) 2=PJS=\u90ae\u5bc4\u914d\u9001(\u5e73\u90ae\uff0c\u90ae\u5bc4\u62a5\u9500\u51ed\u8bc1) 3=SND=\u5e02\u5185\u914d\u9001 4=GET=\u5e02\u5185\u81ea\u53d6 5=AIR=\u673a\u573a\u81ea\u53d6 6=EMS=EMS\u90ae\u9012 7=CND=\u5546\u65c5\u9001\u8d27\u4fe1\u606f 8=MRG=\u5408\u5e76\u90ae\u5bc4(PJS) 9=SF=\u987a\u4e30\u5feb\u9012", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int deliveryType = 0;

    /**
     * @field setting
     * @title 0=默认值（无影响配送方式） 1=关闭该配送方式
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "0=\u9ed8\u8ba4\u503c\uff08\u65e0\u5f71\u54cd\u914d\u9001\u65b9\u5f0f\uff09 1=\u5173\u95ed\u8be5\u914d\u9001\u65b9\u5f0f", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int setting = 0;

    /**
     * Only int fields exist, so nothing needs reassigning after the base clone. An exception from
     * super.clone is printed and null is returned, so callers must handle null.
     */
    @Override
    public DeliverySettingItemInformationModel clone() {
        DeliverySettingItemInformationModel object = null;
        try {
            object = (DeliverySettingItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
