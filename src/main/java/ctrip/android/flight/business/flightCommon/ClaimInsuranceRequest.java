/*
 * Request carrying only the order id for an insurance claim. It shares its service code with
 * ClaimInsuranceResponse and clones by plain field copy.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ClaimInsuranceRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;

    public ClaimInsuranceRequest() {
        super.realServiceCode = "13007701";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public ClaimInsuranceRequest clone() {
        ClaimInsuranceRequest clone = null;
        try {
            // The only field is a long, so a shallow copy is complete. If cloning fails, the
            // exception is logged and null is returned.
            clone = (ClaimInsuranceRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
