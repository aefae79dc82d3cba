/*
 * Shared base for the international flight list screens. It closes an open filter or sort panel on
 * request and passes successful activity results on to the list fragment. Subclasses call
 * exitFilterOrSortFragment from their back-key handling. They also override getCurrentFragment so
 * the date result reaches whichever list fragment is showing; with the default null, that result
 * is dropped.
 */
package ctrip.android.flight.view.intl;

import android.content.Intent;
import android.support.v4.app.Fragment;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.common.widget.flightsort.FlightSortFragment;
import ctrip.android.flight.view.intl.fragment.FlightIntlListFragment;

import java.util.Calendar;

public class FlightIntlBaseActivity extends CtripBaseActivity {

    /**
     * Looks up both panels by their class-name tags and closes the first visible one, checking
     * filter before sort. Returns true when one was closed so the caller can consume the back
     * press, and false if neither is showing or there is no fragment manager.
     */
    protected boolean exitFilterOrSortFragment() {
        if (getSupportFragmentManager() != null) {
            Fragment filterFragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
            Fragment sortFragment = getSupportFragmentManager().findFragmentByTag(FlightSortFragment.class.getName());
            if (filterFragment != null && filterFragment instanceof FlightFilterFragment && filterFragment.isVisible()) {
                ((FlightFilterFragment) filterFragment).exitFragment();
                return true;
            } else if (sortFragment != null && sortFragment instanceof FlightSortFragment && sortFragment.isVisible()) {
                ((FlightSortFragment) sortFragment).exitFragment();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns no fragment by default, so the date case in onActivityResult does nothing unless a
     * subclass overrides this.
     */
    protected Fragment getCurrentFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // login result
                case 16385: {
                    if (getSupportFragmentManager() != null) {
                        // This case finds the list fragment by its class-name tag rather than
                        // through getCurrentFragment. It then hands over the tag string the login
                        // screen put in the result.
                        String loginTag = FlightIntlListFragment.class.getName();
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(loginTag);
                        if (fragment != null && fragment instanceof FlightIntlListFragment) {
                            String tag = data.getStringExtra("login fragment tag");
                            ((FlightIntlListFragment) fragment).onLoginSuccess(tag);
                        }
                    }
                    break;
                }
                //获取单程搜索是的日期返回
                case 12292: {
                    if (getSupportFragmentManager() != null) {
                        Fragment fragment = getCurrentFragment();
                        if (fragment != null && fragment instanceof FlightIntlListFragment) {
                            Calendar calendarTime = (Calendar) data.getSerializableExtra("key_calendar_single_date");
                            if (calendarTime != null) {
                                ((FlightIntlListFragment) fragment).onCalendarSingleSelected(calendarTime);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
}
