/*
 * Per-passenger price entry in a shorter form: passenger type, price, discount, fuel charge and
 * tax. It lacks the standard price and child flag of FlightPriceInformationModel. Its clone is the
 * superclass copy with no nested cloning, and it returns null if that copy throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightPriceListInformationModel
 * @Description:国际航班价格列表信息.
 */
public class FlightPriceListInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPriceListInformationModel() {
        this.realServiceCode = "11001301";
    }

    /**
     * Required. Its format adds 0 for unknown and 4 for elderly to the adult, child and baby codes
     * 1 to 3.
     */
    @SerializeField(
            format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人",
            index = 0,
            length = 0,
            require = true,
            serverType = "BasicPassengerType",
            type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * Each instance creates its own PriceType objects; clone does not replace them.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String discount = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType fuelCharge = new PriceType();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType tax = new PriceType();


    /**
     * Null is returned after logging when the copy throws.
     */
    @Override
    public FlightPriceListInformationModel clone() {
        try {
            return (FlightPriceListInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
