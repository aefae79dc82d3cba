/*
 * Holds the contact details sent with a booking: a name, a phone, a second number field, an email,
 * a country code, and a long flag. By its format, that flag marks domestic versus international
 * numbers. Only contactPhone is marked require = true in its SerializeField, and every other field
 * is optional. All strings start empty, and flag starts at 0, which the format reads as domestic.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <br>
 * 联系人<br>
 * 报价时为常见用途的联系人信息<br>
 * 协议编号: 10401002<br>
 * 默认值: contactName:,contactPhone:,contactCardNumber:,
 */
public class FlightContactInformationModel extends CtripBusinessBean
        implements Cloneable {


    // 联系人
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactName = "";
    // 联系电话
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactPhone = "";
    // 联系手机
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactCardNumber = "";
    // 联系人邮箱
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String email = "";
    // 联系手机国家编码
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCode = "";
    // 联系手机国家编码类别（0：国内，1：国际）
    @SerializeField(format = "1=联系手机号国家编码类别（0：国内，1：国际）", index = 5, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0L;



    /**
     * <br>
     * constructed
     */
    public FlightContactInformationModel() {
        super();
        // Uses the same code as FlightCoordinateModel, FlightCreatOrderCartridgeInformationModel
        // and FlightCreateOrderInformationModel. It is set after super() so it overrides any
        // default from the base class.
        this.realServiceCode = "10401002";

    }

    /**
     * Returns a copy from super.clone(), or null after printing the stack trace if that call
     * throws. No field needs extra copying, since all of them are immutable strings or a primitive
     * long.
     */
    @Override
    public FlightContactInformationModel clone() {
        FlightContactInformationModel o = null;
        try {
            o = (FlightContactInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
