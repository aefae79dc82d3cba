/*
 * Single callback that hands a loaded international order cache bean back, together with the order
 * fragment it was loaded for.
 */
package ctrip.android.flight.view.Interface;

import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;

public interface IntlOrderCacheCallback {

    void onOrderCacheLoaded(FlightIntlOrderFragment fragment, IntFlightOrderCacheBean bean);
}
