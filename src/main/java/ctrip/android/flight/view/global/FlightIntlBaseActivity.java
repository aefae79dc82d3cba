/*
 * Base for the international flight list screens. It lets a subclass name the list fragment it is
 * showing, and it gives back-key handling a way to close a visible filter or sort overlay first.
 * Successful activity results are routed to list fragments. The login result goes to the list
 * found by its class-name tag. The single-date calendar result goes to whatever
 * getCurrentListFragment returns, so it reaches a list only in subclasses that override that
 * method.
 */
package ctrip.android.flight.view.global;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.common.widget.flightsort.FlightSortFragment;
import ctrip.android.flight.view.global.fragment.FlightIntlListFragment;

import java.util.Calendar;

public class FlightIntlBaseActivity extends CtripBaseActivity {

    /**
     * 当前展示的list,由子类实现
     *
     * @return 当前展示的list
     */
    protected Fragment getCurrentListFragment() {
        // Returning null here means the calendar result in onActivityResult is ignored unless a
        // subclass supplies its list.
        return null;
    }

    /**
     * dismiss掉可见的筛选或排序fragment
     *
     * @return 是否有弹窗被dismiss
     */
    protected boolean dismissOverlayFragment() {
        if (getSupportFragmentManager() != null) {
            Fragment filterFragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
            Fragment sortFragment = getSupportFragmentManager().findFragmentByTag(FlightSortFragment.class.getName());
            // Filter is checked before sort, so if both were visible only the filter closes on
            // this call, and a later back press would close the sort.
            if (filterFragment != null && filterFragment instanceof FlightFilterFragment && filterFragment.isVisible()) {
                ((FlightFilterFragment) filterFragment).exitFragment();
                return true;
            } else if (sortFragment != null && sortFragment instanceof FlightSortFragment && sortFragment.isVisible()) {
                ((FlightSortFragment) sortFragment).exitFragment();
                return true;
            }
        }
        // False tells the caller nothing was closed, so it continues with its normal back
        // handling.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16385:
                    if (getSupportFragmentManager() != null) {
                        String tag = FlightIntlListFragment.class.getName();
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (fragment != null && fragment instanceof FlightIntlListFragment) {
                            // The extra is passed on as is, so null reaches onLoginSuccess when
                            // the returning screen set no such extra.
                            String supTag = data.getStringExtra("login fragment tag");
                            ((FlightIntlListFragment) fragment).onLoginSuccess(supTag);
                        }
                    }
                    break;
                case 0x3004:
                    if (getSupportFragmentManager() != null) {
                        Fragment fragment = getCurrentListFragment();
                        if (fragment != null && fragment instanceof FlightIntlListFragment) {
                            Calendar calendar = (Calendar) data.getSerializableExtra("key_calendar_single_date");
                            if (calendar != null) {
                                ((FlightIntlListFragment) fragment).onCalendarSingleSelected(calendar);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
