/*
 * Holds one price entry for a passenger type: its PU category (priceType) and its standard price,
 * actual price, discount, fuel charge and tax. The monetary amounts are PriceType values. clone
 * gives a field-by-field copy through super.clone and returns null if that throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  国际价格详细信息
 *
 *
 */
public class FlightIntlPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format, 1 is a single PU, and 2 and 3 are the outbound and return parts of a
     * multi-PU price. 4 is the multi-PU total, and the default 0 is none of these.
     */
    @SerializeField(format = "1=单PU;2=多PU去程;3=多PU返程;4=多PU总价", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int priceType = 0;
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isApplyChild = false;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType standPrice = new PriceType();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();
    /**
     * The Decimal1 value is kept as a String, so arithmetic needs parsing, and the empty default
     * must be handled first.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String discount = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType fuelCharge = new PriceType();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType tax = new PriceType();

    public FlightIntlPriceDetailInformationModel() {
        realServiceCode = "11000802";
    }

    @Override
    public FlightIntlPriceDetailInformationModel clone() {
        FlightIntlPriceDetailInformationModel model = null;

        try {
            // No field is replaced after super.clone, so the four PriceType fields in the copy are
            // whatever super.clone gives them.
            model = (FlightIntlPriceDetailInformationModel) super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return model;
    }

}
