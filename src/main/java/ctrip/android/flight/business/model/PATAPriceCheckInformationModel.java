/*
 * Holds a segment number, a flag type and two amounts, changedPrice and discountAmount, under
 * ProtoBufferField tags 1 to 4. The amounts use the Price data type. The clone method copies
 * through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PATAPriceCheckInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int segmentNo = 0;
    /**
     * Both PriceType fields start as new instances, so an unfilled object has no null amounts.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.Price)
    public PriceType changedPrice = new PriceType();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int flagType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.Price)
    public PriceType discountAmount = new PriceType();

    public PATAPriceCheckInformationModel() {
        super.realServiceCode = "10401002";
    }

    @Override
    public PATAPriceCheckInformationModel clone() {
        PATAPriceCheckInformationModel model = null;
        try {
            // The PriceType fields are not reassigned after super.clone, so they hold whatever the
            // superclass copy gives them. A thrown exception is printed and null is returned.
            model = (PATAPriceCheckInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
