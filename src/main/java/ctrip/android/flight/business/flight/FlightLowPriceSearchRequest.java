/*
 * Holds the low price search request, which has only a service version and a device token. The
 * constructor sets the service code used by FlightLowPriceSearchResponse, and clone relies
 * entirely on super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightLowPriceSearchRequest extends CtripBusinessBean implements Cloneable {

    /*服务版本号*/
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "Int32", require = true, format = "", length = 0)
    public int serviceVersion = 0;

    /*设备Token*/
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", require = true, format = "", length = 0)
    public String deviceToken = "";

    public FlightLowPriceSearchRequest() {
        super.realServiceCode = "10399702";
    }

    /**
     * No further step is needed after super.clone because the only fields are an int and a String.
     * Copying those values already separates the two objects. If super.clone fails, the error is
     * logged and null is returned.
     */
    public FlightLowPriceSearchRequest clone() {
        FlightLowPriceSearchRequest obj = null;
        try {
            obj = (FlightLowPriceSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
