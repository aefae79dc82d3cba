/*
 * Describes one order returned after order creation: an order ID, a segment number, a
 * passenger-type enum, a currency, a PriceType amount, whether it is the master order, a date
 * string and a long flag map. By the formats, a trip split into outbound and return legs carries
 * segmentNo 1 and 2, and isMaster separates a main order from a sub-order. The first six fields
 * are marked require = true. departDate and flagMap are optional, and they default to an empty
 * string and 0.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <br>
 * 订单信息<br>
 * 订单创建成功后对外提供的订单信息<br>
 * 协议编号: 10401002<br>
 * 默认值: orderID:0,segmentNo:0,OrderType:NULL,currency:,price:,isMaster:false,departDate:,flagMap:0
 */
public class FlightCreateOrderInformationModel extends CtripBusinessBean
        implements Cloneable {


    // 订单号
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderID = 0L;
    // 分段号
    // 0=不分航程 1=第一程（去程） 2=第二程（返程） 3=空铁特惠
    @SerializeField(format = "0=不分航程 1=第一程（去程） 2=第二程（返程） 3=空铁特惠", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    // 订单类型
    // 0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 2, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;
    // 币种
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Code4)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";
    // 报价方式的价格类
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    // true=主订单 false=子订单
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isMaster = false;
    // 返程时间
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "DateTime", type = SerializeType.Date)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate = "";
    // 1=儿童订成人换舱标识（1:标识儿童订成人换舱，0:不标识）
    @SerializeField(format = "1=儿童订成人换舱标识（1:标识儿童订成人换舱，0:不标识）", index = 7, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 8, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0L;



    /**
     * <br>
     * constructed
     */
    public FlightCreateOrderInformationModel() {
        super();
        // Uses the same code as FlightContactInformationModel, FlightCoordinateModel and
        // FlightCreatOrderCartridgeInformationModel. It is set after super() so it overrides any
        // default from the base class.
        this.realServiceCode = "10401002";

    }

    /**
     * Only super.clone() is called here. Unlike the list fields in
     * FlightClassServerInformationModel, the price field is not replaced afterwards, so whether
     * the copy shares this PriceType with the original depends on the base class. If super.clone()
     * throws, null is returned.
     */
    @Override
    public FlightCreateOrderInformationModel clone() {
        FlightCreateOrderInformationModel o = null;
        try {
            o = (FlightCreateOrderInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
