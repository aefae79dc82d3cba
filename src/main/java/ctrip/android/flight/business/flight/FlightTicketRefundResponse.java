/*
 * Reply to a refund submission: a success flag, a message, a numeric flag and an extension. Every
 * field is a primitive or a string, so clone is a single super.clone call.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightTicketRefundResponse extends CtripBusinessBean implements Cloneable {
    /**
     * A boolean declared with length 1 on the wire. It starts false until a reply sets it.
     */
    @SerializeField(index = 0, serverType = "Boolean", type = SerializeType.Default, require = false, length = 1, format = "")
    public boolean result;
    @SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, require = false, length = 0, format = "")
    public String resultMessage;
    @SerializeField(index = 2, serverType = "Int32", type = SerializeType.Default, require = false, length = 10, format = "")
    public int flag;
    @SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, require = false, length = 0, format = "")
    public String extension;

    public FlightTicketRefundResponse() {
        // Same code as FlightTicketRefundRequest, pairing this reply with that request.
        realServiceCode = "10400701";
        result = false;
        resultMessage = "";
        flag = 0;
        extension = "";

    }

    @Override
    public FlightTicketRefundResponse clone() {
        FlightTicketRefundResponse cloneObject = null;
        try {
            // Any exception goes to BusinessLogUtil.d and null is returned.
            cloneObject = (FlightTicketRefundResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
