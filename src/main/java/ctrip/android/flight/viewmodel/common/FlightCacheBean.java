/*
 * Page cache bean adding saveViewData, which ignores its arguments and stores nothing.
 */
package ctrip.android.flight.viewmodel.common;

import ctrip.android.basebusiness.pagedata.CacheBean;

public class FlightCacheBean extends CacheBean{

  /** 缓存page状态数据，不做处理 */
  public void saveViewData(String keyMark, FlightCacheBean viewData) {
  }
}
