/*
 * Carries one price breakdown for an international fare: price, standard price, fuel charge and
 * tax as PriceType values, plus a discount kept as text and a passenger type. Fields map to both
 * serialized layouts, with index n paired to protobuf tag n+1. clone returns the inherited copy,
 * or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightIntlPriceDetailInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Tells which fare unit this breakdown belongs to, per its format text: 1 is a single PU, 2 is
     * multi-PU outbound, 3 is multi-PU return and 4 is the multi-PU total. The default 0 is
     * outside that list, so an unset value matches none of them.
     */
    @SerializeField(format = "1=单PU 2=多PU去程 3=多PU返程 4=多PU总价", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int priceType = 0;
    /**
     * Starts as the NULL enum constant rather than null, with the same 0 to 4 passenger codes as
     * the sale model.
     */
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 1, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isApplyChild = false;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType standPrice = new PriceType();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();
    /**
     * Held as a String even though the tagged layout reads it as Decimal1, so any arithmetic needs
     * a parse first; it stays an empty string when not sent.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal1)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String discount = "";
    /**
     * Each PriceType field is created eagerly, so an absent charge still reads as an object rather
     * than null.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.Price)
    public PriceType fuelCharge = new PriceType();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.Price)
    public PriceType tax = new PriceType();

    /**
     * Does not replace the four PriceType fields with copies of its own; whatever super.clone
     * gives is returned as is.
     */
    @Override
    public FlightIntlPriceDetailInformationModel clone() {
        FlightIntlPriceDetailInformationModel flightIntlPriceDetailInformationModel = null;
        try {
            // A failure in super.clone prints the stack trace and leaves the result null for the
            // caller to check.
            flightIntlPriceDetailInformationModel = (FlightIntlPriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightIntlPriceDetailInformationModel;
    }
}
