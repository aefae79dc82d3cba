/*
 * Holds one ticket delivery-type code as a single optional int, mapped to serialized index 0 and
 * protobuf tag 1. Each listed code is a single power of two (2, 4, 32, 64, 128, 256), and the
 * default 0 matches none of them.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 判断票品享有的投递方式
 */
public class CheckEligibleDeliveryTypeInfoModel extends CtripBusinessBean implements Cloneable{
	/**2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS);256=SF=顺丰快递 */
    @SerializeField(format = "2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS);256=SF=顺丰快递",type = SerializeType.Int10,index = 0, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32)
    public int deliveryType = 0;

    /**
     * Every new instance sets the inherited realServiceCode to this model's fixed code string.
     */
    public CheckEligibleDeliveryTypeInfoModel(){
        super.realServiceCode = "13008601";
    }


    @Override
    public CheckEligibleDeliveryTypeInfoModel clone() {
        // newClass stays null only if super.clone() throws. In that case the trace is printed and
        // null is returned instead of an exception.
        CheckEligibleDeliveryTypeInfoModel newClass = null;
        try {
             // A shallow copy is already a full copy here, since the one field is a primitive int.
             newClass = (CheckEligibleDeliveryTypeInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newClass;
    }

}
