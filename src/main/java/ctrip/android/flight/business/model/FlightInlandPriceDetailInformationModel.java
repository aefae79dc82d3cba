/*
 * Describes the price for one passenger type. It holds standard and base prices, discount text and
 * amount, fuel charge, tax, child and baby fee variants, a service charge and promotional text.
 * Every money field uses PriceType with Datatype.Price and starts as a new PriceType, not null.
 * flag is a 64-bit integer, not a boolean. clone() adds nothing after super.clone(), so unlike the
 * policy model it does not reassign any object field.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The imports here name no model classes, so no element type needs resolving. All money amounts
 * are held directly in the PriceType fields.
 */
public class FlightInlandPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightInlandPriceDetailInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }

    /**
     * Passenger type
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.ENUM,tag=1) public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * Applies to children
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.BOOL,tag=2) public boolean isApplyChild = false;

    /**
     * Applies to babies
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.BOOL,tag=3) public boolean isApplyBaby = false;

    /**
     * Standard price
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=4) public PriceType standPrice = new PriceType();

    /**
     * Basic price
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=5) public PriceType price = new PriceType();

    /**
     * Discount
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=6) public String discount = "";

    /**
     * Fuel charge
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=7) public PriceType fuelCharge = new PriceType();

    /**
     * Tax
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=8) public PriceType tax = new PriceType();

    /**
     * Tags 9 to 12 hold the oil fee and tax for children and for babies, next to the isApplyChild
     * and isApplyBaby flags at tags 2 and 3. Like the other money fields, each starts as its own
     * new PriceType.
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=9) public PriceType applyChildOilFee = new PriceType();

    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=10) public PriceType applyChildTax = new PriceType();

    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=11) public PriceType applyBabyOilFee = new PriceType();

    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=12) public PriceType applyBabyTax = new PriceType();

    /**
     * Associated grouped header
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=13) public String refRemarkTitle = "";

    /**
     * CheckFlag
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT64,tag=14) public long flag = 0;

    /**
     * DiscountAmount
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=15) public PriceType discountAmount = new PriceType();
    /**
     * Service Fee
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=16) public PriceType serviceCharge = new PriceType();
    /**
     * Promotional copywriting
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=17) public String marketString = "";
    /***
     * clone
     */
    public FlightInlandPriceDetailInformationModel clone() {
        FlightInlandPriceDetailInformationModel item = null;
        try {
            // No field is reassigned after super.clone(), so the copy's PriceType fields hold
            // whatever super.clone() set. A field that needs its own copy would have to be
            // reassigned here, as the policy model does for its lists.
            item = (FlightInlandPriceDetailInformationModel)super.clone();

        } catch (Exception ex) {
            // On an exception the trace is printed and the method returns null.
            ex.printStackTrace();
        }

        return item;
    }
}
