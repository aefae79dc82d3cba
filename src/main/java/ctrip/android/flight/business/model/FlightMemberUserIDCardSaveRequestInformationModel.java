/*
 * Carries the fields of a request to save one identity document, each annotated twice so that both
 * the positional SerializeField encoding and protobuf can read the same object. SerializeField
 * indexes run 0 to 5 and protobuf tags 1 to 6, each tag being its index plus one, so both
 * encodings list the fields in the same order. The constructor fixes the inherited
 * realServiceCode, and clone copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberUserIDCardSaveRequestInformationModel extends CtripBusinessBean implements
        Cloneable {


    /**
     * The format text pairs integer codes with document kinds, with 5 and 9 absent; the default 0
     * is listed as birth date rather than a document.
     */
    @SerializeField(format = "0=出生日期 1=身份证 2=护照 3=学生证 4=军人证 6=驾驶证 7=回乡证 8=台胞证 10=港澳通行证 " +
            "11=国际海员证 " +
            "20=外国人永久居留证 21=旅行证 22=台湾通行证 23=士兵证 24=临时身份证 25=户口簿 26=警官证 " +
            "27=出生证明 28=外国人永久居留身份证（7.05） 99=其它", index = 0, length = 0, require = true,
            serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int iDCardType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String iDCardNo = "";

    /**
     * Kept as a String but sent as a server DateTime in yyyyMMdd form, so a value looks like
     * 20301231; require is false, so it may stay empty.
     */
    @SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = false,
            serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String iDCardTimelimit = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String passportType = "";

    /**
     * The format text says several policy markers share this one string, joined by English commas.
     */
    @SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（6.21）", index = 4, length = 0, require =
            false, serverType = "String", type =
            SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String policySupportString = "";

    /**
     * The format text gives 1 for a document entered by scanning and 0, the default, for one that
     * was not.
     */
    @SerializeField(format = "0=非扫描 1=扫描", index = 5, length = 0, require = true,
            serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int sourceType = 0;


    public FlightMemberUserIDCardSaveRequestInformationModel() {
        // realServiceCode is inherited from CtripBusinessBean, and setting it here gives every new
        // instance this service code without the caller supplying it.
        this.realServiceCode = "13011001";
    }

    @Override
    public FlightMemberUserIDCardSaveRequestInformationModel clone() {
        FlightMemberUserIDCardSaveRequestInformationModel o = null;
        try {
            // super.clone copies field values into a new instance, so the String fields point at
            // the same objects; if it throws, the trace is printed and the method returns null.
            o = (FlightMemberUserIDCardSaveRequestInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
