/*
 * Hosts the return-leg flight list. On create it chooses between two list fragments from the
 * inherited view data and registers the chosen one under FlightListFragment.getTagName(true).
 * onNewIntent, onActivityResult and the back key later look the fragment up by that same tag and
 * pass it refresh flags, a chosen calendar date or a login tag, so every lookup depends on that
 * one tag. On back, a visible inland filter is closed first; otherwise the list decides whether to
 * leave normally, return to the outbound list, or bring FlightListActivity back with a filter
 * refresh.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragmentForInland;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;
import ctrip.android.flight.view.inland.fragment.FlightListFragmentV2ForReturn;
import ctrip.android.flight.view.inland.fragment.FlightUtil;

import java.util.Calendar;

public class FlightListActivityForReturn extends CtripBaseActivity {
    /**
     * Set only in setupFragment; the other methods reach the fragment through the fragment manager
     * by tag, not through this field.
     */
    private FlightListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Both flags default to false when the intent carries no such extras.
            boolean isNeedRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
            boolean isFromSoldOut = intent.getBooleanExtra("KEY_IS_FROM_SOLD_OUT", false);
            FragmentManager fm = getSupportFragmentManager();
            Fragment serviceFragment = fm.findFragmentByTag(FlightListFragment.getTagName(true));
            if (serviceFragment != null && serviceFragment instanceof FlightListFragment) {
                FlightListFragment fragment = ((FlightListFragment) serviceFragment);
                fragment.setNeedRefreshFlag(isNeedRefresh);
                // The return-refresh flag is set to true on every new intent that finds the
                // fragment, whatever the extras say.
                fragment.setIsReturnRefreshFlag(true);
                fragment.setIsFromSoldOut(isFromSoldOut);
            }
        }
    }

    private void setupFragment() {
        setContentView(1510146257);

        // Only a FlightListBaseCacheBean with isNewRoundTrip true selects the V2 subclass; null or
        // any other view data falls back to the plain FlightListFragment, and both are registered
        // under the same tag.
        if (null != mViewData && mViewData instanceof FlightListBaseCacheBean && ((FlightListBaseCacheBean) mViewData).isNewRoundTrip) {
            fragment = new FlightListFragmentV2ForReturn();
        } else {
            fragment = new FlightListFragment();
        }
        fragment.setArguments(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, FlightListFragment.getTagName(true));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4097:
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm == null)
                        break;
                    break;
                // These three request codes share the calendar handling: the chosen date is read
                // from the "key_calendar_single_date" extra, and when it is absent the fragment is
                // left unchanged.
                case 8198:
                case 8228:
                case 12292:
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager == null)
                        break;
                    String tagName = FlightListFragment.getTagName(true);
                    Fragment serviceFragment = fragmentManager.findFragmentByTag(tagName);
                    // Returning here ends the method, which has the same effect as break because
                    // no code follows the switch.
                    if (serviceFragment == null || !(serviceFragment instanceof FlightListFragment))
                        return;
                    Calendar calendar = (Calendar) data
                            .getSerializableExtra("key_calendar_single_date");
                    if (calendar != null) {
                        ((FlightListFragment) serviceFragment).onCalendarSelect(calendar);
                    }
                    break;
                case 16385:
                    FragmentManager fms = getSupportFragmentManager();
                    if (fms == null)
                        break;
                    String tagNames = FlightListFragment.getTagName(true);
                    Fragment fragment = fms.findFragmentByTag(tagNames);
                    if (fragment == null || !(fragment instanceof FlightListFragment))
                        break;
                    // getStringExtra yields null when the extra is missing, and that null is
                    // passed on to onLoginSuccess unchanged.
                    String loginTag = data.getStringExtra("login fragment tag");
                    ((FlightListFragment) fragment).onLoginSuccess(loginTag);
                    break;
                case 12293:
                    FragmentManager fm2 = getSupportFragmentManager();
                    if (fm2 == null)
                        break;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // The back key is checked in a fixed order: a visible filter first, then a visible return
        // list, and only then the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fgListRound = fm.findFragmentByTag(FlightListFragment.getTagName(true));
            Fragment filter = fm.findFragmentByTag(FlightFilterFragmentForInland.class.getName());
            // The filter is looked up by its class name as the tag; closing it consumes the back
            // press, so the list underneath stays.
            if (filter != null && filter instanceof FlightFilterFragmentForInland && filter.isVisible()) {
                ((FlightFilterFragmentForInland) filter).exitFragment();
                consumed = true;
            } else if (fgListRound != null && fgListRound instanceof FlightListFragment && fgListRound.isVisible()) {
                // A single recommended round trip leaves through the default back handling. An
                // empty list goes back to the outbound list through FlightUtil. Any other list
                // reopens FlightListActivity.
                if(((FlightListFragment) fgListRound).isSingleRecommendRound()){
                    consumed = super.onKeyDown(keyCode, event);
                }else if(((FlightListFragment) fgListRound).isXFltListEmpty()){
                    FlightUtil.returnGoFlightList(this, true, false);
                    consumed = true;
                }else{
                    Intent intent = new Intent(this, FlightListActivity.class);
                    intent.putExtra("KEY_FILTER_REFRESH", true);
                    // CLEAR_TOP together with SINGLE_TOP removes the activities above an existing
                    // FlightListActivity, this one included, and delivers the intent to that
                    // instance's onNewIntent instead of creating a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    consumed = true;
                }

            } else {
                consumed = super.onKeyDown(keyCode, event);
            }

        } else {
            // Keys other than back are left to the base activity.
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
}
