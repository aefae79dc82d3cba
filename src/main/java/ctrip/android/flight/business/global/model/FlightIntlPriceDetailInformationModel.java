/*
 * Holds one price breakdown for a flight product, split by passenger type, as a bean whose public
 * fields are mapped twice by annotations: by SerializeField index for one wire format and by
 * ProtoBufferField tag for protobuf, with each tag one above the matching index. Every field
 * starts at a non-null default, so a reader gets 0, false, an empty string, the NULL enum or a
 * fresh PriceType when the server omits that field.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票产品 考虑成人儿童的更详细的价格信息
 */

public class FlightIntlPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Format codes: 1 is a single-PU price, and 2, 3 and 4 are multi-PU outbound, return and
     * total. 0 is the default when the field is absent.
     */
    @SerializeField(type = SerializeType.Int4, require = false, format = "1=单PU;2=多PU去程;3=多PU返程;4=多PU总价", index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int priceType = 0;

    @SerializeField(type = SerializeType.Enum, require = false, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", serverType = "BasicPassengerType", index = 1, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(type = SerializeType.Boolean, require = false, format = "", index = 2, length = 0, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isApplyChild = false;

    @SerializeField(type = SerializeType.Price, require = false, format = "", index = 3, length = 0, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType standPrice = new PriceType();

    @SerializeField(type = SerializeType.Price, require = false, format = "", index = 4, length = 0, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /**
     * Typed Decimal1 for SerializeField but carried as a protobuf STRING, so the discount stays
     * text here and must be parsed before any arithmetic. It is an empty string when absent.
     */
    @SerializeField(type = SerializeType.Decimal1, require = false, format = "", index = 5, length = 0, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String discount = "";

    @SerializeField(type = SerializeType.Price, require = false, format = "", index = 6, length = 0, serverType = "")
    @ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType fuelCharge = new PriceType();

    @SerializeField(type = SerializeType.Price, require = false, format = "", index = 7, length = 0, serverType = "")
    @ProtoBufferField(tag = 8, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType tax = new PriceType();

    public FlightIntlPriceDetailInformationModel() {
        // Sets the inherited realServiceCode before any field is used.
        // FlightIntlPromotionMainDetailInformationModel sets the same value.
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlPriceDetailInformationModel clone() {
        // Returns null after printing the stack trace if super.clone throws, so callers must check
        // for null. The four PriceType fields are not re-created here, so the clone keeps whatever
        // super.clone leaves in them.
        FlightIntlPriceDetailInformationModel clone = null;
        try {
            clone = (FlightIntlPriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}
