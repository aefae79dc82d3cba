/*
 * Hosts one international list fragment for the outbound leg and decides what the back key does.
 * Back first closes an open filter or sort panel. If the nearby-list fragment is current and
 * dismissal is allowed, back then dismisses it. Otherwise it sets the list fragment's result
 * intent before the default handling runs. getCurrentFragment prefers the nearby-list tag over the
 * class-name tag, and onNewIntent and onActivityResult use it to pass new extras and results to
 * that fragment.
 */
package ctrip.android.flight.view.intl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.intl.fragment.FlightIntlListFragment;

public class GlobalListActivityForGo extends FlightIntlBaseActivity {

    /**
     * Cleared when a new intent carries FROM_ORDER_KEY as true. While it is false, back no longer
     * dismisses the nearby list and returns a result instead.
     */
    private boolean allowDismiss = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state goes to the fragment factory, and the fragment is registered under its
        // own getTagName value.
        FlightIntlListFragment fragment = FlightIntlListFragment.newInstance(savedInstanceState);
        if (getSupportFragmentManager() != null && fragment != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Recomputed for every new intent, and a missing extra counts as false, so
            // allowDismiss becomes true again.
            allowDismiss = !intent.getBooleanExtra("FROM_ORDER_KEY", false);
            Fragment fragment = getCurrentFragment();
            // All extras of the new intent are handed to the current list fragment, which is kept
            // rather than recreated.
            if (fragment != null && fragment instanceof FlightIntlListFragment && intent.getExtras() != null) {
                ((FlightIntlListFragment) fragment).setDataFromOtherPage(intent.getExtras());
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (exitFilterOrSortFragment()) {
                return true;
            } else {
                Fragment fragment = getCurrentFragment();
                if (fragment != null && fragment instanceof FlightIntlListFragment) {
                    // Example: with the nearby fragment current and allowDismiss true, back
                    // dismisses it and is consumed. If allowDismiss is false, or the class-name
                    // fragment is current, the result intent is set and the activity's default
                    // back handling follows.
                    if ("TAG_NEARBY_LIST_FRAGMENT".equals(fragment.getTag()) && allowDismiss) {
                        ((FlightIntlListFragment) fragment).dismissSelf();
                        return true;
                    } else {
                        this.setResult(RESULT_OK, ((FlightIntlListFragment) fragment).getResultIntent());
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null;
        if (fm != null) {
            // The nearby list takes precedence when present, so results and extras go to it rather
            // than to the underlying list.
            fragment = fm.findFragmentByTag("TAG_NEARBY_LIST_FRAGMENT");
            if (fragment == null) {
                fragment = fm.findFragmentByTag(FlightIntlListFragment.class.getName());
            }
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            Fragment fragment = getCurrentFragment();
            switch (requestCode) {
                case 28930:
                    // A missing extra is treated as false, so the recommendation popup is not
                    // shown.
                    boolean hasSiblings = data.getBooleanExtra("hasTouchAbandonItem", false);
                    if (fragment != null && fragment instanceof FlightIntlListFragment) {
                        ((FlightIntlListFragment) fragment).setHasTouchAbandonItem(hasSiblings);
                        if (hasSiblings) {
                            ((FlightIntlListFragment) fragment).showIntelligentRecommendPopLayout();
                        }
                    }
                    break;
                // returning from the back segment list
                case 28931:
                    if (fragment != null && fragment instanceof FlightIntlListFragment) {
                        FlightIntlListFragment fragmentFlightIntlListFragment = (FlightIntlListFragment) fragment;
                        // Only sets a flag on the fragment; any action on it is up to the
                        // fragment.
                        fragmentFlightIntlListFragment.isFromBackSegment = true;
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
}
