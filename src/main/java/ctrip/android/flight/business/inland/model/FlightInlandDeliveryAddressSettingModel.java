/*
 * Describes where a delivery is fulfilled: a site id held as text, a sale site id held as an int,
 * a flag string and an address. All four fields are marked require = true for serialization,
 * though their protobuf labels are OPTIONAL. The tag runs one above the index for each field. The
 * constructor stamps a fixed service code, and clone returns a copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

// 地址配置信息
public class FlightInlandDeliveryAddressSettingModel extends CtripBusinessBean
    implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String siteID = "";
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int saleSiteID = 0;
    /**
     * Per its format note, for airport self-pickup this holds the airport's three-letter code and
     * is otherwise unused, so other delivery types should expect the empty default.
     */
    @SerializeField(format = "机场自取=机场三字码 其余情况暂不用", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String flag = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String address = "";

    public FlightInlandDeliveryAddressSettingModel() {
        this.realServiceCode = "10401002";
    }

    @Override
    public FlightInlandDeliveryAddressSettingModel clone() {
        // Null is returned if super.clone() throws. The settings model's clone then stores that
        // null in its deliveryAddressModel.
        FlightInlandDeliveryAddressSettingModel newFlightInlandDeliveryAddressSettingModel = null;
        try {
            newFlightInlandDeliveryAddressSettingModel = (FlightInlandDeliveryAddressSettingModel) super
                .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFlightInlandDeliveryAddressSettingModel;
    }

}
