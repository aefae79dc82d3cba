/*
 * Answers every A/B version lookup with an empty string, whatever experiment code is passed, and
 * keeps no state.
 */
package com.ctrip.flight.kmm.shared.external.abtest

object ABTestUtilReal : IABTestUtil {
    override fun getABTestVersion(expCode: String): String {
        return ""
    }
}
