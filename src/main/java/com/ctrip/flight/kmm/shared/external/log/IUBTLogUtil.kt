/*
 * Contract for the four event-logging calls: action, trace, dev trace and page view. The shared
 * code routes these to a platform logger.
 */
package com.ctrip.flight.kmm.shared.external.log

import com.ctrip.flight.kmm.shared.external.ExternalImpl

interface IUBTLogUtil : ExternalImpl {
    //<editor-fold desc="Action">
    fun logAction(action: String, userInfo: Map<String, Any>?)

    fun logTrace(traceCode: String, userInfo: Map<String, Any>?)

    fun logDevTrace(traceCode: String, userInfo: Map<String, Any>?)

    fun logPageView(pageCode: String)
    //</editor-fold>
}
