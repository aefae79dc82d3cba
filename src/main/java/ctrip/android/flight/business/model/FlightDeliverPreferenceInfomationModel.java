/*
 * Carries a user's saved delivery preferences for flight booking: contact mobile, whether an
 * itinerary receipt is wanted, and the recipient's name and phone. It also holds a postal address
 * (province, city, district, district ID and street), a country code and a flag that its format
 * text says is 0 for a domestic and 1 for an international contact number. Every field has a
 * SerializeField index one below its ProtoBufferField tag (indexes 0 to 11, tags 1 to 12), and
 * both numbers must move together when fields change. preferenceTimeStamp is held as a String even
 * though its serialize type is DateTime, and flag is a long that the server reads as Int64. Every
 * String field starts as an empty string rather than null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 《用户资料返回实体类》
 */
public class FlightDeliverPreferenceInfomationModel extends CtripBusinessBean implements Cloneable {

    public FlightDeliverPreferenceInfomationModel() {
        super();
        // Sets the inherited service code. FlightDetailAirportInformationModel uses the same
        // value.
        this.realServiceCode = "11001701";
    }

    //用户联系人偏好设置时间戳
    @SerializeField(index = 0, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "DateTime")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String preferenceTimeStamp = "";
    //联系人手机号
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactMobile = "";
    //是否需要索取行程单
    @SerializeField(index = 2, type = SerializeType.Boolean, format = "", length = 0, require = false, serverType = "Boolean")
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isNeedReceipt = false;
    //索取行程单人的姓名
    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recipient = "";
    //索取行程单人的电话
    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recipientMobile = "";
    //邮寄地址省份
    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String province = "";
    //邮寄地址城市
    @SerializeField(index = 6, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String city = "";
    //邮寄地址区域
    @SerializeField(index = 7, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String district = "";
    //邮寄地址区域ID
    @SerializeField(index = 8, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String districtID = "";
    //邮寄地址详细地址
    @SerializeField(index = 9, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String address = "";
    //countryCode
    @SerializeField(index = 10, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCode = "";
    //标识国际国内
    @SerializeField(format = "1=联系手机号国家编码类别（0：国内，1：国际）", index = 11, type = SerializeType.Int20, length = 0, require = false, serverType = "Int64")
    @ProtoBufferField(tag = 12, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;


    @Override
    public FlightDeliverPreferenceInfomationModel clone() {
        FlightDeliverPreferenceInfomationModel infomationModel = null;
        try {
            // Every field is a String, boolean or long, so the copy holds no mutable nested object
            // that it could share with the original.
            infomationModel = (FlightDeliverPreferenceInfomationModel) super.clone();
        } catch (Exception e) {
            // On failure the stack trace is printed and null is returned, so callers must cope
            // with a null copy.
            e.printStackTrace();
        }
        return infomationModel;
    }
}
