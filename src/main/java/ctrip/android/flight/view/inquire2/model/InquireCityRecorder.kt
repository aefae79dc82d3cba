package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightActionLogUtil

/**
 * Records a city picked for the home page's inquire: the pick is logged, and (unless several arrival cities are
 * being picked) the inquire's cities are saved as the last ones, so the page opens with them next time.
 */
object InquireCityRecorder {

    fun record(city: FlightCityModel?, isMultiCitySelectMode: Boolean, bean: FlightInquireCacheBean) {
        if (city == null) {
            return
        }
        FlightActionLogUtil.logDevTrace("o_flt_inquire_city_select", city.cityCode ?: "")
        if (!isMultiCitySelectMode) {
            bean.saveLastDepartAndArriveCityToRecord()
        }
    }
}
