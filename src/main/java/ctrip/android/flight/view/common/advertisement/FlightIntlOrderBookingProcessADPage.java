package ctrip.android.flight.view.common.advertisement;

import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;

import java.util.Map;

/**
 * Page whose id, URL and business methods are all null; unlike FlightIntlListBookingProcessADPage, buildUrl returns null,
 * not "".
 */
public class FlightIntlOrderBookingProcessADPage extends AdRnPageController {

    @Override
    String getPageId() {
        return null;
    }

    @Override
    String buildUrl(long remainingDuration, Object... params) {
        return null;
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
