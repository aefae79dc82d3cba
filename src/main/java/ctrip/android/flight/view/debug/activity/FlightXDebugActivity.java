/*
 * Hosts the flight debug screen: on creation it builds a FlightXDebugFragment and hands it to
 * CtripFragmentExchangeController.initFragment under a fixed tag, so all the debug content lives
 * in that fragment.
 */
package ctrip.android.flight.view.debug.activity;

import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.debug.fragment.FlightXDebugFragment;

public class FlightXDebugActivity extends CtripBaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FlightXDebugFragment flightXDebugFragment = new FlightXDebugFragment();
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), flightXDebugFragment, "tag_flight_inland_x_debug_fragment");

    }
}
