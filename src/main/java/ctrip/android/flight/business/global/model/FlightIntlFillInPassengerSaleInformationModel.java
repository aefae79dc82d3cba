/*
 * Describes how one add-on item is sold for a passenger type: the allowed count range, the unit
 * the quantity is counted in, a promotional offset, a price and display strings. Fields carry
 * SerializeField indices 0 to 9 and protobuf tags 1 to 10, so a new field needs the next of each.
 * The constructor stamps the service code, and clone returns a copy made only by the superclass
 * clone.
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

public class FlightIntlFillInPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Starts at BasicPassengerTypeEnum.NULL rather than Java null, so an unfilled bean holds an
     * enum constant that can be compared without a null check.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * minCount and maxCount both default to 0, and nothing here enforces that minCount does not
     * exceed maxCount.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minCount = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxCount = 0;
    /**
     * Format note codes: 1 per segment, 2 per person, 3 not per person with the count already
     * worked out by the server, 4 per order; the default 0 is none of these.
     */
    @SerializeField(format = "1=按航段（6.15开始废除）;2=按人（行李额套餐中的行李额按人购买，如果多段时，服务端包装成行程的总价，按人购买6.20）;3=不按人（如：wifi）不管是按航段还是按天，都可以由服务端计算好count之后下发给客户端。;4=按订单（购物券，国际接送机抵用券）（6.22）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;
    /**
     * Serialized as Int10 but held as an int; the format note says that for unit type 3 the client
     * charges this many fewer days, so a unit price of 30 over 5 days with promotionUnit 1 costs
     * 30 × 4 = 120.
     */
    @SerializeField(format = "当3时：例如优惠1天，则客户端计算时少算1天钱(客户端的计算规则是：单价×（开始时间-结束时间-优惠天数）)", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionUnit = 0;
    @SerializeField(format = "当15时：购物券礼包的售卖金额", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    @SerializeField(format = "当15时：空;当12时：当该行程有中转时，下发每一段的休息室名称（例如：虹桥T2休息室）（7.05）", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageSubTitle = "";
    @SerializeField(format = "当15时：空", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String descKey = "";
    @SerializeField(format = "当15时：空;当12时：当该行程有中转时，下发每一段的休息室对应的扩展信息串（7.05）", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendParams = "";
    /**
     * The sense is inverted per the format note: false marks this price as the default choice, and
     * true marks it as not the default.
     */
    @SerializeField(format = "多价格中下发默认的价格（1：标识不默认，0：默认）(包括类型6等)（因为是中途增加的，所有定义默认的规则比较特殊，大家注意）;当12时：当该行程中有中转时，下发多个休息室的默认勾选值（7.05）", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 10, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isUnDefault = false;


    public FlightIntlFillInPassengerSaleInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInPassengerSaleInformationModel clone() {
        // Null is returned only when super.clone throws; price is not copied separately here.
        FlightIntlFillInPassengerSaleInformationModel newModel = null;
        try {
            newModel = (FlightIntlFillInPassengerSaleInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
