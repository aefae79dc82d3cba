/*
 * Carries the price breakdown for one passenger type on one leg: base price, fuel charge, airport
 * tax and a train price, all as PriceType, plus the leg number and a BasicPassengerTypeEnum ticket
 * type. The first five fields are marked require=true while trainPrice is not, and segmentNo
 * defaults to 0, the code its format gives for no leg split. The constructor sets a service code
 * and clone copies the bean.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightValetDriverInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 价格信息详情实体
 *
 */
public class InlandFlightCreatePriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0=不分航程;1=第一程（去程）;2=第二程（返程）
     */
    @SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;

    /**
     * @readonly 0 = 	Unknow =  未知;1 = Adult = 成人;2 = Child = 儿童;3 = Baby = 婴儿;4 = Old = 老人
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

    /**
     * 价格
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * 燃油价格
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType fuelCharge = new PriceType();

    /**
     * 机建价格
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType tax = new PriceType();

    /**
     * 火车价格，默认价格为0
     */
    @SerializeField(format = "　默认价格为0", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType trainPrice = new PriceType();

    /**
     * Sets the inherited realServiceCode to the same code FlightValetDriverInformationModel uses;
     * ticketType still starts as BasicPassengerTypeEnum.NULL.
     */
    public InlandFlightCreatePriceDetailInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * Only super.clone() is called, so none of the four PriceType fields is reassigned in the
     * copy; if an exception occurs it is logged through BusinessLogUtil and null is returned,
     * which callers need to handle.
     */
    @Override
    public InlandFlightCreatePriceDetailInformationModel clone() {
        InlandFlightCreatePriceDetailInformationModel myClone = null;
        try {
            myClone = (InlandFlightCreatePriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return myClone;
    }
}
