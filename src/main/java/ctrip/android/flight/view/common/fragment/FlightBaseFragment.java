/*
 * Flight base fragment that adds no members to CtripBaseFragment.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.base.component.CtripBaseFragment;

public class FlightBaseFragment extends CtripBaseFragment {

}
