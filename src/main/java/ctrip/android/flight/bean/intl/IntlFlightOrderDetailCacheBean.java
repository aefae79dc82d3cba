/*
 * Holds an order id, a back-to-inquire flag and an operation type, defaulting to zero, false and
 * empty.
 */
package ctrip.android.flight.bean.intl;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

public class IntlFlightOrderDetailCacheBean extends FlightCacheBean {
    public boolean isBackToInquire;
    public long orderId;
    public String operateType;
    public IntlFlightOrderDetailCacheBean() {
        this.isBackToInquire = false;
        this.orderId = 0;
        this.operateType = "";
    }
    /**
     * Passes straight to the parent's saveViewData and adds nothing of its own.
     */
    @Override
    public void saveViewData(String pageCode, FlightCacheBean baseBean) {
        super.saveViewData(pageCode, baseBean);
    }
}
