package ctrip.android.flight.view.inquire.widget.citylist2

import ctrip.android.flight.data.session.FlightCityListDataSession

/**
 * The city list that opens over the inquire page. [bizType] is the business it is open for; while it is
 * [BizType.NONE] (no city list over the page) the inquire page scrolls as usual.
 */
class CityListHelper {

    enum class BizType {
        NONE, INQUIRE;

        fun isEnabled(): Boolean = this != NONE

        /** Open over a page, the city list stays open after a pick; the page takes the city and keeps it. */
        fun isKeepPageOpen(): Boolean = isEnabled()
    }

    /** The city list's data (the stored city page data, else the server's) is loaded in the background. */
    fun preload() {
        FlightCityListDataSession.getInstance().preloadDataFromDB()
    }

    /** Whether a city list is open over the page. */
    fun isShowing(): Boolean = bizType.isEnabled()

    object Config {
        /** The inquire page's marketing tips stay off while a city list is open over it. */
        @JvmStatic
        fun isMarketingDisabled(): Boolean = bizType.isEnabled()
    }

    companion object {
        @JvmField
        var bizType: BizType = BizType.NONE

        @JvmField
        val helper = CityListHelper()

        fun isEnabled(): Boolean = bizType.isEnabled()

        /** The new flow: the page keeps the list open and takes each pick. */
        fun shouldUseNewFlow(): Boolean = bizType.isKeepPageOpen()
    }
}
