/*
 * Carries one extra delivery item as an integer type code plus free-text content, with index 0 and
 * 1 mapped to tags 1 and 2. The constructor sets a fixed service code, and clone returns a copy or
 * null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandDeliveryExtendItemInfomationModel extends
    CtripBusinessBean implements Cloneable {
    /**
     * Per its format note, type 1 stands for uploading the PackageString of an X product the user
     * ticked on the intermediate page, for example buying X for free delivery; 0 is the unset
     * default.
     */
    @SerializeField(format = "1=中间页用户勾选购买的X产品的PackageString上传（比如购买X免配送）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int extendType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String extendContent = "";

    public FlightInlandDeliveryExtendItemInfomationModel() {
        this.realServiceCode = "10200602";
    }

    @Override
    public FlightInlandDeliveryExtendItemInfomationModel clone() {
        // If super.clone() throws, the stack trace is printed and null is returned.
        FlightInlandDeliveryExtendItemInfomationModel newFlightInlandDeliveryExtendItemInfomationModel = null;
        try {
            newFlightInlandDeliveryExtendItemInfomationModel = (FlightInlandDeliveryExtendItemInfomationModel) super
                .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFlightInlandDeliveryExtendItemInfomationModel;
    }

}
