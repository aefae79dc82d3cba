/*
 * Compact promotion entry for international flights: passenger type, promotion type, currency and
 * a price. clone is the superclass copy only. It returns null if copying fails, so the PriceType
 * field is not separately cloned here.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.BasicPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightPromotionTinyInformationModel
 * @Description:国际航班精简促销信息.
 */
public class FlightPromotionTinyInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPromotionTinyInformationModel() {
        this.realServiceCode = "11001301";
    }

    /**
     * Optional. The codes are 0 unknown, 1 adult, 2 child, 3 baby and 4 elderly, and the default
     * is the enum's NULL constant.
     */
    @SerializeField(
            format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人",
            index = 0,
            length = 0,
            require = false,
            serverType = "BasicPassengerType",
            type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * The only required field. The codes are 1 rebate, 2 promotion and 3 gift.
     */
    @SerializeField(
            format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品",
            index = 1,
            length = 0,
            require = true,
            serverType = "BasicPromotionType",
            type = SerializeType.Enum)
    public BasicPromotionTypeEnum promotionType = BasicPromotionTypeEnum.NULL;

    /**
     * A Code4 currency string that sits alongside the price and is empty by default.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();


    @Override
    public FlightPromotionTinyInformationModel clone() {
        try {
            return (FlightPromotionTinyInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
