/*
 * Listens to the trip-type tabs, mapping positions 0, 1 and 2 to one-way, round-trip and
 * multi-trip in the cache bean. Each selection runs the view transition from the previously
 * selected position, then refreshes the inland/global layout, the flight-hotel entry and the first
 * trip view, and logs the page.
 */
package ctrip.android.flight.view.inquire2

import com.google.android.material.tabs.TabLayout
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry

/**
 * 行程类型Tab切换监听
 */
class TripTypeTabListener(
    private val fragment: FlightInquireFragmentV3,
) : TabLayout.OnTabSelectedListener {

    /**
     * Previously selected tab, starting at 0, so a first selection of tab 0 calls no switch
     * method.
     */
    private var lastTabPosition: Int = 0

    override fun onTabSelected(tab: TabLayout.Tab) {
        val cacheBean = ChannelRegistry.cache.getInquireCacheBean()
        cacheBean.tripType = when (tab.position) {
            0 -> {
                // Reselecting the same position matches no branch, so only tripType is set and no
                // switch runs.
                when (lastTabPosition) {
                    1 -> fragment.inquireMainView.switchRTToOW()
                    2 -> fragment.inquireMainView.switchMTToOW()
                }
                TripTypeEnum.OW
            }
            1 -> {
                when (lastTabPosition) {
                    0 -> fragment.inquireMainView.switchOWToRT()
                    2 -> fragment.inquireMainView.switchMTToRT()
                }
                TripTypeEnum.RT
            }
            2 -> {
                when (lastTabPosition) {
                    0 -> fragment.inquireMainView.switchOWToMT()
                    1 -> fragment.inquireMainView.switchRTToMT()
                }
                TripTypeEnum.MT
            }
            else -> TripTypeEnum.NULL
        }

        // Updated only after the when, so transitions use the old position; going from 0 to 2
        // calls switchOWToMT, then stores 2.
        lastTabPosition = tab.position
        // isInland is derived from the cache bean after tripType has been updated above.
        fragment.inquireMainView.changeInlandGlobalView(
            FlightInquireParams.fromCacheBean(
                cacheBean
            ).isInland
        )
        fragment.inquireMainView.showFlightHotel()
        fragment.firstTripViewModel.refreshView(true)
        fragment.logPageIfLoaded()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
