/*
 * Adds no fields or behavior; all state and logic come from
 * FlightOrderDetailModifyDeliveryBaseCacheBean.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.sender.common.bean.FlightOrderDetailModifyDeliveryBaseCacheBean;

public class FlightOrderDetailModifyDeliveryCacheBean extends FlightOrderDetailModifyDeliveryBaseCacheBean{

    public FlightOrderDetailModifyDeliveryCacheBean() {
        super();
    }
}
