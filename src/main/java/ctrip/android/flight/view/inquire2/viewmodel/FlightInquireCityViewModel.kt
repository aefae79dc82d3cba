package ctrip.android.flight.view.inquire2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ctrip.flight.kmm.shared.business.model.FlightCityType
import ctrip.android.flight.model.city.FlightCityModel

/**
 * The cities picked on the home page: as city models, and as the city types the newer city list gives (several cities,
 * countries and areas). The form's parts observe them to re-check what a fuzzy search allows.
 */
class FlightInquireCityViewModel : ViewModel() {

    val cityLiveData = MutableLiveData<List<FlightCityModel?>?>()

    val cityTypeLiveData = MutableLiveData<List<FlightCityType>?>()
}
