/*
 * Hands order-detail lookups to FlightOrderDetailSender with an empty token, through one lazily
 * created instance.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;

public class FlightOrderResultSender extends Sender
{
    private static FlightOrderResultSender instance;

    private FlightOrderResultSender() {
    }

    public static FlightOrderResultSender getInstance() {
        if (instance == null)
            instance = new FlightOrderResultSender();
        return instance;
    }

    /**
     * Because of the empty token and the three-argument call, FlightOrderDetailSender takes its
     * isFromOrderList path of true.
     */
    public SenderResultModel sendGetFlightOrderDetail(FlightOrderDetailCacheBean model, long orderId)
    {
        return FlightOrderDetailSender.getInstance().sendGetFlightOrderDetail(model, orderId, "");
    }
}
