/*
 * Callback the page bridge runs with a request's inner param and listener.
 */
package ctrip.android.flight.hybrid.h5.bridge;

import ctrip.android.view.h5.plugin.H5BusinessJob;

import org.json.JSONObject;

public interface H5FlightNativeMethod {
    void execute(JSONObject param, H5BusinessJob.BusinessResultListener listener);
}
