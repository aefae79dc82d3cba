/*
 * Routes key lookups through the injected IIncrement, logging each call's key, default and result.
 * It also derives one platform-specific boolean switch from such a lookup.
 */
package com.ctrip.flight.kmm.shared.external.increment

import com.ctrip.flight.kmm.shared.Platform
import com.ctrip.flight.kmm.shared.PlatformProvider
import com.ctrip.flight.kmm.shared.external.ExternalImplManager
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil

object IncrementManager {
    //<editor-fold desc="依赖注入">
    private val increment = ExternalImplManager.get(IIncrement::class)
    //</editor-fold>

    //<editor-fold desc="开关">
    fun getTableFlightStaticDataByKey(key: String, value: String): String {
        return FlightActionLogUtil.logExternalImpl(
            "IncrementManager", ::getTableFlightStaticDataByKey.name, arrayOf(key, value)
        ) {
            increment.getTableFlightStaticDataByKey(key, value)
        }.toString()
    }

    /**
     * Read on the first isEnableNativeImpl call and cached afterwards, so later changes to the
     * stored value are not seen. This lookup calls increment directly, so it is not logged. Only a
     * stored "1" gives true; the "0" default or any other text gives false.
     */
    private val enableNativeImpl = lazy {
        increment.getTableFlightStaticDataByKey(
            when (PlatformProvider.platform()) {
                Platform.ANDROID -> "ISEnableKMMNativeImplAndroid"
                Platform.IOS -> "ISEnableKMMNativeImplIOS"
            }, "0"
        ).toString() == "1"
    }
    fun isEnableNativeImpl() = enableNativeImpl.value
    //</editor-fold>
}
