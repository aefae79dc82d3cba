package ctrip.android.flight.view.inquire.widget.citylist2

import android.app.Activity
import android.support.v4.app.FragmentActivity
import ctrip.android.flight.data.session.FlightCityListDataSession
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo.CloseTypeEnum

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

        /** A city picked on the list that stays open: logged as the list's choice. */
        fun onCitySelected(cityModel: FlightCityModel?, isDepart: Boolean) {
            if (cityModel == null) return
            val map = HashMap<String, Any>()
            map["cityCode"] = cityModel.cityCode ?: ""
            map["isDepart"] = isDepart
            map["bizType"] = name
            FlightActionLogUtil.logDevTrace("o_flt_city_page_select", map)
        }

        /** Takes the city list off [activity]; false when none was open there. */
        fun closeCityPage(activity: Activity?, type: CloseTypeEnum): Boolean {
            if (!isEnabled()) return false
            var closed = false
            if (activity is FragmentActivity && !activity.isFinishing) {
                val manager = activity.supportFragmentManager
                val pages = manager.fragments.filter { it is FlightMainCityListFragmentV2 }
                if (pages.isNotEmpty()) {
                    val transaction = manager.beginTransaction()
                    pages.forEach { transaction.remove(it) }
                    transaction.commitAllowingStateLoss()
                    closed = true
                }
            }
            bizType = NONE
            FlightActionLogUtil.logDevTrace("o_flt_city_page_close", type.name)
            return closed
        }
    }

    /** Whether a city list is open over the page. */
    fun isShowing(): Boolean = bizType.isEnabled()

    fun close(activity: Activity?, type: CloseTypeEnum) {
        bizType.closeCityPage(activity, type)
    }

    /** Reads the city data from the DB ahead of the list, when it is not there yet. */
    fun preload() {
        val session = FlightCityListDataSession.getInstance()
        if (session.isCityDataNotValid()) {
            session.preloadDataFromDB()
        }
    }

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

        /** The new flow: the page keeps the list open and takes each pick through [handleCityChoice]. */
        fun shouldUseNewFlow(): Boolean = bizType.isKeepPageOpen()

        fun handleCityChoice(cityModel: FlightCityModel?, isDepart: Boolean) {
            bizType.onCitySelected(cityModel, isDepart)
        }

        fun closeCityPage(activity: Activity?, type: CloseTypeEnum): Boolean = bizType.closeCityPage(activity, type)
    }
}
