/*
 * Breaks down the price charged for one segment and one ticket type as a protobuf-mapped bean: a
 * segment number, the passenger-type enum, and four PriceType amounts for price, discount, fuel
 * charge and tax under optional tags 3 to 6. Each new instance builds its own four PriceType
 * objects, so no amount starts out null or shared with another instance. The constructor sets the
 * service code, and clone copies the instance.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCreatePriceDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 段数，针对国际同一乘机人不同价格情况
     */
    @ProtoBufferField(tag = 1 , type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    /**
     * CMC新增，乘机人类型
     */
    @ProtoBufferField(tag = 2 , type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;
    /**
     * 价格
     */
    @ProtoBufferField(tag = 3 , type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    /**
     * 优惠
     */
    @ProtoBufferField(tag = 4 , type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType discount = new PriceType();
    /**
     * 燃油
     */
    @ProtoBufferField(tag = 5 , type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType fuelCharge = new PriceType();
    /**
     * 税款
     */
    @ProtoBufferField(tag = 6 , type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType tax = new PriceType();



    /**
     * 构造函数
     */
    public FlightIntlCreatePriceDetailInformationModel() {
        // Uses the same fixed service code as the other models in this package.
        super.realServiceCode = "11000502";

    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightIntlCreatePriceDetailInformationModel clone() {
        // Kept null until super.clone succeeds.
        FlightIntlCreatePriceDetailInformationModel objectClone = null;
        try {
            objectClone = (FlightIntlCreatePriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result means copying failed and was reported only by the printed stack trace.
        return objectClone;
    }
}
