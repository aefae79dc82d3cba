/*
 * Describes how one passenger type may buy a package product on the fill-in page: the allowed
 * count range, the pricing unit, a promotion offset, the price and display keys. unitType decides
 * how a quantity is counted, and per the formats promotionUnit applies when unitType is 3. Each
 * field maps serialization index n to protobuf tag n+1, so a new field has to continue both
 * sequences.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlFillinPagePassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Starts as BasicPassengerTypeEnum.NULL, which is not one of the listed values 0 to 4, so a
     * fresh instance carries no passenger type until a response sets one.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * minCount and maxCount have no documented format and both default to 0, so an unfilled
     * instance reads as a 0-to-0 range.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int minCount = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int maxCount = 0;
    /**
     * Per its format, 1 (per segment) is marked as retired, 2 counts per passenger, 3 uses a count
     * the server has already worked out (such as days for wifi), and 4 counts once per order.
     */
    @SerializeField(format = "1=按航段（6.15开始废除）;2=按人;3=不按人（如：wifi）不管是按航段还是按天，都可以由服务端计算好count之后下发给客户端。;4=按订单（购物券）（6.22）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int unitType = 0;
    /**
     * Serialized as Int10, while the protobuf type is INT32. Per its format, with unitType 3 the
     * client leaves this many units out before applying the unit price. For example, a 1-day
     * promotion on a 5-day rental bills 4 days.
     */
    @SerializeField(format = "当3时：例如优惠1天，则客户端计算时少算1天钱(客户端的计算规则是：单价×（开始时间-结束时间-优惠天数）)", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int promotionUnit = 0;
    /**
     * Allocated as an empty PriceType, so the field is non-null on a new instance.
     */
    @SerializeField(format = "当15时：购物券礼包的售卖金额", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();
    @SerializeField(format = "当15时：空", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String packageSubTitle = "";
    @SerializeField(format = "当15时：空", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String descKey = "";
    @SerializeField(format = "当15时：空", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String extendParams = "";

    public FlightIntlFillinPagePassengerSaleInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillinPagePassengerSaleInformationModel clone() {
        // Returns null if super.clone() fails. Unlike the list-holding models, nothing is replaced
        // after super.clone(), the price field included.
        try {
            return (FlightIntlFillinPagePassengerSaleInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
