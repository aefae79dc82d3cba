/*
 * Holds one sellable add-on option for an international flight passenger as a bean whose public
 * fields are mapped to two wire layouts at once: the tagged serializer through SerializeField
 * index and protobuf through ProtoBufferField tag. Here index n always pairs with tag n+1. The
 * constructor stamps the service code, and every field starts from a non-null default. clone
 * returns the inherited copy, or null when cloning fails.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Sets the inherited realServiceCode, so every instance carries the same service code,
     * including one created empty before it is filled from a payload.
     */
    public FlightIntlPassengerSaleInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Defaults to the NULL enum constant rather than null, so readers can compare it without a
     * null check; the format lists 0 to 4, from unknown through adult, child and baby to elderly.
     */
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int minCount = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int maxCount = 0;
    /**
     * Pricing unit, per its format text: 1 is per segment (marked as retired), 2 is per person, 3
     * is not per person, with the count computed by the server, and 4 is per order.
     */
    @SerializeField(format = "1=按航段（6.15开始废除） 2=按人（行李额套餐中的行李额按人购买，如果多段时，服务端包装成行程的总价，按人购买6.20） 3=不按人（如：wifi）不管是按航段还是按天，都可以由服务端计算好count之后下发给客户端。 4=按订单（购物券，国际接送机抵用券）（6.22）", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int unitType = 0;
    /**
     * Only meaningful when unitType is 3, where it is the number of days taken off before pricing.
     * For example, a daily price of 10 over a 5-day span with promotionUnit 1 gives 10 × (5 − 1) =
     * 40. It is serialized as Int10, while the other ints here use Int4.
     */
    @SerializeField(format = "当3时：例如优惠1天，则客户端计算时少算1天钱(客户端的计算规则是：单价×（开始时间-结束时间-优惠天数）)", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int promotionUnit = 0;
    @SerializeField(format = "当15时：购物券礼包的售卖金额", index = 5, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();
    @SerializeField(format = "当15时：空 当12时：当该行程有中转时，下发每一段的休息室名称（例如：虹桥T2休息室）（7.05）", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String packageSubTitle = "";
    @SerializeField(format = "当15时：空 当12时：空", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String descKey = "";
    @SerializeField(format = "当15时：空 当12时：当该行程有中转时，下发每一段的休息室对应的扩展信息串（7.05）", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String extendParams = "";
    /**
     * Inverted flag: true marks this price as not the default, and false, the initial value, marks
     * it as the default. So an option whose payload omits this field counts as the default.
     */
    @SerializeField(format = "多价格中下发默认的价格（1：标识不默认，0：默认）(包括类型6等)（因为是中途增加的，所有定义默认的规则比较特殊，大家注意） 当12时：当该行程中有中转时，下发多个休息室的默认勾选值（7.05）", index = 9, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.BOOL)
    public boolean isUnDefault = false;
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int flightIndex = 0;
    /**
     * The only field in this class with require = true in the tagged layout, while its protobuf
     * label stays OPTIONAL; 0 means not tied to a leg, 1 means outbound and 2 means return.
     */
    @SerializeField(format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 11, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;

    /**
     * Returns what super.clone yields and does not swap in a new PriceType itself, unlike
     * FlightItemDetailInformationModel, which replaces each nested object with its own clone.
     */
    @Override
    public FlightIntlPassengerSaleInformationModel clone() {
        FlightIntlPassengerSaleInformationModel flightIntlPassengerSaleInformationModel = null;
        try {
            // If super.clone throws, the stack trace is printed and the variable stays null, so
            // callers must handle a null copy.
            flightIntlPassengerSaleInformationModel = (FlightIntlPassengerSaleInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightIntlPassengerSaleInformationModel;
    }
}
