/*
 * Carries a single required integer, quantity, for an international policy check. The constructor
 * sets the inherited service code, and clone yields the superclass copy or null if copying throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightPolicyCheckInformationModel
 * @Description:国际航班政策校验信息.
 */
public class FlightPolicyCheckInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyCheckInformationModel() {
        this.realServiceCode = "11000902";
    }

    /**
     * This is the only field and it is marked required; it holds 0 until it is set.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;


    /**
     * Logs any exception and returns null instead of throwing.
     */
    @Override
    public FlightPolicyCheckInformationModel clone() {
        try {
            return (FlightPolicyCheckInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
