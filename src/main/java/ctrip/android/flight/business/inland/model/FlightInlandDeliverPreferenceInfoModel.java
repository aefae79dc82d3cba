/*
 * Carries delivery preference data as a plain bean: contact and recipient strings, an address
 * split into province, city, district and street strings, a receipt boolean and a numeric flag.
 * Each field's ProtoBufferField tag is its SerializeField index plus one, from index 0 with tag 1
 * to index 10 with tag 11, so a new field takes index 11 and tag 12. All strings start empty and
 * the rest start at false or zero. The constructor sets a fixed service code, and clone returns
 * either a copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

// 配送偏好设置信息
public class FlightInlandDeliverPreferenceInfoModel extends CtripBusinessBean
    implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String contactMobile = "";
    /**
     * Defaults to false, so a model whose field was never set reads as not needing a receipt.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean isNeedReceipt = false;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String recipient = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String recipientMobile = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String province = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String city = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String district = "";
    /**
     * districtID is a String, not a number, so it must be compared as text; it is sent alongside
     * the district name as a separate field.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String districtID = "";
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String address = "";
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";
    /**
     * Its format note defines key 1 as the contact mobile's country-code category, with 0 for
     * domestic and 1 for international. The value is a 64-bit long serialized as Int64, unlike the
     * String flag in the address setting model.
     */
    @SerializeField(format = "1=联系手机号国家编码类别（0：国内，1：国际）", index = 10, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    /**
     * Uses the same fixed service code as the date-time model.
     */
    public FlightInlandDeliverPreferenceInfoModel() {
        this.realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDeliverPreferenceInfoModel clone() {
        // Stays null if super.clone() throws; the exception is only printed, so a caller gets null
        // rather than an exception.
        FlightInlandDeliverPreferenceInfoModel newFlightInlandDeliverPreferenceInfoModel = null;
        try {
            newFlightInlandDeliverPreferenceInfoModel = (FlightInlandDeliverPreferenceInfoModel) super
                .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFlightInlandDeliverPreferenceInfoModel;
    }

}
