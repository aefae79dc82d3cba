/*
 * Implements IUBTLogUtil by forwarding each call unchanged to UBTLogUtil, including a null
 * user-info map.
 */
package com.ctrip.flight.kmm.shared.external.log

import ctrip.foundation.util.UBTLogUtil

internal object RealActionLogUtil : IUBTLogUtil {
    override fun logAction(action: String, userInfo: Map<String, Any>?) {
        UBTLogUtil.logAction(action, userInfo)
    }

    override fun logTrace(traceCode: String, userInfo: Map<String, Any>?) {
        UBTLogUtil.logTrace(traceCode, userInfo)
    }

    override fun logDevTrace(traceCode: String, userInfo: Map<String, Any>?) {
        UBTLogUtil.logDevTrace(traceCode, userInfo)
    }

    override fun logPageView(pageCode: String) {
        // Page views take no extra info, so null is passed as the second argument.
        UBTLogUtil.logPageView(pageCode, null)
    }
}
