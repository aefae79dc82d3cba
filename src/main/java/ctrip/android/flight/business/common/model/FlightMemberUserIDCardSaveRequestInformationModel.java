/*
 * Holds one identity document for a member to save: its type code, number, expiry date, passport
 * kind, policy flags and whether it was scanned. Each field carries two parallel mappings: a
 * positional index for the field-based serializer, and a protobuf tag that is always the index
 * plus one, so both encodings see the same field order. The constructor stamps the bean with its
 * service code, and clone returns a field-for-field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberUserIDCardSaveRequestInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "0=出生日期;1=身份证;2=护照;3=学生证;4=军人证;6=驾驶证;7=回乡证;8=台胞证;10=港澳通行证;11=国际海员证;20=外国人永久居留证;21=旅行证;22=台湾通行证;23=士兵证;24=临时身份证;25=户口簿;" +
            "26=警官证;27=出生证明;28=外国人永久居留身份证（7.05）;99=其它", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int iDCardType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String iDCardNo = "";
    @SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String iDCardTimelimit = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String passportType = "";
    @SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（6.21）", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String policySupportString = "";
    /// 枚举：0 非扫描 1 扫描
    @SerializeField(format = "0=非扫描;1=扫描", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int sourceType = 0;


    public FlightMemberUserIDCardSaveRequestInformationModel() {
        super();
        // Set after super() so that it replaces whatever value the base constructor leaves in the
        // inherited field.
        super.realServiceCode = "13011001";
    }

    @Override
    public FlightMemberUserIDCardSaveRequestInformationModel clone() {
        FlightMemberUserIDCardSaveRequestInformationModel cloneOptions = null;
        try {
            // A shallow copy is enough because every field is an int or an immutable String. If
            // any exception is thrown, the stack trace is printed and null is returned, so callers
            // must check the result.
            cloneOptions = (FlightMemberUserIDCardSaveRequestInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneOptions;
    }
}
