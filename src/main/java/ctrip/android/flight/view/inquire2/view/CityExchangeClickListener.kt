/*
 * Handles a tap on the button that swaps departure and arrival cities: it copies both city labels
 * into overlay labels, shows the overlays over the hidden real labels, and starts the three
 * animations held by the helper. It then logs the action code and asks the first trip's view model
 * to swap the cities.
 */
package ctrip.android.flight.view.inquire2.view

import android.view.View
import ctrip.android.flight.constants.FlightActionCodeConstant
import ctrip.android.flight.util.FlightActionLogUtil

/**
 * 出发到达城市交换按钮点击监听类
 */
class CityExchangeClickListener(private val helper: CityDateAnimationHelper, private val view: FlightOWRTCityDateView) :
    (View) -> Unit {
    override fun invoke(it: View) {
        val departAnim = helper.departAnimation
        val arrivalAnim = helper.arrivalAnimation
        helper.departCityAnimText.setText(helper.departCityText.text)
        helper.arrivalCityAnimText.setText(helper.arrivalCityText.text)
        helper.departCityAnimText.visibility = View.VISIBLE
        helper.arrivalCityAnimText.visibility = View.VISIBLE
        // INVISIBLE, not GONE, keeps the real labels' space in the layout, so the overlays animate
        // without the row resizing.
        helper.departCityText.visibility = View.INVISIBLE
        helper.arrivalCityText.visibility = View.INVISIBLE
        helper.parentView.startAnimation(helper.parentAnimation)
        helper.departCityAnimText.startAnimation(departAnim)
        helper.arrivalCityAnimText.startAnimation(arrivalAnim)
        FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_change_city)
        view.firstTripViewModel.exchangeCities()
    }
}
