package ctrip.android.flight.view.inquire2

import android.os.Bundle
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import java.lang.ref.WeakReference

/**
 * 首页（plant home）城市选择结果处理：城市列表选出的城市交给当前的首页查询页。
 */
object FlightInquirePlantHomeHelper {

    private var pageRef: WeakReference<FlightInquireFragmentV3>? = null

    /** The plant-home inquire page that takes the cities picked from here on. */
    fun attach(page: FlightInquireFragmentV3) {
        pageRef = WeakReference(page)
    }

    /**
     * The city list's pick: one city (keySelectCityModel) when [isSingleSel], else the arrival cities picked
     * (keySelectCityModelList); the location the list found goes with it. With [isBackToPage] the list has closed
     * and the page is shown again, as on a return from the city list.
     */
    @JvmStatic
    @JvmOverloads
    fun processCityData(data: Bundle?, isSingleSel: Boolean, isBackToPage: Boolean = true) {
        val page = pageRef?.get() ?: return
        if (data == null) {
            return
        }
        if (isSingleSel) {
            val city = data.getSerializable("keySelectCityModel") as? FlightCityModel
            if (city != null) {
                page.refreshCityView(CityModelForFlightCityList().apply { cityModel = city }, "")
                page.doPreSearchActionCodeByCity()
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (data.getSerializable("keySelectCityModelList") as? List<FlightCityModel>)?.let { page.refreshCityView(it) }
        }
        val location = (data.getSerializable("keyLocationCityModel") ?: data.getSerializable("key_city_location_data")) as? FlightCityModel
        if (location != null) {
            page.setLocationCity(location)
        }
        if (isBackToPage) {
            page.doOnResumeFromCitySel()
        }
    }
}
