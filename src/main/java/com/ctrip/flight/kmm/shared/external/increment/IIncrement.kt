/*
 * Declares a single string lookup by key, where the caller supplies a default value.
 */
package com.ctrip.flight.kmm.shared.external.increment

import com.ctrip.flight.kmm.shared.external.ExternalImpl

interface IIncrement : ExternalImpl {
    //<editor-fold desc="开关">
    fun getTableFlightStaticDataByKey(key: String, defaultValue: String): String
    //</editor-fold>
}
