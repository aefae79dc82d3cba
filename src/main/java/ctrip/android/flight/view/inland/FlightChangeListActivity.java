/*
 * Hosts a FlightChangeListFragment and feeds it the results of screens it launched, looking the
 * fragment up by its class-name tag each time. An OK result for request code 12292 moves the list
 * to the picked calendar date. With request code 2, result code 1 reloads the list for the
 * returned change date and updates the dispatch model and contact phone. Result code 3, which
 * FlightChangeFillActivity sends on back, updates only the dispatch model and phone. The back key
 * closes a visible filter panel, otherwise a visible wheel picker, before default handling.
 */
package ctrip.android.flight.view.inland;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.common.widget.flightwheelPicker.FlightWheelFragment;
import ctrip.android.flight.view.inland.fragment.FlightChangeListFragment;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class FlightChangeListActivity extends CtripBaseActivityV2 {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FlightChangeListFragment fillFragment = FlightChangeListFragment.newInstance(this.savedInstanceState);
    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fillFragment, fillFragment.getTagName());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK
            && requestCode == 12292) {
      if (data != null) {
        // A null data intent or a missing date leaves the list as it is.
        Calendar calendar = (Calendar) data.getSerializableExtra("key_calendar_single_date");
        FlightChangeListFragment fragment = (FlightChangeListFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeListFragment.class.getName());

        if (calendar != null && fragment != null) {
          fragment.setCurrentDate(calendar);
        }
      }
    } else if (resultCode == 1
            && requestCode == 2) {
      // Each returned value is applied on its own, so a result that carries only some of them
      // updates just those; the date reloads the list instead of only setting it.
      Calendar changeDate = (Calendar) data.getExtras().getSerializable("currChangeDate");
      DispatchModel dispatchModel = (DispatchModel) data.getExtras().getSerializable("dispatchmodel");
      String phone = data.getExtras().getString("contact_phone");
      FlightChangeListFragment fragment = (FlightChangeListFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeListFragment.class.getName());
      if (changeDate != null && fragment != null) {
        fragment.loadChangeList(changeDate);
      }
      if (dispatchModel != null && fragment != null) {
        fragment.setDispatchModel(dispatchModel);
      }
      if (!StringUtil.emptyOrNull(phone) && fragment != null) {
        fragment.setContactPhone(phone);
      }
    } else if (resultCode == 3
            && requestCode == 2) {
      // No date is read on this path, so the list is not reloaded; only the edited dispatch
      // details and the phone come back.
      DispatchModel dispatchModel = (DispatchModel) data.getExtras().getSerializable("dispatchmodel");
      String phone = data.getExtras().getString("contact_phone");
      FlightChangeListFragment fragment = (FlightChangeListFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeListFragment.class.getName());
      if (dispatchModel != null && fragment != null) {
        fragment.setDispatchModel(dispatchModel);
      }
      if (!StringUtil.emptyOrNull(phone) && fragment != null) {
        fragment.setContactPhone(phone);
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = false;
    // Order matters here: the filter panel is checked first, so if it and the wheel picker are
    // both visible, one press closes only the filter.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      if(getSupportFragmentManager() != null) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
        if(fragment != null && fragment instanceof FlightFilterFragment && fragment.isVisible()) {
          ((FlightFilterFragment)fragment).exitFragment();
          result = true;
        }
      }
      if (result == false) {
        // an open wheel picker is closed and takes the key, so the list stays
        FlightWheelFragment fragment = (FlightWheelFragment) getSupportFragmentManager().findFragmentByTag(FlightWheelFragment.class.getName());
        if(fragment != null && fragment.isVisible()) {
          fragment.closeWheel();
          result = true;
        }
      }
    }
    if (result == false)
      result = super.onKeyDown(keyCode, event);
    return result;
  }


}
