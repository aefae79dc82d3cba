package ctrip.android.flight.view.inquire2

import android.os.Handler
import ctrip.android.flight.model.inquire.FlightInquirePreloadCrnSource
import org.json.JSONObject

/**
 * What the inquire page's bottom part (FlightInquireBtmFrgmt) asks of the page that holds it: the page
 * is the inquire fragment (FlightInquireFragmentV2, FlightInquireFragmentV3).
 */
interface FlightInquireCallback {

    /** The cities changed on the bottom part: the page refreshes its city views. */
    fun updateCityInfo()

    /** Preloads the RN pages the inquire page opens next. */
    fun preLoadCRN(source: FlightInquirePreloadCrnSource)

    /** The page's trip (segments, passengers, class) as the RN containers take it; fromMethod names the asker. */
    fun getTripInfoJSONObjectForMulti(fromMethod: String): JSONObject

    fun smoothScrollBy(distance: Int)

    /** Tells the RN X-product container where it sits on the page. */
    fun noticeRNXContainerParams()

    /** Shows the second-screen guide after delayMillis and hides it hideDelayMillis later. */
    fun trigShowSecondScreenGuideView(handler: Handler, delayMillis: Long, hideDelayMillis: Long)
}
