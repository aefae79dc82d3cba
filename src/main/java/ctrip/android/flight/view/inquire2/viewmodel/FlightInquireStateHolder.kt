package ctrip.android.flight.view.inquire2.viewmodel

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView

/**
 * Holds the home page's inquire cache bean for the views; the bean is the one ChannelRegistry shares.
 */
class FlightInquireStateHolder {

    var cacheBean: FlightInquireCacheBean
        get() = ChannelRegistry.cacheBean
        set(value) {
            ChannelRegistry.cacheBean = value
        }

    companion object {
        fun getCacheBean(): FlightInquireCacheBean = ChannelRegistry.cacheBean

        fun getInquireCacheBean(): FlightInquireCacheBean = ChannelRegistry.cacheBean

        suspend fun updateMainSearchType(type: FlightHomeBottomGuideView.MainSearchType) {
            ChannelRegistry.setMainType(type)
        }
    }
}
