/*
 * Breaks down one segment's price for an order ticket type. It covers the fare, fuel and tax,
 * separate child and infant fuel and tax, a multimodal fare, a flag value and a service charge.
 * Each amount is a PriceType under the Price datatype, and each starts as its own new PriceType,
 * so none is null by default.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     价格细节信息

*/
public class InlandFlightCreatePriceDetailInformationModel extends CtripBusinessBean implements Cloneable {

    public InlandFlightCreatePriceDetailInformationModel() {
        super();
        // Fixed service code, shared with InsuranceProviderInformationModel.
        this.realServiceCode = "10401002";
    }

    /**
     * Segment number as an int, where 0 is the default when the field is absent.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;//航段

    /**
     * Starts at BasicPassengerTypeEnum.NULL, so an unset ticket type can be told apart from a real
     * passenger type.
     */
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;//订单票类型

    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();//票面价

    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType fuelCharge = new PriceType();//燃油费

    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType tax = new PriceType();//税费

    /**
     * Child and infant fuel and tax each have their own field (tags 6 to 9), separate from
     * fuelCharge and tax.
     */
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType applyChildOilFee = new PriceType();//儿童燃油

    @ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType applyChildTax = new PriceType();//儿童税费

    @ProtoBufferField(tag = 8, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType applyBabyOilFee = new PriceType();//婴儿燃油

    @ProtoBufferField(tag = 9, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType applyBabyTax = new PriceType();//婴儿税费

    /**
     * Fare for a multimodal journey, kept apart from the price under tag 3.
     */
    @ProtoBufferField(tag = 10, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType trainPrice = new PriceType();//多式联运票面价

    /**
     * A 64-bit flag value encoded as INT64; this class does not read its bits.
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;//标志

    /**
     * The service charge takes tag 12, which comes after the flag, so new fields need tags above
     * 12.
     */
    @ProtoBufferField(tag = 12, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType serviceCharge = new PriceType();//服务费

    public InlandFlightCreatePriceDetailInformationModel clone() {
        InlandFlightCreatePriceDetailInformationModel cloneObj = null;
        try {
            // If the inherited clone throws, null is returned.
            cloneObj = (InlandFlightCreatePriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
