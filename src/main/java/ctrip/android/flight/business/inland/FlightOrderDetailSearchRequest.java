/*
 * Builds an order-detail lookup request for the custom serializer, carrying a service version, an
 * int and a long order id, and a token. The constructor fixes realServiceCode, and clone() relies
 * on super.clone() alone, which needs no further copying because every field is a primitive or an
 * immutable String.
 */
package ctrip.android.flight.business.inland;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * <h4>订单详情查询请求</h4>
 * 10200301
 */
public class FlightOrderDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 对接服务版本号
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    /**
     * 订单Id
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderId = 0;

    /**
     * 长整型订单ID
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long longOrderId = 0;
    /**
     * 设备号
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String token = "";

    /**
     * Sets the same fixed code on every new instance; it matches the number in the class comment.
     */
    public FlightOrderDetailSearchRequest() {
        this.realServiceCode = "10200301";
    }

    /**
     * Returns null if super.clone() throws; the exception is printed, not rethrown.
     */
    @Override
    public FlightOrderDetailSearchRequest clone() {
        FlightOrderDetailSearchRequest request = null;
        try {
            request = (FlightOrderDetailSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }
}
