/*
 * Shows the check-in cancel screen, picking its fragment by the type of the cache bean in
 * mViewData. A FlightOrderOperationCacheBean gets FlightCheckInCancelFragmentForReturned, and a
 * FlightCheckInListCacheBean gets FlightCheckInCancelFragment.
 */
package ctrip.android.flight.view.checkin;

import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInListCacheBean;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInCancelFragment;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInCancelFragmentForReturned;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * 值机取消页
 */
public class FlightCheckInCancelActivity extends CtripBaseActivityV2 {
    private CtripBaseFragmentV2 fragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (mViewData != null) {
            if (mViewData instanceof FlightOrderOperationCacheBean) {
                fragment = FlightCheckInCancelFragmentForReturned.newInstance(savedInstanceState);
            } else if (mViewData instanceof FlightCheckInListCacheBean) {
                fragment = FlightCheckInCancelFragment.newInstance(savedInstanceState);
            }
        }

        // When mViewData is null or of any other type, no fragment is created and nothing is added
        // to the fragment manager.
        if (fragment != null && getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches call super, so every key, back included, gets the base activity's
        // handling.
        boolean result = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The cancel fragments of this version keep no state that back would undo first, so
            // default back handling applies.
            result = super.onKeyDown(keyCode, event);
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
