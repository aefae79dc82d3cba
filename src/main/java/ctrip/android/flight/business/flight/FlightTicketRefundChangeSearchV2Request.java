/*
 * Second form of the refund-or-change lookup request. It adds operateType to the earlier fields
 * and widens orderId to a long. Every field is a primitive or a string, so clone needs only
 * super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightTicketRefundChangeSearchV2Request extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0,serverType = "",type = SerializeType.Int20,require = false,length = 0,format = "")
    public long orderId;
    @SerializeField(index = 1,serverType = "",type = SerializeType.Int10,require = false,length = 0,format = "1 = 退票查询;2 = 改签查询;")
    public int requestType;
    @SerializeField(index = 2,serverType = "",type = SerializeType.Int4,require = false,length = 0,format = "1=自主（自主退票，改签操作）;2=非自主（航变等）")
    public int operateType;
    @SerializeField(index = 3,serverType = "",type = SerializeType.Int10,require = false,length = 0,format = "0 = 国内;1 = 国际")
    public int flag;
    @SerializeField(index = 4,serverType = "",type = SerializeType.Dynamic,require = false,length = 0,format = "")
    public String extension;

    public FlightTicketRefundChangeSearchV2Request() {
        realServiceCode = "10400902";
        orderId = 0;
        requestType = 0;
        operateType = 0;
        flag = 0;
        extension = "";

    }

    @Override
    public FlightTicketRefundChangeSearchV2Request clone() {
        FlightTicketRefundChangeSearchV2Request cloneObject = null;
        try {
            cloneObject = (FlightTicketRefundChangeSearchV2Request) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
