package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.bean.inland.FlightInquireCacheBean

/**
 * What the home page's views read of an inquire: the inquire cache bean they were given, and whether its route is
 * inland (every city domestic, every segment for a multi-trip).
 */
class FlightInquireParams private constructor(val cacheBean: FlightInquireCacheBean) {

    val isInland: Boolean
        get() = cacheBean.isInlandFlight

    companion object {
        @JvmStatic
        fun isInland(cacheBean: FlightInquireCacheBean): Boolean = cacheBean.isInlandFlight

        @JvmStatic
        fun fromCacheBean(cacheBean: FlightInquireCacheBean): FlightInquireParams = FlightInquireParams(cacheBean)
    }
}
