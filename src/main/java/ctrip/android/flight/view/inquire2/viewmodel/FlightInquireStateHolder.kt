package ctrip.android.flight.view.inquire2.viewmodel

import com.ctrip.flight.kmm.shared.business.model.FlightCityType
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper

/**
 * Holds the home page's inquire cache bean for the views; the bean is the one ChannelRegistry shares.
 */
class FlightInquireStateHolder {

    var cacheBean: FlightInquireCacheBean
        get() = ChannelRegistry.cacheBean
        set(value) {
            ChannelRegistry.cacheBean = value
        }

    fun inquireCache(): FlightInquireCacheBean = cacheBean

    /** The older city list (city models only) is the one open while the newer one is off. */
    fun isCityModelEnabled(): Boolean = !CityListHelper.isEnabled()

    /** The page's action log. */
    class ActionLog {
        fun logAction(code: String) {
            FlightActionLogUtil.logAction(code)
        }
    }

    /**
     * The cities picked on the low price page, the departure first: cities, or the countries, areas and topics the
     * newer city list gives for the arrival.
     */
    class CityDataSource {
        var cities: List<FlightCityType> = emptyList()

        fun cityTypes(): List<FlightCityType>? = cities

        fun cityList(): List<FlightCityModel>? = cities.filterIsInstance<FlightCityModel>()

        /** A tap on a part of the form (depart_city, dest_city, time_selector, city_switch). */
        fun trackClick(name: String) {
            FlightActionLogUtil.logAction("c_lowprice_$name")
        }
    }

    /** Which side the open city list picks for. */
    class CityPicker {
        var isSelectingDepart: Boolean
            get() = ChannelRegistry.isSelectingDepartCity()
            set(value) {
                ChannelRegistry.setSelectingDepartCity(value)
            }
    }

    companion object {
        val current = FlightInquireStateHolder()
        val actionLog = ActionLog()
        val cityDataSource = CityDataSource()
        val cityPicker = CityPicker()

        fun getCacheBean(): FlightInquireCacheBean = ChannelRegistry.cacheBean

        fun getInquireCacheBean(): FlightInquireCacheBean = ChannelRegistry.cacheBean

        suspend fun updateMainSearchType(type: FlightHomeBottomGuideView.MainSearchType) {
            ChannelRegistry.setMainType(type)
        }
    }
}
