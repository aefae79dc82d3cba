/*
 * Handles an RN native call carrying the integer params "offset" and "duration", looking each up
 * with FlightJsonParser; the callback is not called.
 */
package ctrip.android.flight.view.inquire2

import com.facebook.react.bridge.Callback
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod
import ctrip.android.flight.util.FlightJsonParser
import org.json.JSONObject

internal object OffsetDurationHandler : RNFlightNativeMethod {

    override fun execute(params: JSONObject, callback: Callback) {
        FlightJsonParser.getFromJSON(params, "offset", Int::class.java)
        FlightJsonParser.getFromJSON(params, "duration", Int::class.java)

    }

}
