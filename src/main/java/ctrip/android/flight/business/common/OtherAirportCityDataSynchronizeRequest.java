/*
 * Request bean for the airport and city data sync. It carries the client's service version and
 * data version as required 4-byte Int32 values, under the service code that
 * OtherAirportCityDataSynchronizeResponse also sets.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OtherAirportCityDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 客户端服务版本
     */
    @SerializeField(index = 0, length = 4, serverType = "Int32", require = true, type = SerializeType.Default, format = "")
    public int serviceVersion;
    /**
     * 客户端数据版本
     */
    @SerializeField(index = 1, length = 4, serverType = "Int32", require = true, type = SerializeType.Default, format = "")
    public int dataVersion;

    public OtherAirportCityDataSynchronizeRequest() {
        super();
        serviceVersion = 0;
        // Zero is the starting value for both versions, and callers replace them with the client's
        // current versions before sending.
        dataVersion = 0;

        super.realServiceCode = "95001401";
    }

    @Override
    public OtherAirportCityDataSynchronizeRequest clone() {
        OtherAirportCityDataSynchronizeRequest cloneResult = null;
        try {
            // A shallow copy fully duplicates the two int fields. If super.clone() throws, its
            // trace is printed and null is returned.
            cloneResult = (OtherAirportCityDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
