/*
 * Describes the user side of a coupon check: a membership grade code and a passenger type enum.
 * clone() copies it with super.clone() only; the enum value is shared, which is harmless for an
 * enum constant.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckCouponUserInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format codes are 1 ordinary, which non-members also send, 2 Gold, 3 Platinum and 4
     * Diamond; the default 0 is not listed, though the field is required.
     */
    @SerializeField(require = true, index = 0, type = SerializeType.Int4, format = "1=普通（非会员传1）;2=金牌Gold;3=白金Platinum;4=钻石Diamond", length = 0, serverType = "")
    public int userGrade = 0;
    /**
     * This starts at the NULL constant rather than Unknow (0), so an unset type is a distinct
     * value from an explicit unknown.
     */
    @SerializeField(require = false, serverType = "BasicPassengerType", index = 1, type = SerializeType.Enum, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", length = 0)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    public FlightCheckCouponUserInformationModel() {
        super.realServiceCode = "13002401";
    }

    @Override
    public FlightCheckCouponUserInformationModel clone() {
        FlightCheckCouponUserInformationModel bean = null;
        try {
            bean = (FlightCheckCouponUserInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
