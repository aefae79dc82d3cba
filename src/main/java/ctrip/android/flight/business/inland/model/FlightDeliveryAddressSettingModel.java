/*
 * Pairs a site ID with a sale site ID and an address for delivery configuration. siteID and
 * address are marked require = true and default to empty strings. saleSiteID is an Int10 integer
 * that defaults to 0. The constructor sets realServiceCode, and clone returns a copy, or null if
 * super.clone throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  地址配置 对象
 */
public class FlightDeliveryAddressSettingModel extends CtripBusinessBean implements Cloneable {
    /**
     * siteID is kept as text while saleSiteID below is numeric, so the two cannot be swapped for
     * each other without a conversion.
     */
    @SerializeField(format = "",
            index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String siteID = "";

    @SerializeField(format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int saleSiteID = 0;

    @SerializeField(format = "",
            index = 2,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String address = "";

    public FlightDeliveryAddressSettingModel() {
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightDeliveryAddressSettingModel clone() {
        FlightDeliveryAddressSettingModel model = null;
        try {
            model = (FlightDeliveryAddressSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
