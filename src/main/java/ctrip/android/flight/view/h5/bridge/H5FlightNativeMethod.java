/*
 * A native handler that an H5 call runs with its param and listener.
 */
package ctrip.android.flight.view.h5.bridge;

import ctrip.android.view.h5.plugin.H5BusinessJob;

import org.json.JSONObject;

public  interface H5FlightNativeMethod {
    void execute(JSONObject param, H5BusinessJob.BusinessResultListener listener);
}
