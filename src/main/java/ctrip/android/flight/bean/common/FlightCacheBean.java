/*
 * Base cache bean for flight pages, whose saveViewData hook does nothing here.
 */
package ctrip.android.flight.bean.common;

import ctrip.business.cache.CacheBean;

/**
 * 机票相关页面基类CacheBean
 * 1、定义通用代码
 * 2、全部页面CacheBean，必须继承自该BaseBean
 */
public class FlightCacheBean extends CacheBean {

    public void saveViewData(String pageCode, FlightCacheBean baseBean) {

    }
}
