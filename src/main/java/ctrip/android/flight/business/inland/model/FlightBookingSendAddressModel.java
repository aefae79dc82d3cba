/*
 * Holds a postal address for a new mailing entry: recipient, phone, province, city, district,
 * street address, post code, phone country code and a long flag. Five fields are marked require =
 * true in the serializer annotation, yet all default to empty strings. An unset required field
 * therefore reaches the serializer as an empty string rather than null. The constructor tags the
 * bean with a service code distinct from the airport and delivery models. clone is a plain
 * base-class copy that returns null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 新增邮寄地址
 * 服务号：10200602
 */
public class FlightBookingSendAddressModel extends CtripBusinessBean implements Cloneable {

    /**
     * This service code differs from the flight list and delivery models in the same package, so
     * instances report a separate service.
     */
    public FlightBookingSendAddressModel() {
        super.realServiceCode = "10200602";
    }

    /**
     * @field receiver
     * @title 收件人
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String receiver = "";

    /**
     * @field mobilephone
     * @title 手机号
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String mobilephone = "";

    /**
     * @field provinceName
     * @title 省名称
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String provinceName = "";

    /**
     * @field cityName
     * @title 城市名称
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String cityName = "";

    /**
     * @field zoneName
     * @title 区/镇 名称
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String zoneName = "";

    /**
     * @field address
     * @title 地址详情
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";

    /**
     * @field postCode
     * @title 邮政编码 8位
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Code8)
    public String postCode = "";

    /**
     * countryCode is a Dynamic string with no declared length, unlike postCode above, which uses
     * Code8. Both mobilephone and countryCode are optional, while receiver is required.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String countryCode = "";

    /**
     * @field flag
     * @title 1=联系手机号国家编码类别（0：国内，1：国际）
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT64)
    @SerializeField(format = "1=\u8054\u7cfb\u624b\u673a\u53f7\u56fd\u5bb6\u7f16\u7801\u7c7b\u522b\uff080\uff1a\u56fd\u5185\uff0c1\uff1a\u56fd\u9645\uff09", index = 8, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    public long flag = 0L;

    /**
     * Every field is a String or a long, so no reference needs replacing after super.clone.
     * Failures are printed and yield null.
     */
    @Override
    public FlightBookingSendAddressModel clone() {
        FlightBookingSendAddressModel object = null;
        try {
            object = (FlightBookingSendAddressModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
