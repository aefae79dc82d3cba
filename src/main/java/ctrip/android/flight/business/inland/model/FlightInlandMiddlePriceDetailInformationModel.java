/*
 * Holds one passenger type's price breakdown for a flight: fare, standard fare, discount, fuel,
 * tax and service charges, plus flags for whether child or infant booking applies. Each public
 * field carries two annotations, one for the field-indexed serializer and one for protobuf. In
 * every field here the protobuf tag is the serializer index plus one, so a new field needs both
 * numbers kept in step. The constructor sets the inherited service code, and clone() copies the
 * object through the superclass.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddlePriceDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Encoded as an enum: 0 unknown, 1 adult, 2 child, 3 infant, 4 senior. It starts at the enum's
     * NULL constant, so an absent value does not leave the field null.
     */
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean isApplyChild = false;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isApplyBaby = false;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType standPrice = new PriceType();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * The server type is Decimal, but protobuf carries it as a string, so it is held as text and
     * must be parsed before any arithmetic; it defaults to empty.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal1)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String discount = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.Price)
    public PriceType fuelCharge = new PriceType();

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.Price)
    public PriceType tax = new PriceType();

    /**
     * Only value 1 is defined: it marks an adult price that a child may book after a cabin change.
     * In the format's example, the Y fare is 1500 and the chosen 1000 policy lets a child book at
     * the adult rate. Another cabin's adult price of 700 also allows this and is below the child
     * Y50 price of 750, so the form page shows 750 but tells the user that 700 is available.
     */
    @SerializeField(format = "1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）", index = 8, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.Price)
    public PriceType serviceCharge = new PriceType();

    /**
     * realServiceCode is inherited from the base bean, and the sibling models alongside this one
     * set the same value in their constructors.
     */
    public FlightInlandMiddlePriceDetailInformationModel() {
        this.realServiceCode = "10003201";
    }

    /**
     * result stays null until super.clone() succeeds, so a failure there prints the stack trace
     * and returns null. No field is reassigned here, so the PriceType fields of the copy are
     * whatever super.clone() leaves them.
     */
    @Override
    public FlightInlandMiddlePriceDetailInformationModel clone() {
        FlightInlandMiddlePriceDetailInformationModel result = null;
        try {
            result = (FlightInlandMiddlePriceDetailInformationModel) super.clone();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
