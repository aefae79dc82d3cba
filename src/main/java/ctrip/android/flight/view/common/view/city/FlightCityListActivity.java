/*
 * Host activity for the city pickers. It reads SELECT_CITY_TYPE from its intent, builds the
 * matching FlightCityListFragment subclass with the intent extras as arguments, and mounts it
 * under that fragment's tag. It also takes the back key so the flight list can close through its
 * own quit path.
 */
package ctrip.android.flight.view.common.view.city;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.view.city.page.CityListForCheckIn;
import ctrip.android.flight.view.common.view.city.page.CityListForFlight;
import ctrip.android.flight.view.common.view.city.page.CityListForFlightBoard;
import ctrip.android.flight.view.common.view.city.page.CityListForLowPrice;
import ctrip.android.flight.view.common.view.city.page.CitySearchForFlightV2;
import ctrip.android.flight.view.common.view.city.page.FlightCityListFragment;

public class FlightCityListActivity extends CtripBaseActivity{
	
	/**
	 * Set once in onCreate; every switch branch assigns it, including the default branch for a
	 * missing extra (-1).
	 */
	private FlightCityListFragment cityListFragment = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The check-in, flight board and low price pickers have their own pages; every other type is the flight's.
		switch (getIntent().getIntExtra("SELECT_CITY_TYPE", -1)) {
		case 4119:
			cityListFragment = CityListForCheckIn.newInstance(getIntent().getExtras());
			break;
		case 4115:
		case 4116:
			cityListFragment = CityListForFlightBoard.newInstance(getIntent().getExtras());
			break;
		case 4132:
			cityListFragment = CityListForLowPrice.newInstance(getIntent().getExtras());
			break;
		default:
			cityListFragment = CityListForFlight.newInstance(getIntent().getExtras());
			break;
		}
		// The fragment is registered under getTagName(), so the later tag lookups only find it if
		// that name matches the class name used there.
		if(cityListFragment != null){
			CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), cityListFragment, cityListFragment.getTagName()); 
		}
	}
	
	/**
	 * Only the back key is handled specially; every other key goes to the base activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			Fragment fcs = getSupportFragmentManager().findFragmentByTag(CitySearchForFlightV2.class.getName());
			Fragment fcl = getSupportFragmentManager().findFragmentByTag(CityListForFlight.class.getName());
			// When the flight list is mounted and no search page with its tag is present, quit()
			// returns RESULT_OK carrying only the located city and finishes the activity. The
			// event is then reported as consumed, so the default back handling is skipped.
			if (fcl != null && fcl instanceof CityListForFlight && fcs == null) {
				
				((CityListForFlight) fcl).quit();
				
				ret = true;
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
		}
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
}
