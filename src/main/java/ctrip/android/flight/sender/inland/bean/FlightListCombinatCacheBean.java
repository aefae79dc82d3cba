package ctrip.android.flight.sender.inland.bean;

import ctrip.viewdata.PageCacheBean;

public class FlightListCombinatCacheBean extends FlightListGoCacheBean {
    @Override // ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean, ctrip.viewdata.PageCacheBean
    public void saveViewData(String fromPage, PageCacheBean nextPageCacheBean) {
        // The parent handover runs first for every next page type.
        super.saveViewData(fromPage, nextPageCacheBean);
        if (nextPageCacheBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) nextPageCacheBean;
        }
    }
}
