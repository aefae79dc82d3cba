/*
 * Holds one sale rule for a selectable package: a passenger type, minimum and maximum counts, a
 * pricing-unit code and two PriceType amounts. Each is a public field mapped for both the
 * SerializeField codec (index 0 to 5) and protobuf (tag 1 to 6, always the index plus one). Every
 * field starts at a non-null default, so a field the server leaves out reads as NULL, 0 or an
 * empty PriceType rather than null. The class adds only a copying clone and a constructor that
 * sets the service code.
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
 * 中间页信息-选包售卖信息(FlightInlandMiddlePackageSaleInformation)
 */
public class FlightInlandMiddlePackageSaleInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 乘客类型
     * 0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人
     * [BasicPassengerType]
     */
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * 类别内最小售卖份数（0是全类别都可售卖）
     * [Int32]
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minCount = 0;

    /**
     * 类别内最大售卖份数
     * [Int32]
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxCount = 0;

    /**
     * 计价单元（1-按航段 2-按人 3-按订单）
     * 1=按航段 2=按人 3=按订单
     * [Int32]
     */
    @SerializeField(format = "1=按航段 2=按人 3=按订单", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;

    /**
     * 单人单程售价
     * [Price]
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /**
     * 按照乘客or航段or订单数量计算的总价
     * [Price]
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType extraPrice = new PriceType();


    /**
     * Returns the copy made by the inherited clone. price and extraPrice are not reassigned here,
     * so whether the copy shares those PriceType objects with the original depends on super.clone.
     */
    @Override
    public FlightInlandMiddlePackageSaleInformationModel clone()
    {
        FlightInlandMiddlePackageSaleInformationModel cloneData = null;
        try
        {
            cloneData = (FlightInlandMiddlePackageSaleInformationModel) super.clone();
        } catch (Exception e)
        {
            // Any exception is only printed, so cloneData stays null and the method returns null;
            // callers must check the result before using it.
            e.printStackTrace();
        }
        return cloneData;
    }

    public FlightInlandMiddlePackageSaleInformationModel()
    {
        // Sets the inherited realServiceCode to the value every model in this package uses, so
        // each instance carries it from construction onward.
        super.realServiceCode = "10003201";
    }

}
