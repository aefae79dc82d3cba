/*
 * Carries one passenger type's fare detail for an international policy: standard price, price,
 * discount, fuel charge and tax. It also has a flag for whether the fare applies to children. It
 * is the element type of priceList in FlightPolicyInformationModel. clone relies only on the
 * superclass copy; the four PriceType fields are not cloned here.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightPriceListInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightPriceInformationModel
 * @Description:国际航班价格信息.
 */
public class FlightPriceInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPriceInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * The format lists Adult=1, Child=2 and Baby=3, with no unknown or elderly entry, unlike the
     * price list model. The default is the enum's NULL constant.
     */
    @SerializeField(
            format = "Adult=1=成人;Child=2=儿童;Baby=3=婴儿",
            index = 0,
            length = 0,
            require = false,
            serverType = "BasicPassengerType",
            type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Boolean)
    public boolean isApplyChild = false;

    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Price)
    public PriceType standPrice = new PriceType();

    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * The Decimal1 discount is kept as a String and is empty by default, not a number.
     */
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Decimal1)
    public String discount = "";

    @SerializeField(index = 5, length = 0, require = false, type = SerializeType.Price)
    public PriceType fuelCharge = new PriceType();

    @SerializeField(index = 6, length = 0, require = false, type = SerializeType.Price)
    public PriceType tax = new PriceType();


    /**
     * Logs any exception and returns null.
     */
    @Override
    public FlightPriceInformationModel clone() {
        try {
            return (FlightPriceInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
