/*
 * Holds the reply to an order modification call: an integer result code and a text message. Each
 * field is annotated for both the field-index serializer and protobuf, with the protobuf tag one
 * above the serializer index. The constructor tags the bean with its service code, and clone
 * returns a copy or null. The result default of 0 is none of the three listed codes.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightOrderModifyV2Response extends CtripBusinessBean implements Cloneable {


    /*   1：保存发票信息成功;2：保存配送方式信息成功;4：失败;    */
    @SerializeField(
            format="1：保存发票信息成功;2：保存配送方式信息成功;4：失败;",
            index=0,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;



    /*   最终显示的文本信息.    */
    @SerializeField(
            format="",
            index=1,length=0,require=true,serverType="",type=SerializeType.Dynamic
    )
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    public FlightOrderModifyV2Response() {

        super.realServiceCode = "13001502";
        
    }

    @Override
    public FlightOrderModifyV2Response clone() {
        // Stays null if super.clone throws, so the caller gets null instead of an exception.
        FlightOrderModifyV2Response o = null;
        try {
            o = (FlightOrderModifyV2Response) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }


}
