/*
 * Describes how an add-on is sold to one passenger type: the minimum and maximum number that may
 * be bought, the unit the amount is counted in (1 per segment, 2 per person, 3 per order), the
 * selling price and the original price. Its format note says the saving is the original price
 * minus the selling price, times the number of people; an original of 30, a price of 20 and 2
 * people give 20. All six fields are optional, and index n pairs with tag n+1.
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
 * 旅客售卖设置信息
 * 
 */
public class FlightInlandPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {

    /*
     * 旅客类型
     */
    @SerializeField(index = 0, type = SerializeType.Enum, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", length = 0, require = false, serverType = "BasicPassengerType")
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /*
     * 最少购买数量
     */
    @SerializeField(index = 1, type = SerializeType.Int4, require = false, format = "", length = 0, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minCount = 0;

    /*
     * 最大购买数量
     */
    @SerializeField(index = 2, type = SerializeType.Int4, require = false, format = "", length = 0, serverType = "Int32")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxCount = 0;

    /*
     * 单位类型
     * 
     * 1=按航段
     * 2=按人
     * 3=按订单
     */
    @SerializeField(index = 3, type = SerializeType.Int4, format = "1=按航段 2=按人 3=按订单", length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;

    /*
     * 价格
     */
    @SerializeField(index = 4, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /*
     * 原始价格
     */
    @SerializeField(index = 5, type = SerializeType.Price, format = "X产品节省费用客户端用（（原始价格-售卖价格）×人数）计算", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();

    /**
     * Leaves passengerType at the NULL enum value and the counts and unitType at 0 until a caller
     * fills them; 0 is not one of the listed unit codes.
     */
    public FlightInlandPassengerSaleInformationModel() {
        super();
        // Sets the inherited service code after super(), overriding any default from the base
        // constructor.
        super.realServiceCode = "10400202";
    }

    /**
     * Copies through the superclass clone; a failure is printed and gives null rather than an
     * exception.
     */
    @Override
    public FlightInlandPassengerSaleInformationModel clone() {
        FlightInlandPassengerSaleInformationModel model = null;
        try {
            model = (FlightInlandPassengerSaleInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
