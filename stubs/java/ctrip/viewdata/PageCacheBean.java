// Stand-in for the host app's ctrip.viewdata.PageCacheBean: page data that hands values on to the next page's data
// under a page tag; each page's subclass copies what the next page needs.
package ctrip.viewdata;

import ctrip.business.cache.CacheBean;

public class PageCacheBean extends CacheBean {

    /** Copies this page's values for the page tagged toPageTag into toPageBean; the base has none. */
    public void saveViewData(String toPageTag, PageCacheBean toPageBean) {
    }
}
