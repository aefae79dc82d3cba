/*
 * Exposes the fully qualified class name of the international middle fragment as TAG.
 */
package ctrip.android.flight.subbundle.interfaces;

public interface FlightIntlMiddlePageInterface {
    String TAG = "ctrip.android.flight.order.intl.fragment.FlightIntlMiddleFragment";
}
