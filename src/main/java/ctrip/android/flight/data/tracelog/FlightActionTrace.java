package ctrip.android.flight.data.tracelog;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;

public interface FlightActionTrace {

    /**
     * Returns the JSON payload to log for the given trigger type.
     */
    public JSONObject getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType type);

}
