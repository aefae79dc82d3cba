package ctrip.android.flight.view.inquire2.model

import android.os.Bundle
import com.ctrip.flight.kmm.shared.business.model.FlightCityType
import ctrip.android.flight.model.city.FlightCityModel

/**
 * The city list's extras for a page whose picked cities are given in order, the departure first: an arrival picked
 * as several cities opens the list in its several-cities mode with them selected; the page it is opened from goes
 * along as the list's source type.
 */
object CityListBundles {

    @JvmStatic
    fun create(
        isDepartCity: Boolean,
        cityList: List<FlightCityModel>,
        cityTypes: List<FlightCityType>,
        sourcePage: OpenCityListSourcePage,
    ): Bundle {
        val departCity = cityTypes.firstOrNull() as? FlightCityModel
        val arrivalCities = ArrayList(cityList.filter { it !== departCity })
        val bundle = CityListBundleHelper.createBundle(isDepartCity, departCity, arrivalCities.firstOrNull())
        if (!isDepartCity && cityTypes.size > 2) {
            bundle.putBoolean("key_city_page_is_multi_sel", true)
            bundle.putSerializable("keySelectCityModel", null)
            bundle.putSerializable("keySelectCityModelList", arrivalCities)
        }
        bundle.putString("key_city_page_source_type", sourcePage.name)
        return bundle
    }
}
