package ctrip.android.flight.view.inquire.widget.citylist2

import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo

/**
 * 城市选择面板：打开在页面之上的城市列表，由 [CityListHelper] 通知切换与关闭。
 */
interface CityListPageCallback {

    /** A city was picked while the list stays open: with [isDepartDest] false the list goes on to the arrival. */
    fun switchDynamicAuto(depCityModel: FlightCityModel, isDepartDest: Boolean)

    /** Whether the list is shown. */
    fun isValidVisible(): Boolean

    /** The list is about to close for this reason. */
    fun executeCloseCityPage(closeType: FlightCityPageGeneralInfo.CloseTypeEnum)
}
