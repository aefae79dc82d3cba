/*
 * Hosts CheckInSubmitFragment, built from the activity's savedInstanceState field, and closes with
 * RESULT_OK once a child started with request code 1024 returns RESULT_OK.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.view.checkin.fragment.CheckInSubmitFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class CheckInSubmitActivity extends CtripServerActivity {
    CheckInSubmitFragment fragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        fragment = CheckInSubmitFragment.newInstance(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success up to this activity's caller; any other request code or result leaves the
        // screen open.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
