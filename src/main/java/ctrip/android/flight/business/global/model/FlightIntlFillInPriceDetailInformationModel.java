/*
 * Holds one price breakdown for a passenger type: a price-type code, the standard and actual
 * price, a discount, fuel charge and tax. Fields map to SerializeField indices 0 to 7 and protobuf
 * tags 1 to 8, and clone copies through the superclass only.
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

public class FlightIntlFillInPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Format note codes: 1 single PU, 2 multi-PU outbound, 3 multi-PU return, 4 multi-PU total;
     * the default 0 is not among them.
     */
    @SerializeField(format = "1=单PU;2=多PU去程;3=多PU返程;4=多PU总价", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int priceType = 0;
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isApplyChild = false;
    /**
     * All four PriceType fields start as new instances, so an unfilled bean holds no null amounts
     * unless a deserializer assigns null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType standPrice = new PriceType();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    /**
     * Declared Decimal1 for the positional serializer but held and sent over protobuf as a String,
     * so any arithmetic needs parsing first and must handle the empty default.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String discount = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType fuelCharge = new PriceType();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 8, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType tax = new PriceType();


    public FlightIntlFillInPriceDetailInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInPriceDetailInformationModel clone() {
        FlightIntlFillInPriceDetailInformationModel newModel = null;
        try {
            // Null is returned only when super.clone throws; no PriceType field is copied
            // separately here, unlike the list fields in the policy detail model.
            newModel = (FlightIntlFillInPriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
