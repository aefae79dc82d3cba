package ctrip.android.flight.view.global.fragment;

/**
 * The international fill-in (order) page under the name its callers use; the page itself is
 * {@link GlobalOrderFragmentV2}.
 */
public class FlightIntlOrderFragment extends GlobalOrderFragmentV2 {
}
