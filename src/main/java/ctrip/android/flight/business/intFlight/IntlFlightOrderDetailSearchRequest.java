/*
 * Request bean for looking up one international flight order's details by order number and token.
 * The constructor sets its service code, and clone() relies solely on super.clone().
 */
package ctrip.android.flight.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * orderID and longOrderID both hold an order number, but only longOrderID is marked require =
 * true. The int form cannot exceed 2147483647.
 */
public class IntlFlightOrderDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", serverType = "Int32", length = 4, index = 0, require = false, type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * 订单号
     */
    @SerializeField(format = "", serverType = "Int32", length = 10, index = 1, require = false, type = SerializeType.Default)
    public int orderID = 0;


    /**
     * 长整数订单号
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 2, require = true, type = SerializeType.Int20)
    public long longOrderID = 0;

    /**
     * 凭证
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 3, require = false, type = SerializeType.Dynamic)
    public String token = "";

    /**
     * Sets a service code different from the order-create beans; other fields keep their defaults.
     */
    public IntlFlightOrderDetailSearchRequest() {
        // realServiceCode is inherited from CtripBusinessBean.
        this.realServiceCode = "11000701";
    }

    /**
     * Every field is a primitive or a String, so the superclass copy alone leaves nothing shared
     * that can be changed in place.
     */
    @Override
    public IntlFlightOrderDetailSearchRequest clone() {

        IntlFlightOrderDetailSearchRequest baseBean = null;
        try {
            baseBean = (IntlFlightOrderDetailSearchRequest) super.clone();

        } catch (Exception e) {
            // The exception is logged, not rethrown, and the method then returns null.
            BusinessLogUtil.d("Exception", e);
        }

        return baseBean;
    }
}
