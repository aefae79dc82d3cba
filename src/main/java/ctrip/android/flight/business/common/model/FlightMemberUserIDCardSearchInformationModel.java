/*
 * Describes one identity document for a member in a search. It mirrors the save model, but the
 * expiry date is optional and two verification status strings are added. Fields follow
 * serialization order, with indexes 0 to 6 matched by protobuf tags 1 to 7. The constructor sets
 * the service code, and clone makes a field-for-field copy whose fields are all ints or immutable
 * Strings.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberUserIDCardSearchInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "0=出生日期;1=身份证;2=护照;3=学生证;4=军人证;6=驾驶证;7=回乡证;8=台胞证;10=港澳通行证;11=国际海员证;20=外国人永久居留证;21=旅行证;22=台湾通行证;23=士兵证;24=临时身份证;25=户口簿;" +
            "26=警官证;27=出生证明;28=外国人永久居留身份证（7.05）;99=其它", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int iDCardType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String iDCardNo = "";
    @SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String iDCardTimelimit = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String passportType = "";
    @SerializeField(format = "A:机票公安数据已验证；;B:机票历史订单已验证；;C:机票投诉数据已验证；;D:其他BU公安数据已验证；;0:未验证;X:公安验证未通过;Y:投诉验证未通过;Z:历史订单验证未通过", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String certifiedCN = "";
    @SerializeField(format = "A:机票公安数据已验证；;B:机票历史订单已验证；;C:机票投诉数据已验证；;D:其他BU公安数据已验证；;0:未验证;X:公安验证未通过;Y:投诉验证未通过;Z:历史订单验证未通过", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String certifiedEN = "";
    /// <summary>
    /// 限制类的政策标识串，多个用英文逗号分隔（6.21）
    /// </summary>
    @SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（6.21）", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String policySupportString = "";

    public FlightMemberUserIDCardSearchInformationModel() {
        super();
        // Set after super() so that it overrides the value the base constructor leaves in the
        // inherited field.
        super.realServiceCode = "13010901";
    }

    @Override
    public FlightMemberUserIDCardSearchInformationModel clone() {
        FlightMemberUserIDCardSearchInformationModel cloneOptions = null;
        try {
            // If cloning throws, the trace is printed and null is returned instead of a copy.
            cloneOptions = (FlightMemberUserIDCardSearchInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneOptions;
    }
}
