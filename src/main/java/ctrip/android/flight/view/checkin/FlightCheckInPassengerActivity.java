/*
 * Shows a passenger list for either cancelling check-in or checking in, chosen once in onCreate
 * from the "key_is_cancel_checkin" extra. Every back key press sets RESULT_OK before the default
 * handling, so the caller always gets a success result. A successful 26505 result closes this page
 * with RESULT_OK. A 38183 result passes the cancel outcome to the cancel list fragment, if that
 * fragment is attached.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.view.checkin.fragment.FlightCancelCheckInPassengerListFragment;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInPassengerListFragment;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * @title FlightCheckInPassengerActivity.java
 * @description 值机乘机人列表页
 */
public class FlightCheckInPassengerActivity extends CtripBaseActivityV2 {

    /**
     * This holds whichever list fragment onCreate picked, and it is set only there.
     */
    private CtripBaseFragmentV2 contentFragment;
    /** 是否是取消值机 */
    private boolean isCancelCheckin = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (null != mExtraData) {
            // When extras exist but lack the key, the default is true (cancel mode). When there
            // are no extras at all, the field keeps false (check-in mode).
            isCancelCheckin = mExtraData.getBoolean("key_is_cancel_checkin", true);
        }

        if (isCancelCheckin) {
            // Both fragment kinds receive savedInstanceState as their arguments.
            contentFragment = FlightCancelCheckInPassengerListFragment.newInstance(savedInstanceState);
        } else {
            contentFragment = FlightCheckInPassengerListFragment.newInstance(savedInstanceState);
        }

        if (contentFragment != null && getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), contentFragment, contentFragment.getTagName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // RESULT_OK is set on every back press, whatever the list shows or whether anything
            // changed.
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 26505:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 38183:
                    // A missing "result_cancel_checkin" extra counts as a failed cancel.
                    boolean isCancelSucc = data.getBooleanExtra("result_cancel_checkin", false);
                    Fragment listFragment = getSupportFragmentManager().findFragmentByTag(FlightCancelCheckInPassengerListFragment.class.getName());
                    // In check-in mode no cancel fragment is attached, so the result is dropped
                    // here.
                    if (listFragment != null && listFragment instanceof FlightCancelCheckInPassengerListFragment) {
                        ((FlightCancelCheckInPassengerListFragment) listFragment).onCancelResult(isCancelSucc);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
