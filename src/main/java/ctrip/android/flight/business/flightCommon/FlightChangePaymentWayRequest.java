/*
 * Request for changing how an order is paid, where operateOption picks one of two operations. It
 * names the order, an optional external number, and whether the ticket is domestic or
 * international. Every field is a primitive or a string, so clone is a plain field copy that
 * returns null after logging if it fails.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChangePaymentWayRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    /**
     * operateOption 1 obtains a new ExternalNo and 2 submits the payment method change. The
     * default 0 is neither.
     */
    @SerializeField(format = "1:获得新的ExternalNo;2:提交修改支付方式", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateOption = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String externalNo = "";
    /**
     * sourceType is 1 for domestic and 2 for international tickets. Like operateOption, it is
     * marked required yet starts at 0, which is not a listed code.
     */
    @SerializeField(format = "1:国内机票;2：国际机票", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int sourceType = 0;

    public FlightChangePaymentWayRequest() {
        super.realServiceCode = "13001701";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightChangePaymentWayRequest clone() {
        FlightChangePaymentWayRequest clone = null;
        try {
            clone = (FlightChangePaymentWayRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
