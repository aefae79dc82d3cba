/*
 * Describes a refund-or-change lookup for one order as four annotated fields. All fields start at
 * zero or an empty extension, and clone relies only on super.clone because every field is a
 * primitive or a string.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightTicketRefundChangeSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0,serverType = "",type = SerializeType.Int10,require = false,length = 0,format = "")
    public int orderId;
    @SerializeField(index = 1,serverType = "",type = SerializeType.Int10,require = false,length = 0,format = "1 = 退票查询;2 = 改签查询")
    public int requestType;
    @SerializeField(index = 2,serverType = "",type = SerializeType.Int10,require = false,length = 0,format = "0 = 是（国内）;1 = 否（国际）")
    public int flag;
    @SerializeField(index = 3,serverType = "",type = SerializeType.Dynamic,require = false,length = 0,format = "")
    public String extension;

    public FlightTicketRefundChangeSearchRequest() {
        realServiceCode = "10400901";
        orderId = 0;
        requestType = 0;
        flag = 0;
        extension = "";

    }

    @Override
    public FlightTicketRefundChangeSearchRequest clone() {
        FlightTicketRefundChangeSearchRequest cloneObject = null;
        try {
            // On failure the exception is passed to BusinessLogUtil.d and null is returned.
            cloneObject = (FlightTicketRefundChangeSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
