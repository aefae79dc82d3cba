/*
 * Result of an insurance claim: a status code and a message. It is matched to
 * ClaimInsuranceRequest by the same service code, and clone is a plain field copy.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ClaimInsuranceResponse extends CtripBusinessBean implements Cloneable {
    /**
     * result defaults to 0, the code the format lists as success with the claim submitted. A value
     * of 1 means failure, and 2 means success with no claimable insurance.
     */
    @SerializeField(format = "0=服务成功，理赔申请已提交;1=失败;2=服务成功，无可理赔保险", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    public ClaimInsuranceResponse() {
        super.realServiceCode = "13007701";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public ClaimInsuranceResponse clone() {
        ClaimInsuranceResponse clone = null;
        try {
            clone = (ClaimInsuranceResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
