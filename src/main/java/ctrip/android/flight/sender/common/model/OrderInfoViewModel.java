/*
 * Order summary with ID, description, date, passenger type, segment and passenger counts and a
 * price. clone delegates to the superclass clone.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.LogUtil;

public class OrderInfoViewModel extends ViewModel {
    public long orderID = 0;
    public String orderDescription = "";
    public String departDate = "";
    public BasicPassengerTypeEnum orderType;
    public int segmentNo;
    public int passengerCount;
    public PriceType price = new PriceType();

    /**
     * Any exception from super.clone is logged, and null is returned in its place.
     */
    @Override
    public OrderInfoViewModel clone() {
        OrderInfoViewModel o = null;
        try {
            o = (OrderInfoViewModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return o;
    }
}
