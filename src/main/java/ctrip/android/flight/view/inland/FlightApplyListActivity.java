/*
 * Hosts a single FlightListFragment in apply-list mode and routes activity-level events to it.
 * onCreate builds the fragment from the page bundle with the list type added. Every later step
 * finds it again by the tag from FlightListFragment.getTagName(false), so that tag must match the
 * one used when adding it. New intents pass refresh flags on, and calendar and login results are
 * forwarded. The back key first closes a visible filter panel; otherwise it returns the list's
 * airline-follow flag as the activity result.
 */
package ctrip.android.flight.view.inland;

import ctrip.android.flight.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;

import java.util.Calendar;

/**
 * “申请加单”页
 *
 */
public class FlightApplyListActivity extends CtripBaseActivity {
    /**
     * Set once in initListFragment; the other methods look the fragment up by tag instead of using
     * this reference.
     */
    private FlightListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListFragment();
    }

    private void initListFragment() {
        setContentView(R.layout.flight_apply_list_layout);
        listFragment = new FlightListFragment();
        // savedInstanceState is the bundle field inherited from CtripBaseActivity
        savedInstanceState.putSerializable("flight_list_type", FlightListFragment.FlightListType.APPLYFLIGHTLIST);
        // The bundle now carries the apply-list type, so that mode is part of the arguments the
        // fragment reads.
        listFragment.setArguments(savedInstanceState);
        if (getSupportFragmentManager() != null)
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(),
                    listFragment, FlightListFragment.getTagName(false));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Both flags default to false when the extra is absent, so a plain new intent clears
            // the need-refresh flag instead of leaving it as it was.
            boolean keepNeedRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
            boolean isFilterRefresh = intent.getBooleanExtra("KEY_FILTER_REFRESH", false);
            Fragment flightListFragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
            if (flightListFragment != null && flightListFragment instanceof FlightListFragment) {
                ((FlightListFragment) flightListFragment).setNeedRefreshFlag(keepNeedRefresh);
                ((FlightListFragment) flightListFragment).setIsReturnRefreshFlag(false);
                // The filter flag is only ever set to true here; an intent without it does not
                // clear an earlier true.
                if(isFilterRefresh){
                    ((FlightListFragment) flightListFragment).setFilterRefreshFlag(isFilterRefresh);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both request codes take the same path: the selected date extra is passed to the
                // list, and a missing date is ignored.
                case 8198:
                case 12292: {
                    if (getSupportFragmentManager() != null) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
                        if (fragment != null && fragment instanceof FlightListFragment) {
                            Calendar date = (Calendar) data.getSerializableExtra("key_calendar_single_date");
                            if (date != null)
                                ((FlightListFragment) fragment).onCalendarSelect(date);
                        }
                    }
                    break;
                }
                case 16385: {
                    if (getSupportFragmentManager() != null) {
                        String tagName = FlightListFragment.getTagName(false);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagName);
                        if (fragment != null && fragment instanceof FlightListFragment) {
                            // getStringExtra gives null when the extra is absent, and that null is
                            // passed to onLoginSuccess as it is.
                            String fragmentTag = data.getStringExtra("login fragment tag");
                            ((FlightListFragment) fragment).onLoginSuccess(fragmentTag);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getSupportFragmentManager() != null) {
                // A visible filter panel takes the back key: it is closed and true is returned, so
                // the activity stays open.
                Fragment filterFragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
                if (filterFragment != null && filterFragment instanceof FlightFilterFragment) {
                    if (filterFragment.isVisible()) {
                        ((FlightFilterFragment) filterFragment).exitFragment();
                        return true;
                    }
                }
            }
            // With no open filter, the list fragment's current airline-follow flag is set as
            // RESULT_OK data before the default back handling runs, so the caller receives it.
            FlightListFragment fragment = (FlightListFragment) getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
            if (fragment != null) {
                Intent intent = new Intent();
                intent.putExtra("flight_update_follow_flag", fragment.flightLowPriceSubscribe.getAirlineAttention());
                setResult(RESULT_OK, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
