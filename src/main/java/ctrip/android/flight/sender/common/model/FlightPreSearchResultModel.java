/*
 * Cached result of a pre-search list response. It holds the domestic or international cache bean,
 * the raw sender result and an expiry time, and has no behavior.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.business.ViewModel;

/**
 * 接收sotp的列表响应后缓存的结果
 * 国内对应FlightListGoCacheBean,国际对应IntFlightListBaseCacheBean
 * senderResultModel 是sotp返回的参数
 * */
public class FlightPreSearchResultModel extends ViewModel{
	public IntFlightListBaseCacheBean intlListCacheBean = null;
	public FlightListGoCacheBean inlandListCacehBean = null;
    //过期时间
    public long resultExpiredTime = 0l;
    public SenderResultModel senderResultModel = null;
}
