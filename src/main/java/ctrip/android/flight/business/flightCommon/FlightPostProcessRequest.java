/*
 * Request bean for service code 13002101, sending a service version and an optional device token
 * string. The constructor fixes the code. clone is a plain super.clone, because the fields are a
 * primitive and an immutable String.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 业务方法码 ： 13002101
 */
public class FlightPostProcessRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(type = SerializeType.Int4, require = true, index = 0)
    public int serviceVersion = 0;

    /**
     * Optional field; it starts as an empty string, not null.
     */
    @SerializeField(type = SerializeType.Dynamic, require = false, index = 1)
    public String deviceToken = "";

    public FlightPostProcessRequest () {
        super.realServiceCode = "13002101";
    }

    @Override
    public FlightPostProcessRequest clone() {
        FlightPostProcessRequest done = null;
        try {
            done = (FlightPostProcessRequest)super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return done;
    }
}
