/*
 * Handles an RN native call: reads the string param "title" and stores it as couponInfo on the
 * shared inquire cache bean, skipping the write when the lookup yields null; the callback is never
 * invoked.
 */
package ctrip.android.flight.view.inquire2

import com.facebook.react.bridge.Callback
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod
import ctrip.android.flight.util.FlightJsonParser
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import org.json.JSONObject

internal object CouponTitleHandler : RNFlightNativeMethod {

    override fun execute(params: JSONObject, callback: Callback) {
        FlightJsonParser.getFromJSON(params, "title", String::class.java)?.let {
            ChannelRegistry.cache.getInquireCacheBean().couponInfo = it
        }

    }

}
