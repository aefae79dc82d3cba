/*
 * Request bean for the airline data sync. It sends the client's local service version and data
 * version, each a required 4-byte Int32, under the service code that
 * OtherAirlineDataSynchronizeResponse also sets.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OtherAirlineDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 本地服务版本
     */
    @SerializeField(index = 0, length = 4, serverType = "Int32", require = true, type = SerializeType.Default, format = "")
    public int serviceVersion;
    /**
     * 本地数据版本
     */
    @SerializeField(index = 1, length = 4, serverType = "Int32", require = true, type = SerializeType.Default, format = "")
    public int dataVersion;

    public OtherAirlineDataSynchronizeRequest() {
        super();
        serviceVersion = 0;
        // Both versions start at 0 until the caller fills in the locally stored values.
        dataVersion = 0;

        super.realServiceCode = "95001201";
    }

    @Override
    public OtherAirlineDataSynchronizeRequest clone() {
        OtherAirlineDataSynchronizeRequest cloneResult = null;
        try {
            // All fields are ints, so the shallow copy from super.clone() is complete. Null is
            // returned if it throws.
            cloneResult = (OtherAirlineDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
