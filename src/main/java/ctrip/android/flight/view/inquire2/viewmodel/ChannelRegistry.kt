package ctrip.android.flight.view.inquire2.viewmodel

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.util.FlightSmartTravelManager
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView
import kotlinx.coroutines.channels.Channel

/**
 * The home page's shared trip state: the inquire cache bean the plant-home page works on, its flags, and the
 * channels that carry the main search actions (for the bottom guide) and the second-screen guide time.
 * Every name (instance, cache, shared, getInstance()) is the one registry.
 */
class ChannelRegistry {

    fun getInquireCacheBean(): FlightInquireCacheBean = cacheBean

    fun isInitialized(): Boolean = initialized

    fun recordMarketingTipsInfo(showTips: Boolean) {
        cacheBean.recordMarketingTipsInfo(showTips)
    }

    companion object {
        private var initialized = false

        var cacheBean: FlightInquireCacheBean = FlightInquireCacheBean()
            set(value) {
                field = value
                initialized = true
            }
        var isUseFromSchemeJump = false
        var pageCode = ""
        var isCityInfoChanged = false
        var isFirstTripLoaded = false
        /** The flight+hotel package the page's RN parts last told of (sent back to them on resume). */
        var hotelPackageInfo: org.json.JSONObject? = null
        /** The smart-travel suggestion of the page's inquire. */
        var smartTravelManager: FlightSmartTravelManager? = null
        var isMultiCitySelectMode: Boolean
            get() = cacheBean.isMultiCitySelMode
            set(value) {
                cacheBean.isMultiCitySelMode = value
            }

        private var selectingDepartCity = false

        // Buffered so a sender never waits for a reader (the bottom guide reads them when shown).
        private val mainSearchTypes = Channel<FlightHomeBottomGuideView.MainSearchType>(Channel.CONFLATED)
        private val secondScreenGuides = Channel<Long>(Channel.CONFLATED)

        @JvmField
        val instance = ChannelRegistry()
        val cache: ChannelRegistry get() = instance
        val shared: ChannelRegistry get() = instance

        fun getInstance(): ChannelRegistry = instance

        fun getDiInquireCache(): FlightInquireCacheBean = cacheBean

        fun currentInquireModel(): FlightInquireCacheBean = cacheBean

        fun getCityInfo(): FlightInquireCacheBean = cacheBean

        fun isSelectingDepartCity(): Boolean = selectingDepartCity

        fun setSelectingDepartCity(selecting: Boolean) {
            selectingDepartCity = selecting
        }

        fun mainSearchTypeChannel(): Channel<FlightHomeBottomGuideView.MainSearchType> = mainSearchTypes

        fun secondScreenGuideChannel(): Channel<Long> = secondScreenGuides

        suspend fun setMainType(type: FlightHomeBottomGuideView.MainSearchType) {
            mainSearchTypes.send(type)
        }

        suspend fun sendSearchType(type: FlightHomeBottomGuideView.MainSearchType) {
            mainSearchTypes.send(type)
        }
    }
}
