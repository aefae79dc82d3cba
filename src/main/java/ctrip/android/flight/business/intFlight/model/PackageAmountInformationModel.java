/*
 * Pairs an amount type code with an integer value, one entry of a package price breakdown. The two
 * fields are serialized as Int4 and Int10 at indexes 0 and 1. The type comment lists codes 0 to
 * 10, and the default of 0 is the one marked unknown.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 礼包金额类型
 */
public class PackageAmountInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 金额类型
     * 0=  UnKnown=未知,0, 1=  IssueFee=票面价,1, 2=  Service=服务费,2, 3=  AdultTax=单成人机建,3, 4=  AdultFuel=单成人燃油,4, 5=  AdultInterest=单成人利息,5, 6=  ChildTax=单儿童机建,6, 7=  ChildFuel=单儿童燃油,7, 8=  ChildInterest=单儿童利息,8, 9=  AdultReturnRate=单成人退票手续费,9, 10=  AdultTuiGaiRate=单成人退改签手续费,10
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int4)
    public int type = 0;

    /**
     * 价格
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int10)
    public int value = 0;

    /**
     * Stamps the inherited service code. PassengerInOrderSubmitModel and PayInfoInOrderSubmitModel
     * set the same value.
     */
    public PackageAmountInformationModel() {

        super.realServiceCode = "11000501";
    }

    /**
     * A shallow copy is complete because both fields are ints. If cloning throws, the error is
     * logged and null is returned.
     */
    @Override
    public PackageAmountInformationModel clone() {
        try {
            return (PackageAmountInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
