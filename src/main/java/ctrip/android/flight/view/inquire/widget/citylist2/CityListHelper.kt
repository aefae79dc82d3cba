package ctrip.android.flight.view.inquire.widget.citylist2

import android.app.Activity
import android.support.v4.app.FragmentActivity
import ctrip.android.flight.data.session.FlightCityListDataSession
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import ctrip.base.component.CtripBaseApplication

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

        fun onCitySelected(cityModel: FlightCityModel?, isDepartDest: Boolean) = handleCityChoice(cityModel, isDepartDest)

        fun closeCityPage(activity: Activity?, closeType: FlightCityPageGeneralInfo.CloseTypeEnum): Boolean =
            CityListHelper.closeCityPage(activity, closeType)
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

        /** A city picked while the list stays open: the list goes on (to the arrival when [isDepartDest] is false). */
        fun handleCityChoice(cityModel: FlightCityModel?, isDepartDest: Boolean) {
            val page = cityPage(CtripBaseApplication.getInstance().currentActivity) ?: return
            if (cityModel != null && page.isValidVisible()) {
                page.switchDynamicAuto(cityModel, isDepartDest)
            }
        }

        /** Closes the city list open over the page (the activity's top page); returns whether one was. */
        fun closeCityPage(activity: Activity?, closeType: FlightCityPageGeneralInfo.CloseTypeEnum): Boolean {
            val page = cityPage(activity) ?: return false
            page.executeCloseCityPage(closeType)
            (activity as FragmentActivity).supportFragmentManager.popBackStackImmediate()
            bizType = BizType.NONE
            return true
        }

        private fun cityPage(activity: Activity?): CityListPageCallback? =
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it is CityListPageCallback } as? CityListPageCallback
    }
}
