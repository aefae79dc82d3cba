/*
 * Holds a time zone string for pages, defaulting to GMT+8.
 */
package ctrip.android.flight.bean.common;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

public class TimeZoneCacheBean extends FlightCacheBean {

    public String timeZoneStr = "GMT+8";

}
