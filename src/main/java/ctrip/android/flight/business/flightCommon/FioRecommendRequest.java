/*
 * Request bean holding only a service version number, tagged with the service code it shares with
 * FioRecommendResponse. clone makes a shallow field copy and returns null after logging if that
 * fails.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FioRecommendRequest extends CtripBusinessBean implements Cloneable {
    /**
     * serviceVersion is marked required and stays 0 until a caller sets it.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    public FioRecommendRequest() {
        super.realServiceCode = "13006001";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FioRecommendRequest clone() {
        FioRecommendRequest clone = null;
        try {
            clone = (FioRecommendRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
