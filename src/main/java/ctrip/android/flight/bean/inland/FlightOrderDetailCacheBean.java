/*
 * Holds a flight order id, a back-to-inquire flag and an operation type, defaulting to zero, false
 * and empty.
 */
package ctrip.android.flight.bean.inland;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

public class FlightOrderDetailCacheBean extends FlightCacheBean {
    public long orderIdOfFlight;
    public boolean isBackToInquire;
    public String operateType;
    public FlightOrderDetailCacheBean() {
        this.orderIdOfFlight = 0l;
        this.isBackToInquire = false;
        this.operateType = "";
    }

    /**
     * Empty override, so calls on this bean store nothing.
     */
    @Override
    public void saveViewData(String pageCode, FlightCacheBean baseBean) {

    }

}
