package ctrip.android.flight.view.common.view;

import ctrip.business.ViewModel;

/**
 * The space (class) selected on the order page, handed to the basic-info part with the policy it
 * belongs to.
 */
public class FlightSpaceInfoModel extends ViewModel {
}
