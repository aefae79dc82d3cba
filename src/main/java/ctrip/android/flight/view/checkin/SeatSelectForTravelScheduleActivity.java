/*
 * Shows the seat-selection list when it is opened from a travel schedule. The launching intent's
 * extras are marked with key_is_from_travel_schedule and used to build a SeatSelectListFragment.
 * When a child screen returns RESULT_OK with request code 26505, the fragment is asked to reload
 * its check-in list.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.view.checkin.fragment.SeatSelectListFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class SeatSelectForTravelScheduleActivity extends CtripServerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent carries no extras, no fragment is added.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // 从行程单接入标志
            bundle.putBoolean("key_is_from_travel_schedule", true);
            SeatSelectListFragment seatSelectListFragment = SeatSelectListFragment.newInstance(bundle);
            if (getSupportFragmentManager() != null) {
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), seatSelectListFragment, seatSelectListFragment.getTagName());
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            if (requestCode == 26505) {
                // Found by class name, which relies on getTagName giving that tag when the
                // fragment was added.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(SeatSelectListFragment.class.getName());
                if (fragment instanceof SeatSelectListFragment) {
                    ((SeatSelectListFragment)fragment).loadCheckInList();
                }
            }
        }
    }
}
