/*
 * Holds one passenger's fare breakdown for a domestic flight: passenger type, flags for applying
 * for a child or infant fare, standard price, price actually paid, discount, fuel charge and tax.
 * Each field carries a SerializeField index running 0 through 7 in declaration order and starts
 * from a non-null default: the NULL enum constant, false, an empty string or a fresh PriceType.
 * The constructor tags the bean with its service code, and clone returns a copy built only by
 * super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 单人机票价格信息
 */
public class FlightInlandPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 乘客类型
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, type = SerializeType.Enum, serverType = "BasicPassengerType", length = 0, require = false)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * 申请儿童票
     */
    @SerializeField(index = 1, type = SerializeType.Boolean, format = "", length = 0, require = false, serverType = "")
    public boolean isApplyChild = false;

    /**
     * 申请婴儿票
     */
    @SerializeField(index = 2, type = SerializeType.Boolean, format = "", length = 0, require = false, serverType = "")
    public boolean isApplyBaby = false;

    /**
     * 标准价
     */
    @SerializeField(index = 3, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType standPrice = new PriceType();

    /**
     * 实际支付价格
     */
    @SerializeField(index = 4, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 折扣
     */
    @SerializeField(index = 5, type = SerializeType.Decimal1, format = "", length = 0, require = false, serverType = "")
    public String discount = "";

    /**
     * 燃油费
     */
    @SerializeField(index = 6, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType fuelCharge = new PriceType();

    /**
     * 税费
     */
    @SerializeField(index = 7, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType tax = new PriceType();

    /**
     * Every instance gets the same service code string in the inherited realServiceCode field, the
     * same value the promotion date, detail, policy and price models assign.
     */
    public FlightInlandPriceDetailInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPriceDetailInformationModel clone() {
        FlightInlandPriceDetailInformationModel model = null;
        try {
            // No field is rebuilt after super.clone, so the copy's PriceType fields are whatever
            // super.clone leaves in them.
            model = (FlightInlandPriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            // A failed clone is only logged, so the caller gets null instead of an exception and
            // has to check the result.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
