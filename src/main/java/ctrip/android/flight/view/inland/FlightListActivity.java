/*
 * Hosts the inland flight list fragment and passes refresh flags, login, calendar and follow
 * results, and back-key handling on to it. It builds the fragment only when a saved-state bundle
 * exists and otherwise sends the user home. It uses the round-trip variant when the cache bean
 * marks a new round trip. Every lookup uses the tag FlightListFragment.getTagName(false), so
 * either variant is found the same way and is used through the FlightListFragment type.
 */
package ctrip.android.flight.view.inland;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragmentForInland;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;
import ctrip.android.flight.view.inland.fragment.FlightListFragmentV2ForGo;

import java.util.Calendar;

/**
 * 国内航班列表页(单程+往返)
 * 
 */
public class FlightListActivity extends CtripBaseActivity {

	/**
	 * May hold the FlightListFragmentV2ForGo subtype; it is assigned only in initFragment.
	 */
	private FlightListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment();
	}

	private void initFragment(){
		setContentView(1510146257); // layout of the fragment container
		if(savedInstanceState == null){
			// With no saved-state bundle no fragment is created, so the later tag lookups in this
			// class find nothing and skip their work.
			goHome(0);
		}else{
			if (mViewData != null && mViewData instanceof FlightListBaseCacheBean && ((FlightListBaseCacheBean)mViewData).isNewRoundTrip) {
				listFragment = new FlightListFragmentV2ForGo();
			} else {
				listFragment = new FlightListFragment();
			}
			// The fragment is registered under the same tag that onNewIntent, onActivityResult and
			// onKeyDown look up.
			listFragment.setArguments(savedInstanceState);
			if (getSupportFragmentManager() != null) {
				CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), listFragment,FlightListFragment.getTagName(false));
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// The refresh and sold-out flags are always overwritten, defaulting to false, and the
			// return-refresh flag is always reset. The filter flag is set only when true, so a
			// false value never clears an earlier filter refresh.
			boolean isNeedRefresh = intent.getBooleanExtra(
					"KEY_ISNEED_REFRESH", false);
			boolean isNeedRefresh_Filter = intent.getBooleanExtra(
					"KEY_FILTER_REFRESH", false);
			boolean isNeedRefresh_soldout = intent.getBooleanExtra(
					"KEY_IS_FROM_SOLD_OUT", false);

			Fragment fragment = getSupportFragmentManager()
					.findFragmentByTag(FlightListFragment.getTagName(false));
			if(fragment != null && fragment instanceof FlightListFragment) {
				((FlightListFragment) fragment)
						.setNeedRefreshFlag(isNeedRefresh);
				((FlightListFragment) fragment)
						.setIsReturnRefreshFlag(false);
				((FlightListFragment) fragment)
						.setIsFromSoldOut(isNeedRefresh_soldout);
				if(isNeedRefresh_Filter){
					((FlightListFragment) fragment)
							.setFilterRefreshFlag(isNeedRefresh_Filter);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK != resultCode) {
			return;

		}
		switch (requestCode) {
			// Treated like a new intent with both refresh and sold-out set to true.
			case 4168:
				Fragment fragment3 = getSupportFragmentManager()
						.findFragmentByTag(FlightListFragment.getTagName(false));
				if(fragment3 != null &&fragment3 instanceof FlightListFragment){
					((FlightListFragment) fragment3).setNeedRefreshFlag(true);
					((FlightListFragment) fragment3).setIsReturnRefreshFlag(false);
					((FlightListFragment) fragment3).setIsFromSoldOut(true);
				}
				break;
			case 4178:
				Fragment fragment_result = getSupportFragmentManager()
						.findFragmentByTag(FlightListFragment.getTagName(false));
				if(fragment_result != null && fragment_result instanceof FlightListFragment){
					// Follow state defaults to false when the extra is missing.
					boolean isFollowed = data.getBooleanExtra("flight_update_follow_flag", false);
					((FlightListFragment)fragment_result).onLowPriceAttention(isFollowed);
				}
				break;
			case 16385: {
				if (getSupportFragmentManager() != null) {
					final String fragmentTag = FlightListFragment.getTagName(false);
					Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
					if(f != null && f instanceof FlightListFragment){
						// Read from the extra key "login fragment tag", which contains a space,
						// and passed to the fragment's login handler.
						final String tag= data.getStringExtra("login fragment tag");
						((FlightListFragment)f).onLoginSuccess(tag);
					}
				}
			}
			break;
			case 8198:
			// Both request codes carry a single date; a missing date is ignored rather than
			// forwarded.
			case 12292: {
				if (getSupportFragmentManager() != null) {
					final String fragmentTag = FlightListFragment.getTagName(false);
					Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
					if (f != null && f instanceof FlightListFragment) {
						Calendar calendarTemp = (Calendar) data.getSerializableExtra("key_calendar_single_date");
						if (calendarTemp != null)
							((FlightListFragment) f).onCalendarSelect(calendarTemp);
					}
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, a visible filter fragment is closed and the press consumed. Otherwise, for a
		// visible list fragment, a running transition swallows the press, and a no-result state
		// marks the activity for clearing before default handling. Every other case goes to
		// default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode && getSupportFragmentManager() != null) {
			Fragment fragment_filter = getSupportFragmentManager()
					.findFragmentByTag(FlightFilterFragmentForInland.class.getName());
			if (fragment_filter != null &&fragment_filter instanceof FlightFilterFragmentForInland && fragment_filter.isVisible()) {
				((FlightFilterFragmentForInland) fragment_filter).exitFragment();
				return true;
			} else {
				Fragment fragment = getSupportFragmentManager()
						.findFragmentByTag(FlightListFragment.getTagName(false));
				if (fragment != null &&fragment instanceof FlightListFragment && fragment.isVisible()) {
					if (((FlightListFragment) fragment).isStartGoTransActivity)
						return true;
					if (((FlightListFragment) fragment).isNoResultTag()) {
						((FlightListFragment) fragment).setClearActivity();
						return super.onKeyDown(keyCode, event);
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
