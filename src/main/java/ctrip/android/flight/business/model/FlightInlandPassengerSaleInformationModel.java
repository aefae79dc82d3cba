/*
 * Holds per-passenger sale data under ProtoBufferField tags 1 to 6: a passenger type, minimum and
 * maximum counts, a unit type, and a current and an original price. clone() relies on
 * super.clone() alone, and a failure there is printed and yields null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPassengerSaleInformationModel extends
	CtripBusinessBean implements Cloneable {

    public FlightInlandPassengerSaleInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * passengerType starts at the enum's NULL constant, not at Java null.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * minCount and maxCount both default to 0, and the class stores them without checking that
     * minCount does not exceed maxCount.
     */
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
    public int minCount = 0;
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
    public int maxCount = 0;
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
    public int unitType = 0;
    /**
     * price and originalPrice are separate PriceType objects, and nothing here derives one from
     * the other.
     */
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.Price)
    public PriceType price = new PriceType();
    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.Price)
    public PriceType originalPrice = new PriceType();

    /**
     * No field is reassigned after super.clone(), so the copy holds whatever super.clone() gives
     * for both prices.
     */
    @Override
    public FlightInlandPassengerSaleInformationModel clone() {
        FlightInlandPassengerSaleInformationModel mClone = null;
        try {
            mClone = (FlightInlandPassengerSaleInformationModel) super
                    .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}
