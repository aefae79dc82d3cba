/*
 * A flight list screen. onCreate adds one list fragment, and onNewIntent pushes the new intent's
 * extras into whichever list is current. The back key first closes any filter or sort overlay,
 * then either dismisses the nearby list or passes the list's result intent to setResult before
 * default handling. getCurrentListFragment prefers the nearby-list tag over the plain list's
 * class-name tag, and the inherited calendar result relies on that choice.
 */
package ctrip.android.flight.view.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.global.fragment.FlightIntlListFragment;

public class GlobalListActivityForGo extends FlightIntlBaseActivity {

    /**
     * Starts true for the first launch, before onNewIntent has run; after that it is true unless
     * the last new intent carried FROM_ORDER_KEY set to true.
     */
    private boolean isFromOrderPage = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FlightIntlListFragment fragment = FlightIntlListFragment.newInstance(savedInstanceState);
        if (getSupportFragmentManager() != null && fragment != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The extra is inverted, so an absent extra gives true.
            isFromOrderPage = !intent.getBooleanExtra("FROM_ORDER_KEY", false);
            Fragment fragment = getCurrentListFragment();
            if (fragment != null && fragment instanceof FlightIntlListFragment && intent.getExtras() != null) {
                ((FlightIntlListFragment) fragment).setDataFromOtherPage(intent.getExtras());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (dismissOverlayFragment()) {
                return true;
            }
            Fragment fragment = getCurrentListFragment();
            if (fragment != null && fragment instanceof FlightIntlListFragment) {
                // Only the nearby list is dismissed in place. For example, after a new intent with
                // FROM_ORDER_KEY true, isFromOrderPage is false, and back on the nearby list falls
                // through to setResult and default handling.
                if ("TAG_NEARBY_LIST_FRAGMENT".equals(fragment.getTag()) && isFromOrderPage) {
                    ((FlightIntlListFragment) fragment).dismissSelf();
                    return true;
                }
                Intent resultIntent = ((FlightIntlListFragment) fragment).getResultIntent();
                // The result is set before super.onKeyDown, so it is already in place if default
                // handling finishes the activity.
                setResult(Activity.RESULT_OK, resultIntent);
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @return 当前活动的list
     */
    @Override
    protected Fragment getCurrentListFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        if (fragmentManager != null) {
            /**优先取附近列表fragment**/
            fragment = fragmentManager.findFragmentByTag("TAG_NEARBY_LIST_FRAGMENT");
            if (fragment == null) {
                /**否则取普通列表fragment**/
                fragment = fragmentManager.findFragmentByTag(FlightIntlListFragment.class.getName());
            }
        }
        return fragment;
    }
}
