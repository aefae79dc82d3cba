/*
 * Carries the order-details page state (order id, operation type and a back-to-inquiry flag);
 * handing data on relies wholly on the base class.
 */
package ctrip.android.flight.sender.global.bean;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 * 订单详情页缓存对象
 */
public class IntlFlightOrderDetailCacheBean extends FlightCacheBean {
    public boolean isBackToInquire = false;
    public long orderId = 0;
    public String operateType = "";

    /**
     * Adds no copying of its own; only the base class behaviour runs.
     */
    @Override
    public void saveViewData(String sender, FlightCacheBean cacheBean) {
        super.saveViewData(sender, cacheBean);
    }
}
