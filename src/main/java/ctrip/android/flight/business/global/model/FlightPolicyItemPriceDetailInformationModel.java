/*
 * Carries a price breakdown keyed by a passenger type: base and actual prices, tax, fuel charges,
 * discounts and price notes. FlightPolicyItemDetailInformationModel keeps a list of these in its
 * priceList. Fields are bound by ProtoBufferField tags and SerializeField indexes that differ by
 * one throughout. Nine amounts are PriceType objects that each start as a new instance. The
 * constructor sets the inherited service code, and clone() reassigns only priceNoteList after the
 * inherited copy.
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
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyItemPriceDetailInformationModel extends
        CtripBusinessBean implements Cloneable


{




    /**
     * Defaults to the enum constant NULL, not a Java null. The format text lists code 0 as
     * unknown, 1 as adult, 2 as child, 3 as infant and 4 as elderly.
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.ENUM,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Enum,
            index = 0,
            length = 0,
            require = false,
            serverType = "BasicPassengerType",
            format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人")
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * Like isApplyBaby below, this has no initializer and so defaults to false.
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Boolean,
            index = 1,
            length = 0,
            require = false,
            serverType = "Boolean",
            format = "")
    public boolean isApplyChild;

    @ProtoBufferField(tag = 3,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Boolean,
            index = 2,
            length = 0,
            require = false,
            serverType = "Boolean",
            format = "")
    public boolean isApplyBaby;

    /**
     * PriceType fields use Datatype.Price and SerializeType.Price with an empty serverType,
     * whereas the string and list fields name their server type.
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 3,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType standPrice = new PriceType();

    @ProtoBufferField(tag = 5,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 4,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType price = new PriceType();

    /**
     * Kept as a String even though the serializer type is Decimal1 and serverType is Decimal.
     * Arithmetic on it needs a parse first, and the empty default does not parse as a number.
     */
    @ProtoBufferField(tag = 6,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Decimal1,
            index = 5,
            length = 0,
            require = false,
            serverType = "Decimal",
            format = "")
    public String discountRate = "";

    @ProtoBufferField(tag = 7,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 6,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType fuelCharge = new PriceType();

    @ProtoBufferField(tag = 8,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 7,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType tax = new PriceType();

    @ProtoBufferField(tag = 9,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 8,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType applyChildOilFee = new PriceType();

    @ProtoBufferField(tag = 10,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 9,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType applyChildTax = new PriceType();

    @ProtoBufferField(tag = 11,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 10,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType applyBabyOilFee = new PriceType();

    @ProtoBufferField(tag = 12,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 11,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType applyBabyTax = new PriceType();

    @ProtoBufferField(tag = 13,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Dynamic,
            index = 12,
            length = 0,
            require = false,
            serverType = "String",
            format = "")
    public String refRemarkTitle = "";

    @ProtoBufferField(tag = 14,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price,
            index = 13,
            length = 0,
            require = false,
            serverType = "",
            format = "")
    public PriceType discountAmount = new PriceType();

    /**
     * Same INT64 and Int20 pairing as the policy-level flagMap. The format text gives value 1 to
     * an adult fare from another cabin that a child may book for less than the fare shown. In its
     * example, 700 is flagged while 750 is displayed, so the page can offer the cheaper fare.
     */
    @ProtoBufferField(tag = 15,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Int20,
            index = 14,
            length = 0,
            require = false,
            serverType = "Int64",
            format = "1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）")
    public long flagMap = (long)0;

    /**
     * The only list in this class, and so the only field that clone() reassigns.
     */
    @ProtoBufferField(tag = 16,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 15,
            length = 0,
            require = false,
            serverType = "FlightPriceBasicNoteInformation",
            format = "")
    public ArrayList<FlightPriceBasicNoteInformationModel> priceNoteList = new ArrayList<FlightPriceBasicNoteInformationModel>();


    /**
     * Same service code as the policy item detail model that holds this type.
     */
    public FlightPolicyItemPriceDetailInformationModel()
    {
        super.realServiceCode = "11001701";
    }

    /**
     * The nine PriceType fields and passengerType are not reassigned. They keep whatever
     * super.clone() copied, so changing a PriceType on the copy may also affect the source,
     * depending on what that inherited clone does.
     */
    @Override
    public FlightPolicyItemPriceDetailInformationModel clone() {
        FlightPolicyItemPriceDetailInformationModel model = null;
        try
        {
            model = (FlightPolicyItemPriceDetailInformationModel) super.clone();
            model.priceNoteList = BusinessListUtil.<FlightPriceBasicNoteInformationModel>cloneList(this.priceNoteList);

        }
        catch (Exception e) {
            // A failure is printed and not rethrown, so callers have to handle a null result when
            // super.clone() throws.
            e.printStackTrace();
        }
        return model;
    }
}
