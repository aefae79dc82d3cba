/*
 * Declares what the international city list's cards and index bar call back into the hosting
 * fragment. They read the last picked, depart and located cities, and check location permission
 * with or without a time limit. They report index and city picks, show or hide loading, request
 * the hot city areas, and add, remove or operate on one picked city. They also ask about
 * multi-select mode, the trip type and whether the page was opened from RN.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl

import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import java.util.ArrayList

/**
 * 国际城市列表页：各卡片、索引条通过它回调城市列表Fragment
 */
interface IntlCityListMediator {

    val lastSelectCityModel: FlightCityModel?

    val lastSelectCityModels: ArrayList<FlightCityModel>?

    val departCityModel: FlightCityModel?

    val currentLocationModel: FlightCityModel?

    fun checkLocationPermissionNoTimeRestrict()

    fun checkLocationPermissionWithTimeRestrict()

    fun updateLocation(model: FlightCityModel?)

    fun onIndexSelected(selectd: Int, name: String, dataSource: Int)

    fun onCitySelected(model: FlightCityModel?, traceAreaType: FlightCityPageGeneralInfo.TraceAreaType)

    fun isDepartCity(): Boolean

    fun isIntlTripTypeOwRt(): Boolean

    fun showLoadingView()

    fun hideLoadingView()

    fun sendHotCityAreaService()

    fun hasSendSpecHotService(): Boolean

    fun operateOneCity(cityModel: FlightCityModel?, operateType: Int): Int

    fun delOneCity(cityModel: FlightCityModel?): Boolean

    fun addOneCity(cityModel: FlightCityModel?): Boolean

    fun isMultiSelMode(): Boolean

    fun closeCityActivity()

    fun logCommonTrace(isShowAreaIntl: Boolean)

    fun isCalledFromRN(): Boolean
}
