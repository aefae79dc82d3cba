/*
 * Holds one shared sender object that runs a seat search through the base sender's check-and-send
 * flow. The request entity is sent only after the checker approves it, and the result model is
 * returned to the caller either way. Success and failure go to a callback that was given the
 * caller's cache bean, and that callback writes the parsed reply into the bean.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.flight.FlightSeatSearchV2Request;
import ctrip.android.flight.sender.checkin.bean.FlightSeatListCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

public class FlightSeatListSender
        extends Sender
{
    private static FlightSeatListSender instance = null;

    private FlightSeatListSender() {
    }

    /**
     * The first call creates the object and keeps it in the static field. Later calls return that
     * same object.
     */
    public static FlightSeatListSender getInstance()
    {
        if (instance == null) {
            instance = new FlightSeatListSender();
        }
        return instance; }

    public SenderResultModel sendFlightSeatSearch(final FlightSeatListCacheBean bean) {
        // The checker's verdict becomes resultModel. When isCanSender() is false, no request is
        // built and the model is returned as it is.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new FlightSeatSearchChecker(this), "sendFlightSeatSearch");
        if (resultModel.isCanSender()) {
            FlightSeatSearchV2Request _requestBean = new FlightSeatSearchV2Request();

            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(_requestBean);

            // The callback holds the caller's bean, so this method has no return value for the
            // reply; the seat list shows up in the bean once the response arrives.
            SenderCallBack _senderCallBack = new FlightSeatSearchCallBack(this, bean);
            senderService(resultModel, _senderCallBack, new BusinessRequestEntity[] { businessRequestEntity });
        }
        return resultModel;
    }
}
