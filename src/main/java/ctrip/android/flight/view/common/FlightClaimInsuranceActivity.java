/*
 * Hosts the insurance claim screen by building a FlightClaimInsuranceFragment from the saved state
 * bundle and installing it through the fragment exchange controller under the fragment's own tag.
 */
package ctrip.android.flight.view.common;

import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.fragment.FlightClaimInsuranceFragment;

/**
 * 航班保险理赔Activity
 */
public class FlightClaimInsuranceActivity extends CtripBaseActivity {
    private FlightClaimInsuranceFragment claimFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on a first launch and carries prior state when the activity is
        // recreated.
        claimFragment = FlightClaimInsuranceFragment.newInstance(savedInstanceState);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), claimFragment, claimFragment.getTagName());
    }

}
