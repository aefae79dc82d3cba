/*
 * One native function callable from H5: it takes the request parameters and answers through the
 * listener.
 */
package ctrip.android.flight.component.hybrid.h5.bridge;

import ctrip.android.view.h5.plugin.H5BusinessJob;

import org.json.JSONObject;

public interface H5FlightNativeMethod {

    void execute(JSONObject paramValue, H5BusinessJob.BusinessResultListener businessResultListener);
}
