/*
 * Bundles one pre-search result: the cache bean of the page it was made for, the sender's result,
 * and the time that result came back. Each field starts as null or 0 and changes only through its
 * setter, which stores the value as given without any check. The getters return the stored
 * references, so a caller that changes the returned cache bean changes the one held here.
 */
package ctrip.android.flight.model.common;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.business.ViewModel;

/**
 * 中转容联（国内中页预请求）的一条结果：中页的 cacheBean、预请求的 sender 结果，以及结果返回的时间（毫秒，0 = 还没返回）
 */
public class FlightTransitionPreSearchResultModel extends ViewModel {
    private FlightCacheBean cacheBean = null;
    private SenderResultModel senderResultModel = null;
    private long resultGenerateTime = 0L;

    public FlightCacheBean getCacheBean() {
        return cacheBean;
    }

    public void setCacheBean(FlightCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    public SenderResultModel getSenderResultModel() {
        return senderResultModel;
    }

    public void setSenderResultModel(SenderResultModel senderResultModel) {
        this.senderResultModel = senderResultModel;
    }

    public long getResultGenerateTime() {
        return resultGenerateTime;
    }

    public void setResultGenerateTime(long resultGenerateTime) {
        this.resultGenerateTime = resultGenerateTime;
    }
}
