/*
 * Empty fragment subclass with no members of its own.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.fragment.CtripBaseFragmentV2;

public class FlightReturnTicketPersonSelectFragment extends CtripBaseFragmentV2 {
}
