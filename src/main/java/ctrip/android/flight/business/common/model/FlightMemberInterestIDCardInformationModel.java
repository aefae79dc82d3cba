/*
 * Pairs one identity-document type code with its document number, annotated for positional and
 * protobuf serialization. clone returns a copy from the base clone, or null if that call throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberInterestIDCardInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both fields are required. The codes in the format are not contiguous, with gaps such as 5, 9
     * and 12 to 19, and 99 means other. The constructor's 0 is the code listed for birth date.
     */
    @SerializeField(format = "0=出生日期 1=身份证 2=护照 3=学生证 4=军人证 6=驾驶证 7=回乡证 8=台胞证 10=港澳通行证 11=国际海员证 20=外国人永久居留证 21=旅行证 22=台湾通行证 23=士兵证 24=临时身份证 25=户口簿 26=警官证 27=出生证明 99=其它", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int iDCardType;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String iDCardNo = "";

    public FlightMemberInterestIDCardInformationModel() {
        this.iDCardType = 0;
        this.realServiceCode = "13016801";
    }

    public FlightMemberInterestIDCardInformationModel clone() {
        FlightMemberInterestIDCardInformationModel o = null;
        try {
            o = (FlightMemberInterestIDCardInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }
}
