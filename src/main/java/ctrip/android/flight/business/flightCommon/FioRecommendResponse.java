/*
 * Response bean with no fields of its own. It carries only the service code it shares with
 * FioRecommendRequest and a clone that copies through Object.clone.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

public class FioRecommendResponse extends CtripBusinessBean implements Cloneable {

    public FioRecommendResponse() {
        super.realServiceCode = "13006001";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FioRecommendResponse clone() {
        FioRecommendResponse clone = null;
        try {
            // With no fields declared here, super.clone alone produces the whole copy.
            clone = (FioRecommendResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
