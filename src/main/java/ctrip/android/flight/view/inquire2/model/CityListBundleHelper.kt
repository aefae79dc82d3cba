package ctrip.android.flight.view.inquire2.model

import android.os.Bundle
import ctrip.android.flight.model.city.FlightCityModel

/**
 * The extras of the city list (FlightMainCityListActivity) opened from a home page tab for its depart or arrival
 * city: the city shown on that side, the depart city, which side, and the inland or the international list as the
 * shown city is.
 */
object CityListBundleHelper {

    @JvmStatic
    fun createBundle(isDepartCity: Boolean, departCity: FlightCityModel?, arrivalCity: FlightCityModel?): Bundle {
        val selectCity = if (isDepartCity) departCity else arrivalCity
        val bundle = Bundle()
        bundle.putSerializable("keySelectCityModel", selectCity)
        bundle.putSerializable("keyDepartCityModel", departCity)
        bundle.putBoolean("keyIsDepartCity", isDepartCity)
        bundle.putInt("keyCityListType",
            if (selectCity != null && selectCity.countryEnum != FlightCityModel.CountryEnum.Domestic) 1 else 0)
        bundle.putBoolean("key_is_request_from_rn", false)
        return bundle
    }
}
