/*
 * Runs the block through the action-log utility under a component and function name, returning the
 * block's result.
 */
package com.ctrip.flight.kmm.shared.business.model

import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil

/**
 * 执行 block 并记录耗时埋点
 */
internal fun <T> logTraceSuspend(componentName: String, functionName: String, block: () -> T): T {
    return FlightActionLogUtil.logKMM(componentName, functionName, block)
}
