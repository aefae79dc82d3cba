/*
 * Declares the list ad page with no page id, an empty URL string and no business methods, and a
 * release that only runs the superclass's release.
 */
package ctrip.android.flight.view.common.advertisement;

import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;

import java.util.Map;

public class FlightListBookingProcessADPage extends AdRnPageController {

    @Override
    String getPageId() {
        return null;
    }

    @Override
    String buildUrl(long remainingDuration, Object... params) {
        return "";
    }

    @Override
    protected void release() {
        super.release();
    }

    @Override
    Map<String, RNFlightNativeMethod> getBusinessMethods() {
        return null;
    }
}
