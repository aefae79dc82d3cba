/*
 * Models one identity document record for the member document search service. It has the same
 * type, number, expiry and passport type fields as the save request, plus two verification result
 * codes and a policy string. SerializeField indexes run 0 to 6 and protobuf tags 1 to 7, so both
 * encodings keep the same field order. The constructor sets the inherited realServiceCode, and
 * clone copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberUserIDCardSearchInformationModel extends CtripBusinessBean implements
        Cloneable {


    /**
     * The code list is the same as in the save request model, so this integer can be copied
     * between the two models unchanged.
     */
    @SerializeField(format = "0=出生日期 1=身份证 2=护照 3=学生证 4=军人证 6=驾驶证 7=回乡证 8=台胞证 10=港澳通行证 " +
            "11=国际海员证 " +
            "20=外国人永久居留证 21=旅行证 22=台湾通行证 23=士兵证 24=临时身份证 25=户口簿 26=警官证 " +
            "27=出生证明 28=外国人永久居留身份证（7.05） 99=其它", index = 0, length = 0, require = true
            , serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int iDCardType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String iDCardNo = "";

    /**
     * Sent as a server DateTime in yyyyMMdd form while held as a String; it may be empty because
     * require is false.
     */
    @SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = false, serverType =
            "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String iDCardTimelimit = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String passportType = "";

    /**
     * The format text defines one-character results: A to D for checks that passed, 0 for not
     * checked, and X, Y or Z for checks that failed.
     */
    @SerializeField(format = "A:机票公安数据已验证； B:机票历史订单已验证； C:机票投诉数据已验证； D:其他BU公安数据已验证； "
            + "0:未验证 X:公安验证未通过 Y:投诉验证未通过 Z:历史订单验证未通过", index = 4, length = 0,
            require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String certifiedCN = "";

    /**
     * Uses the same code set as certifiedCN but is stored separately, and nothing here keeps the
     * two fields in step.
     */
    @SerializeField(format = "A:机票公安数据已验证； B:机票历史订单已验证； C:机票投诉数据已验证； D:其他BU公安数据已验证； "
            + "0:未验证 X:公安验证未通过 Y:投诉验证未通过 Z:历史订单验证未通过", index = 5, length = 0,
            require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String certifiedEN = "";

    /**
     * Besides comma-separated policy markers, the format text describes a pipe-separated challenge
     * string of activity code, G or S card level, used count, total count and discount; for
     * example, CATZ|G|2|6|0.5 means 2 of 6 used at a 0.5 discount.
     */
    @SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（6.21） " +
            "国航金银卡挑战项目的字符串（7.06）：字符串含义如下 " +
            "CATZ（活动标识码）|G/S（金卡/银卡）|2（已累计次数）|6（总次数）|0.5（折扣）", index = 6,
            length = 0,
            require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String policySupportString = "";


    public FlightMemberUserIDCardSearchInformationModel() {
        // This code differs from the one in the save request model, and each instance carries it
        // from construction on.
        this.realServiceCode = "13010901";
    }

    @Override
    public FlightMemberUserIDCardSearchInformationModel clone() {
        FlightMemberUserIDCardSearchInformationModel o = null;
        try {
            // The copy is shallow, with String fields shared; if super.clone throws, the trace is
            // printed and null is returned.
            o = (FlightMemberUserIDCardSearchInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
