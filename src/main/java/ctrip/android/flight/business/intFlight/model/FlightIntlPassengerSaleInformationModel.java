/*
 * Carries the sale terms for one passenger type. These are the allowed count range from minCount
 * to maxCount, how the price is charged (unitType), a discount count (promotionUnit) and the unit
 * price. clone returns a field-by-field copy, or null if copying fails.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际乘客售卖信息
 *
 *
 */
public class FlightIntlPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int minCount = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxCount = 0;
    /**
     * Per the format, 1 charges per flight segment, 2 per person and 3 per day; the default 0 is
     * none of these.
     */
    @SerializeField(format = "1=按航段;2=按人;3=按天（wifi）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int unitType = 0;
    /**
     * Only meaningful when unitType is 3: the client bills the unit price times the day count
     * reduced by this value. For example, a price of 30 over 5 days with promotionUnit 1 gives 30
     * × 4 = 120.
     */
    @SerializeField(format = "当3时：例如优惠1天，则客户端计算时少算1天钱(客户端的计算规则是：单价×（开始时间-结束时间-优惠天数）)", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int promotionUnit = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    public FlightIntlPassengerSaleInformationModel() {
        realServiceCode = "11000802";
    }

    @Override
    public FlightIntlPassengerSaleInformationModel clone() {
        FlightIntlPassengerSaleInformationModel model = null;

        try {
            // No field is replaced after super.clone, so price in the copy is whatever super.clone
            // gives it.
            model = (FlightIntlPassengerSaleInformationModel) super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return model;
    }

}
