/*
 * Holds the price breakdown of one flight policy for one passenger type. It covers the stand and
 * sale prices, the discount, fuel charge and tax, separate fuel and tax amounts for children and
 * babies, a remark title, a flag value and a list of price notes. Every field carries a
 * SerializeField and a ProtoBufferField annotation, so one instance serves both encodings. In each
 * field the protobuf tag is the SerializeField index plus one, and new fields should continue both
 * sequences. The constructor sets the inherited service code, and clone copies the object and then
 * replaces the note list.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyItemPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Defaults to the enum's NULL constant rather than a Java null, so reading the field on a
     * fresh instance never needs a null check.
     */
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.BOOL)
    public boolean isApplyChild = false;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.BOOL)
    public boolean isApplyBaby = false;

    /**
     * Each PriceType field is created eagerly and is never null on a new instance; Object.clone
     * copies only the reference, so an original and its clone share these PriceType objects.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.Price)
    public PriceType standPrice = new PriceType();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * The decimal discount travels as a String on both wire formats; the empty string marks it as
     * unset.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal1)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String discountRate = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.Price)
    public PriceType fuelCharge = new PriceType();

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.Price)
    public PriceType tax = new PriceType();

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.Price)
    public PriceType applyChildOilFee = new PriceType();

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.Price)
    public PriceType applyChildTax = new PriceType();

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.Price)
    public PriceType applyBabyOilFee = new PriceType();

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.Price)
    public PriceType applyBabyTax = new PriceType();

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String refRemarkTitle = "";

    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.Price)
    public PriceType discountAmount = new PriceType();

    /**
     * Per the format text, value 1 marks a cheaper adult fare that children may book after a cabin
     * change: with a Y fare of 1500, Y50 is 750, but another cabin's adult fare of 700 is lower,
     * so the fill-in page shows 750 and hints that 700 can be bought.
     */
    @SerializeField(format = "1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）", index = 14, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.INT64)
    public long flagMap = 0;

    /**
     * Repeated protobuf message field; starts empty, not null.
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlightPriceBasicNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 16, type = Datatype.MESSAGE)
    public ArrayList<FlightPriceBasicNoteInformationModel> priceNoteList = new ArrayList<FlightPriceBasicNoteInformationModel>();

    public FlightPolicyItemPriceDetailInformationModel() {
        // Every model in this package sets the same service code on construction, so instances
        // created outside deserialization still carry it.
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightPolicyItemPriceDetailInformationModel clone() {
        FlightPolicyItemPriceDetailInformationModel ret = null;
        try {
            // super.clone is a shallow field copy, so without the next line both objects would
            // hold the same list reference.
            ret = (FlightPolicyItemPriceDetailInformationModel) super.clone();
            // The copy's list is whatever BusinessListUtil.cloneList returns for the original
            // list.
            ret.priceNoteList = BusinessListUtil.cloneList(priceNoteList);
        } catch (Exception e) {
            // If super.clone throws, ret stays null and null is returned; if cloneList throws, the
            // partly built copy is returned.
            e.printStackTrace();
        }
        return ret;
    }
}
