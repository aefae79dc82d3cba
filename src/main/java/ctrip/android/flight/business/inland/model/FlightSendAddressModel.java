/*
 * Holds a postal delivery address: recipient name, mobile number, province, city, district, street
 * address and postal code, all strings starting empty. The seven fields carry ProtoBufferField
 * tags 1 to 7 and SerializeField indexes 0 to 6 in declaration order. Inserting or reordering a
 * field means renumbering both sets. clone() produces the copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSendAddressModel extends CtripBusinessBean implements Cloneable {

    /**
     * 收件人姓名
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 0)
    public String receiver = "";

    /**
     * 收件人手机号码
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 1)
    public String mobilephone = "";

    /**
     * 省份
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 2)
    public String provinceName = "";

    /**
     * 城市
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 3)
    public String cityName = "";

    /**
     * 区域
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 4)
    public String zoneName = "";

    /**
     * 详细地址
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 5)
    public String address = "";

    /**
     * 邮编
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Code8, serverType = "", length = 0, format = "", index = 6)
    public String postCode = "";

    /**
     * Five fields are marked require = true in SerializeField: receiver, provinceName, cityName,
     * zoneName and address. mobilephone and postCode are not. All still start as empty strings, so
     * the required ones hold nothing until assigned. postCode alone uses SerializeType.Code8
     * rather than Dynamic.
     */
    public FlightSendAddressModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * Only super.clone() runs, as there are no nested beans here to clone separately. A thrown
     * exception is printed and null returned.
     */
    public FlightSendAddressModel clone() {
        FlightSendAddressModel bean = null;
        try {
            bean = (FlightSendAddressModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
