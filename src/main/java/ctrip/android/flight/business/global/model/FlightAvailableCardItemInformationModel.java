/*
 * Describes one identity-document option for a passenger: a numeric document type, a flag marking
 * it as the preferred document, and an explanatory message. Each public field carries both a
 * SerializeField index and a ProtoBufferField tag, and every tag is one above its index, so the
 * same object can travel through either encoding.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightAvailableCardItemInformationModel extends CtripBusinessBean implements Cloneable{
    /**证件类型*/
    @SerializeField(format = "0=出生日期 1=身份证 2=护照 3=学生证 4=军人证 6=驾驶证 7=回乡证 8=台胞证 10=港澳通行证 11=国际海员证 20=外国人永久居留证 21=旅行证 22=台湾通行证 23=士兵证 24=临时身份证 25=户口簿 26=警官证 27=出生证明 28=外国人永久居留身份证（7.05） 99=其它", type = SerializeType.Int4, index = 0, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cardType = 0;
    /**是否最优证件*/
    @SerializeField(format = "0:不是最优证件 1:最优证件", type = SerializeType.Boolean, index = 1, serverType = "Boolean")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isDefault = false;
    /** 说明文字*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 2, serverType = "String")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String message = "";

    public FlightAvailableCardItemInformationModel() {
        // Sets the inherited realServiceCode to the same value used by the flight-detail and
        // car-ship models in this package.
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightAvailableCardItemInformationModel clone() {
        // If super.clone() throws anything, the trace is printed and null is returned, so callers
        // must check the result.
        try {
            return (FlightAvailableCardItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
