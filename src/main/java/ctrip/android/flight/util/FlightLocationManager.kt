/*
 * Starts device location through CTLocationManager, stores the last coordinate in two shared
 * string properties and matches the location to a flight city through FlightCityMatcher. Native
 * callers use startLocationUpdateCacheLngLat or doLocation. doLocationForRN picks, from the
 * address and the matched city, whether to query nearby airports over SOTP, and it answers the
 * React Native callback through respondWithLocation on every branch, either right away or from the
 * SOTP callback. setPositionInfo copies a coordinate into a request model, preferring the location
 * library's cached coordinate over the properties filled by the listeners.
 */
package ctrip.android.flight.util

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.Callback

import ctrip.android.flight.business.model.FlightInlandPositionInformationModel
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.sender.common.FlightCommonSender
import ctrip.android.flight.sotp.FlightSOTPViewCallBack
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityMatcher
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList
import ctrip.android.flight.view.inquire.widget.citylist.inland.InlandCityOptions
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTCtripCity
import ctrip.android.location.CTGeoAddress
import ctrip.android.location.CTLocation
import ctrip.android.location.CTLocationListener
import ctrip.android.location.CTLocationManager
import ctrip.android.location.CTLocationUtil
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.base.component.CtripBaseApplication
import ctrip.business.comm.SOTPClient
import ctrip.foundation.util.StringUtil

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONObject

object FlightLocationManager {

    /**
     * Passed as the last argument of startLocating on the native paths.
     */
    const val TIPS_MESSAGE = "打开定位可以为您实现快速选择出发/到达城市"
    /**
     * Both cache properties start empty and are only written by the coordinate callbacks below;
     * setPositionInfo reads them as a fallback.
     */
    @JvmStatic
    var flightCacheLatitude = ""
    @JvmStatic
    var flightCacheLongitude = ""

    /**
     * 调用系统定位，获取经纬度和城市信息
     * @param refresh 匹配到城市后的回调，仅在未获得定位权限时调用
     * @return startLocating的返回值，定位管理器不可用时为Unit
     */
    fun startLocationUpdateCacheLngLat(activity: FragmentActivity, refresh: (cityModel: FlightCityModel) -> Unit): Any {
        val isLocationPermissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // In the granted branch the listener caches coordinates and runs city matching but ignores
        // the match, so refresh is never called; only the doLocation branch calls refresh.
        return if (isLocationPermissionGranted) {
            // When getInstance returns null, the elvis operator yields Unit, which is why the
            // return type is Any.
            CTLocationManager.getInstance()?.startLocating("FLT", 15000, true, object : CTLocationListener() {
                override fun onCoordinateSuccess(coordinate: CTCoordinate2D?) {
                    super.onCoordinateSuccess(coordinate)
                    coordinate?.let {
                        //获取经纬度
                        flightCacheLatitude = it.latitude.toString()
                        flightCacheLongitude = it.longitude.toString()
                    }
                }

                override fun onLocationCtripCity(ctripCity: CTCtripCity?) {
                    super.onLocationCtripCity(ctripCity)
                    //获取城市信息
                    FlightCityMatcher.matchCityByCtripCity(ctripCity)
                }

            }, false, false, null, TIPS_MESSAGE) ?: Unit
        } else {
            doLocation(refresh)
        }
    }

    fun doLocation(refresh: (cityModel: FlightCityModel) -> Unit): Any {
        return CTLocationManager.getInstance()?.startLocating("FLT", 15000, true, object : CTLocationListener() {
            override fun onCoordinateSuccess(coordinate: CTCoordinate2D?) {
                super.onCoordinateSuccess(coordinate)
                coordinate?.let {
                    //获取经纬度
                    flightCacheLatitude = it.latitude.toString()
                    flightCacheLongitude = it.longitude.toString()
                }
            }

            /**
             * 匹配到城市后回调refresh
             * @param ctripCity
             */
            override fun onLocationCtripCity(ctripCity: CTCtripCity?) {
                super.onLocationCtripCity(ctripCity)
                // refresh runs only when the matcher returns a city; a null ctripCity or no match
                // produces no callback.
                FlightCityMatcher.matchCityByCtripCity(ctripCity)?.let {
                    refresh(it)
                }
            }
        }, false, false, null, TIPS_MESSAGE) ?: Unit
    }

    /**
     * 调用系统定位，解析经纬度，匹配城市，获取城市信息，返回给js
     * @param callback js回调
     */
    @JvmStatic
    fun doLocationForRN(callback: Callback?) {
        // This overload takes the application context and is called without a null check, and its
        // listener reacts only to the combined address-and-city result and to failure.
        CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating("FLT", 15000, object : CTLocationListener() {
            override fun onLocationGeoAddressAndCtripCity(addr: CTGeoAddress?, city: CTCtripCity?) {
                addr?.let {
                    FlightActionLogUtil.logDevTrace("o_flight_location_success", it.toString())
                }
                city?.let {
                    FlightActionLogUtil.logDevTrace("o_flight_location_ctrip_city", it.toString())
                }
                // Overseas coordinates end early with an empty response, before any city matching
                // is tried.
                if (addr != null && CTLocationUtil.isOverseaLocation(addr.coordinate)) {
                    respondWithLocation(null, null, callback)
                } else {
                    val cityModel = FlightCityMatcher.matchCityByLocation(addr, city)
                    // Comparing with false sends a null cityModel to the else branch along with
                    // cities flagged as lacking airport search.
                    if (cityModel?.isNoAirportSupportSearch == false) {
                        // 匹配到支持搜索的城市
                        if (!requestNearAirports(addr, cityModel, callback)) {
                            respondWithLocation(cityModel, null, callback)
                        }
                    } else {
                        // Only this province gets a second matching attempt by province name; the
                        // return below skips the domestic check that follows.
                        if (addr != null && "香港" == addr.province) {
                            val provinceCity = FlightCityMatcher.matchCityByProvince(addr.province)
                            if (provinceCity != null) {
                                // The nearby search receives provinceCity. If it has no name, no
                                // request is sent and provinceCity is returned directly.
                                if (!requestNearAirports(addr, provinceCity, callback)) {
                                    respondWithLocation(provinceCity, null, callback)
                                }
                                return
                            }
                        }

                        // With addr null, requestNearAirports returns false at once, so the result
                        // is an empty response; a domestic address with a usable cityModel gets a
                        // nearby-airport lookup instead.
                        if (addr == null || CTLocationUtil.isDemosticLocation(addr.coordinate)) {
                            if (!requestNearAirports(addr, cityModel, callback)) {
                                respondWithLocation(null, null, callback)
                            }
                        } else {
                            // 非国内定位，不查询附近机场
                            respondWithLocation(null, null, callback)
                        }
                    }
                }
            }

            // Failure still answers JS, with an empty JSON object, so callers are never left
            // waiting.
            override fun onLocationFail(failedType: CTLocation.CTLocationFailType?) {
                FlightActionLogUtil.logDevTrace("o_flight_location_failed", "location_failed_callback")
                respondWithLocation(null, null, callback)
            }
        }, true)
    }

    /**
     * 调用SOTP，搜索附近机场
     * @return 是否发起了请求
     */
    @JvmStatic
    private fun requestNearAirports(address: CTGeoAddress?, cityModel: FlightCityModel?, callback: Callback?): Boolean {
        // Returns false for a missing address, missing city or empty city name; the caller must
        // then respond itself.
        if (address == null || cityModel == null || StringUtil.emptyOrNull(cityModel.cityName)) {
            return false
        }
        val options = InlandCityOptions(false, 1, null)
        // location and nearCities are passed in empty and read back in the callbacks, so both
        // outcomes depend on what the sender has put into them.
        val location = FlightCityModel()
        val nearCities = ArrayList<FlightCityModel4CityList>()
        FlightCommonSender.getIns().sendNearAirportService(address, location, cityModel.cityID, options, nearCities,
                object : FlightSOTPViewCallBack() {
                    override fun onUISuccess(token: String, data: Any) {
                        respondWithLocation(FlightCityMatcher.matchNearbyCity(cityModel, location, nearCities), nearCities, callback)
                    }

                    override fun onUIFailed(token: String, sotpError: SOTPClient.SOTPError) {
                        // The failure path matches without the location model and sends no nearby
                        // list, so the JSON has no "nearby" key.
                        respondWithLocation(FlightCityMatcher.matchNearbyCity(cityModel, nearCities), null, callback)
                    }
                })
        return true
    }

    /**
     * 将匹配到的城市信息，返回给js
     */
    @JvmStatic
    private fun respondWithLocation(cityModel: FlightCityModel?, nearCities: List<FlightCityModel4CityList>?, callback: Callback?) {
        // The top-level city fields appear only when cityModel is non-null, and "nearby" only for
        // a non-empty list; with neither, the JSON is "{}".
        val param = JSONObject()
        cityModel?.let {
            // countryEnum is sent as its ordinal, so reordering the enum constants changes the
            // numbers JS receives.
            param.put("countryEnum", it.countryEnum.ordinal)
            param.put("cityId", it.cityID)
            param.put("cityCode", it.cityCode)
            param.put("cityName", it.cityName)
            param.put("airportCode", it.airportCode)
            param.put("airportName", it.airportName)
            param.put("displayName", it.displayNameForFlight)
        }
        val array = JSONArray()
        if (!nearCities.isNullOrEmpty()) {
            nearCities.forEach {
                val cityParam = JSONObject()
                cityParam.put("countryEnum", it.cityModel.countryEnum.ordinal)
                cityParam.put("cityId", it.cityModel.cityID)
                cityParam.put("cityCode", it.cityModel.cityCode)
                cityParam.put("cityName", it.cityModel.cityName)
                cityParam.put("airportCode", it.cityModel.airportCode)
                cityParam.put("airportName", it.cityModel.airportName)
                cityParam.put("distance", it.distance)
                cityParam.put("displayName", it.cityModel.displayNameForFlight)
                array.put(cityParam)
            }
            param.put("nearby", array)
        }
        callback?.let {
            // Every path, failures included, reports a success map; JS tells outcomes apart only
            // by the payload fields.
            it.invoke(CRNPluginManager.buildSuccessMap(""), param.toString())
        }
    }

    @JvmStatic
    fun setPositionInfo(model: FlightInlandPositionInformationModel) {
        // The library's cached coordinate wins; the listener-filled properties are used only when
        // it is null.
        val gps = CTLocationUtil.getCachedCoordinate()
        if (gps != null) {
            model.latitude = gps.latitude.toString()
            model.longitude = gps.longitude.toString()
        } else {
            // If no coordinate callback has run yet, these are empty strings.
            model.latitude = flightCacheLatitude
            model.longitude = flightCacheLongitude
        }
    }
}
