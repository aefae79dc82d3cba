/*
 * Asks for refund or change details of an order, with the kind of request, how it was triggered
 * and whether it is domestic or international. Every field is a primitive or a String, so clone
 * needs nothing beyond super.clone.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Response;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightTicketRefundChangeSearchV2Request extends CtripBusinessBean implements Cloneable
{

    @SerializeField(index = 0, type = SerializeType.Int20)
    public long orderId = 0;

    /**
     * According to the format, 1 is a refund query and 2 is a change query. No field in this class
     * is marked require = true.
     */
    @SerializeField(index = 1, type = SerializeType.Int10, format = "1 = 退票查询;2 = 改签查询;")
    public int requestType = 0;

    /**
     * According to the format, 1 means the user acted (refund or change) and 2 means it was not
     * their choice, for example a flight change.
     */
    @SerializeField(index = 2, type = SerializeType.Int4, format = "1=自主（自主退票，改签操作）;2=非自主（航变等）")
    public int operateType = 0;

    @SerializeField(index = 3, type = SerializeType.Int10, format = "0 = 国内;1 = 国际")
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(index = 4, type = SerializeType.Dynamic)
    public String extension = "";

    public FlightTicketRefundChangeSearchV2Request()
    {
        // Uses the same service code as FlightTicketRefundChangeSearchV2Response.
        super.realServiceCode = "10400902";
    }

    @Override
    public FlightTicketRefundChangeSearchV2Request clone()
    {
        FlightTicketRefundChangeSearchV2Request bean = null;
        try
        {
            // A shallow copy is enough here because Strings cannot be modified and the rest are
            // primitives.
            bean = (FlightTicketRefundChangeSearchV2Request) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }
}
