/*
 * Variant of the go-list cache bean whose page hand-off first runs the parent's copy into the next
 * page bean, then checks whether that bean is a FlightDetailReturnCacheBean.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

public class FlightListCombinatCacheBean extends FlightListGoCacheBean {
    @Override // ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean, ctrip.android.flight.bean.common.FlightCacheBean
    public void saveViewData(String fromPage, FlightCacheBean nextPageCacheBean) {
        super.saveViewData(fromPage, nextPageCacheBean);
        if (nextPageCacheBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) nextPageCacheBean;
        }
    }
}
