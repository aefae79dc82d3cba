/*
 * Shows a flight city-list fragment built from the launching intent's extras, and sends the back
 * key to that fragment's quit when no search fragment is shown; every other key goes to the base
 * activity.
 */
package ctrip.android.flight.view.inquire.widget.city;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;

public class FlightCityListActivity extends CtripBaseActivity {
    private FlightCityListFragment cityListFragment = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A null fragment from newInstance leaves the activity with no fragment attached.
        cityListFragment = CityListForFlight.newInstance(getIntent().getExtras());
        if(cityListFragment != null)
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), cityListFragment, cityListFragment.getTagName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back closes the city list itself only while no search fragment is shown
            Fragment searchFragment = getSupportFragmentManager().findFragmentByTag(CitySearchForFlightV2.class.getName());
            Fragment listFragment = getSupportFragmentManager().findFragmentByTag(CityListForFlight.class.getName());
            // Both lookups use class-name tags, so the list fragment is found only if it was added
            // under CityListForFlight's name; instanceof guards the cast.
            if (listFragment != null && listFragment instanceof CityListForFlight && searchFragment == null) {
                ((CityListForFlight) listFragment).quit();
                // Returning true consumes the event, so super.onKeyDown is skipped.
                ret = true;
            } else {
                ret = super.onKeyDown(keyCode, event);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
