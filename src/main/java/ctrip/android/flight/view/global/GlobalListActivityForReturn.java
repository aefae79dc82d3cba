/*
 * A further list screen that adds its list fragment under TAG_SECOND_LIST_FRAGMENT and resolves
 * the current list from the back-stack depth. The inherited calendar result relies on that lookup.
 * Back first closes a visible filter or sort overlay, then falls back to default handling.
 */
package ctrip.android.flight.view.global;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.global.fragment.FlightIntlListFragment;

public class GlobalListActivityForReturn extends FlightIntlBaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FlightIntlListFragment fragment = FlightIntlListFragment.newInstance(savedInstanceState);
        if (getSupportFragmentManager() != null && fragment != null) {
            // This tag must match case 0 in getCurrentListFragment, or the first list would not be
            // found as current.
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, "TAG_SECOND_LIST_FRAGMENT");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (dismissOverlayFragment()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @return 当前活动的列表fragment
     */
    @Override
    public Fragment getCurrentListFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentListFragment = null;
        if (fragmentManager != null) {
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            // Depths 0, 1 and 2 map to the second, third and fourth list tags; any deeper stack,
            // for example 3 entries, falls back to the second list tag.
            switch (backStackEntryCount) {
                case 0:
                    currentListFragment = fragmentManager.findFragmentByTag("TAG_SECOND_LIST_FRAGMENT");
                    break;
                case 1:
                    currentListFragment = fragmentManager.findFragmentByTag("TAG_THIRD_LIST_FRAGMENT");
                    break;
                case 2:
                    currentListFragment = fragmentManager.findFragmentByTag("TAG_FOUTH_LIST_FRAGMENT");
                    break;
                default:
                    currentListFragment = fragmentManager.findFragmentByTag("TAG_SECOND_LIST_FRAGMENT");
                    break;
            }
        }
        return currentListFragment;
    }
}
