/*
 * Builds the request for the check-in search under service code 10001901, shared with
 * FlightCheckInSearchResponse, holding a service version, an order number and a token, each
 * starting at zero or an empty string.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInSearchRequest extends CtripBusinessBean implements Cloneable {

    /**         aTag=服务版本号,        */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;
    /** orderID=0：下发该用户所有的未出行订单的值机列表;传具体的订单号：下发该订单的值机信息         aTag=,        */
    @SerializeField(format = "传0：下发该用户所有的未出行订单的值机列表;传具体的订单号：下发该订单的值机信息", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String token;

    public FlightCheckInSearchRequest() {
        super();
        serviceVersion = 0;
        // The default 0 picks the listing for all the user's upcoming orders described in the
        // format text; a caller wanting one order's data sets its number here.
        orderID = 0L;
        token = "";

        super.realServiceCode = "10001901";
    }

    @Override
    public FlightCheckInSearchRequest clone() {
        FlightCheckInSearchRequest thisClone = null;
        try {
            // All three fields are primitives or Strings, so the shallow copy from super.clone is
            // the whole clone; if it fails, null is returned after logging.
            thisClone = (FlightCheckInSearchRequest) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
