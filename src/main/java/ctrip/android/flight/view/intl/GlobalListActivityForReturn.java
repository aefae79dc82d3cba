/*
 * Hosts the international list for the return leg, with further list fragments stacked on the back
 * stack. getCurrentFragment picks the fragment by back-stack depth. onKeyDown uses it to set the
 * result intent before leaving.
 */
package ctrip.android.flight.view.intl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.intl.fragment.FlightIntlListFragment;

public class GlobalListActivityForReturn extends FlightIntlBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlightIntlListFragment fragment = FlightIntlListFragment.newInstance(savedInstanceState);
        if (getSupportFragmentManager() != null && fragment != null) {
            // The first list is registered under the tag that depth zero maps to in
            // getCurrentFragment.
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, "TAG_SECOND_LIST_FRAGMENT");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && exitFilterOrSortFragment()) {
            return true;
        } else {
            Fragment fragment = getCurrentFragment();
            if (fragment != null && fragment.isVisible() && fragment instanceof FlightIntlListFragment) {
                this.setResult(RESULT_OK, ((FlightIntlListFragment) fragment).getResultIntent());
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    // the visible list fragment depends on the back stack depth
    @Override
    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null;
        if (fm != null) {
            // Example: one entry on the stack selects TAG_THIRD_LIST_FRAGMENT, and two select
            // TAG_FOUTH_LIST_FRAGMENT.
            switch (fm.getBackStackEntryCount()) {
                case 0:
                    fragment = fm.findFragmentByTag("TAG_SECOND_LIST_FRAGMENT");
                    break;
                case 1:
                    fragment = fm.findFragmentByTag("TAG_THIRD_LIST_FRAGMENT");
                    break;
                case 2:
                    fragment = fm.findFragmentByTag("TAG_FOUTH_LIST_FRAGMENT");
                    break;
                // Any other count falls back to the first list fragment.
                default:
                    fragment = fm.findFragmentByTag("TAG_SECOND_LIST_FRAGMENT");
                    break;
            }
        }
        return fragment;
    }

}
