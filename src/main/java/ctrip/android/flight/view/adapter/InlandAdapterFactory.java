/*
 * Chooses the inland policy adapter for a page from the round-trip flag and a local A/B switch.
 * With the switch on, both trip types get MiddleStyleInlandAdapter. With it off, a round trip gets
 * InlandRoundTripPolicyAdapter and a one-way list gets InlandTagPolicyAdapter.
 */
package ctrip.android.flight.view.adapter;

import android.app.Activity;
import android.view.View;

import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;

public class InlandAdapterFactory {

    /**
     * Shorthand for a one-way list: the round-trip flag defaults to false.
     */
    public static InlandPolicyBaseAdapter createInlandAdapter(final Activity activity, View.OnClickListener clickListener, boolean isShowShare, boolean isPriceUp) {
        return createInlandAdapter(activity, clickListener, false, isShowShare, isPriceUp);
    }

    /**
     * isShowShare and isPriceUp reach only the new-style adapter; the older adapters take just the
     * activity and click listener.
     */
    public static InlandPolicyBaseAdapter createInlandAdapter(final Activity activity, View.OnClickListener clickListener, boolean isShowRoundTrip, boolean isShowShare, boolean isPriceUp) {
        if (isShowRoundTrip) {
            if (FlightABTestUtilLocal.isMiddleSpaceUINewStyle()) {
                return new MiddleStyleInlandAdapter(activity, clickListener, isShowRoundTrip, isShowShare, isPriceUp);
            } else {
                return new InlandRoundTripPolicyAdapter(activity, clickListener);
            }
        } else {
            if (FlightABTestUtilLocal.isMiddleSpaceUINewStyle()) {
                return new MiddleStyleInlandAdapter(activity, clickListener, isShowShare, isPriceUp);
            } else {
                return new InlandTagPolicyAdapter(activity, clickListener);
            }
        }
    }
}
