/*
 * Hosts the check-in flight list confirm fragment. It passes back a success result from one child
 * page and intercepts the back key. When an add-passenger fragment is attached, back dismisses
 * that fragment rather than leaving the page.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.view.checkin.fragment.CheckInFlightListConfirmFragment;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInAddPassengerFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class CheckInListOtherActivity extends CtripBaseActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckInFlightListConfirmFragment checkInFlightListConfirmFragment = new CheckInFlightListConfirmFragment();
        // The saved state becomes the fragment's arguments, so on a first launch (null state) the
        // fragment gets no arguments.
        checkInFlightListConfirmFragment.setArguments(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(
                    getSupportFragmentManager(),
                    checkInFlightListConfirmFragment,
                    checkInFlightListConfirmFragment.getTagName());
        }
    }


    /**
     * 请求码 26505 的页面返回成功时，同样以成功结果结束当前页面。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 26505) {
            setResult(RESULT_OK);
            finish();
        }
        // Called after any finish so that the base class and fragments still see every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The add-passenger fragment is found by its class-name tag, so it must have been
            // added under that tag.
            Fragment addPassengerFragment = getSupportFragmentManager().findFragmentByTag(
                    FlightCheckInAddPassengerFragment.class.getName());
            if (addPassengerFragment != null && addPassengerFragment instanceof FlightCheckInAddPassengerFragment) {
                FlightCheckInAddPassengerFragment fragment = (FlightCheckInAddPassengerFragment) addPassengerFragment;
                fragment.dismissSelf();
                // Consuming the key keeps the activity open while only the overlay closes.
                return true;
            }
        }
        // Other keys, and back with no add-passenger fragment, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
