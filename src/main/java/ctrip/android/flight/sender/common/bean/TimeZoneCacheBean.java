/*
 * Cache bean holding one time zone string, which starts as "GMT+8".
 */
package ctrip.android.flight.sender.common.bean;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

public class TimeZoneCacheBean extends FlightCacheBean {
	public String timeZoneStr = "GMT+8";
	
	public TimeZoneCacheBean() {
		
	}

}
