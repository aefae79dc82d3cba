package ctrip.android.flight.data.tracelog;

import ctrip.android.flight.business.trace.FlightTraceBaseBean;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;

public interface FlightActionTrace {

    /**
     * Returns the JSON payload to log for the given trigger type.
     */
    public JSONObject getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType type);

    /**
     * The trace as the page's V2 trace bean (the home page's FlightTraceHome); null for a page without one.
     */
    default FlightTraceBaseBean getActionTraceModelV2(FlightBaseServiceFragment.TraceLogTriggerType type) {
        return null;
    }

}
