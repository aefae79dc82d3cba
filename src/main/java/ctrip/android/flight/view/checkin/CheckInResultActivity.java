/*
 * Check-in result page. It hosts the result fragment, ends with RESULT_OK on back, and offers
 * three navigation targets. The methods return to the inquiry page, reopen the check-in list with
 * a confirm flag, or open the check-in list. Each target is started with CLEAR_TOP and SINGLE_TOP,
 * so an instance already in the task is brought forward with the new intent instead of being
 * duplicated.
 */
package ctrip.android.flight.view.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.R;
import ctrip.android.flight.view.checkin.fragment.CheckInResultFragment;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class CheckInResultActivity extends CtripServerActivity {

    /**
     * Kept after onCreate so that other code in this package can reach the shown fragment.
     */
    CheckInResultFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_chechin_single_fragment_activity);
        // The page's bundle (the inherited field: saved state, else the intent's extras with the
        // result data) is handed to the fragment.
        resultFragment = CheckInResultFragment.newInstance(this.savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(
                    getSupportFragmentManager(),
                    resultFragment,
                    resultFragment.getTagName());
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back reports success instead of the default cancel, so the calling page treats
            // leaving here as a completed flow.
            setResult(Activity.RESULT_OK);
            finish();
            b = true;
        } else {
            b=super.onKeyDown(keyCode, event);
        }
        return b;
    }

    public void returnToInquire(){
        Intent intent = new Intent(this, FlightInquireActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The action tells the reused target which screen to enter.
        intent.setAction("enter_inquire");
        startActivity(intent);
        finish();
    }

    public void openCheckinListConfirm(){
        Intent intent = new Intent(this, FlightCheckinMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("enter_checkinlist");
        // This flag is all that separates this method from openCheckinList.
        intent.putExtra("key_is_need_go_confirm", true);
        startActivity(intent);
        finish();
    }

    public void openCheckinList(){
        Intent intent = new Intent(this, FlightCheckinMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("enter_checkinlist");
        // Unlike the other two methods, this one does not call finish. This page closes only when
        // CLEAR_TOP removes it, which happens if the target is already below it in the task.
        startActivity(intent);
    }
}
