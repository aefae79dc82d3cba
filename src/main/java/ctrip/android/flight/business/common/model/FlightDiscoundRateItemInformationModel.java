/*
 * Holds one discount rate option: the rate, a remark, a price and a default flag, all four marked
 * required. Each field has a serialization index and a protobuf tag in the same order. clone
 * copies fields by reference, including the PriceType object.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightDiscoundRateItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Held as a String even though it is declared SerializeType.Decimal1 for ordered serialization
     * and STRING for protobuf.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String rate = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String rateRemark = "";

    /**
     * Created up front so the field is non-null by default; both annotations use the dedicated
     * Price type.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * Defaults to false; because it is required, a sender must still write it explicitly.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
    public boolean isDefault = false;

    public FlightDiscoundRateItemInformationModel() {
        super.realServiceCode = "13018101";
    }

    @Override
    public FlightDiscoundRateItemInformationModel clone() {
        FlightDiscoundRateItemInformationModel copy = null;
        try {
            // The copy and the original share one PriceType object, so changes made to it through
            // one show in the other.
            copy = (FlightDiscoundRateItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
