// Stand-in for the host app's page data base class under its old name (ctrip.business.cache.CacheBean); the real
// stand-in is ctrip.android.basebusiness.pagedata.CacheBean.
package ctrip.business.cache;

public class CacheBean extends ctrip.android.basebusiness.pagedata.CacheBean {
}
