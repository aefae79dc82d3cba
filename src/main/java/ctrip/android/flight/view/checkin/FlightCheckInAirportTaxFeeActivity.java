/*
 * Shows a fixed explanation page with no server call. The title and the body both come from string
 * resources and go into the shared check-in fragment.
 */
package ctrip.android.flight.view.checkin;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.R;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInCommonFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * 机场建设费说明页
 */
public class FlightCheckInAirportTaxFeeActivity extends CtripServerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlightCheckInCommonFragment fragment = FlightCheckInCommonFragment.newInstance(
                getString(R.string.flight_checkin_confirm_accept2), getString(R.string.flight_checkin_airport_tax_fee_content));
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
    }
}
