/*
 * Lets a page supply a JSON trace payload for a given trace-log trigger type.
 */
package ctrip.android.flight.view.common.biactiontrace;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;

/**
 * 用于页面级埋点日志收集
 */

public interface FlightActionTrace {
    JSONObject getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType triggerType);
}
