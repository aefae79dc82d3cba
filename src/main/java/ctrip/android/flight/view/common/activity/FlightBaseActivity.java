package ctrip.android.flight.view.common.activity;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

/**
 * Base of the flight module's own activities (city list, low price transit, dynamic loading, intl order
 * detail): the host's base activity, as the pages run on it.
 */
public class FlightBaseActivity extends CtripBaseActivity {
}
