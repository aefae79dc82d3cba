/*
 * Hosts one FlightAirlineTrainListFragment, created in initContent and registered under the tag
 * "FlightAirlineTrainListFragment". The callbacks below find it again by that tag rather than
 * through the field, so they reach whichever instance the fragment manager holds. A new intent
 * passes its refresh flag on as a pending reload. An OK result for request code 16385 sends the
 * fragment on to goToOrder. The back key first closes a visible filter panel and only then falls
 * through to default handling.
 */
package ctrip.android.flight.view.inland;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.R;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.inland.fragment.FlightAirlineTrainListFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightAirlineTrainListActivity extends CtripServerActivity {

  private FlightAirlineTrainListFragment trainListFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initContent();
  }

  private void initContent() {
    PageCode = "flight_train_list";
    setContentView(R.layout.flight_list_layout);
    trainListFragment = new FlightAirlineTrainListFragment();
    // initContent has no parameter of this name, so this is the inherited savedInstanceState field
    // being handed to the fragment as its arguments.
    trainListFragment.setArguments(savedInstanceState);

    if (getSupportFragmentManager() != null) {
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), trainListFragment, "FlightAirlineTrainListFragment");
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // An intent without the extra passes false to setPendingReload.
      boolean isNeedRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
      Fragment currFragment = getSupportFragmentManager().findFragmentByTag("FlightAirlineTrainListFragment");
      if (currFragment != null && currFragment instanceof FlightAirlineTrainListFragment) {
        ((FlightAirlineTrainListFragment) currFragment).setPendingReload(isNeedRefresh);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 16385:
          FlightAirlineTrainListFragment currFragment = (FlightAirlineTrainListFragment) getSupportFragmentManager().findFragmentByTag("FlightAirlineTrainListFragment");
          if (currFragment != null) {
            currFragment.goToOrder();
          }
          break;

        default:
          break;
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = false;
    // Returning true marks the key as consumed, so the activity stays open; the default back
    // behaviour runs only when no visible filter panel handled the key.
    if (KeyEvent.KEYCODE_BACK == keyCode && getSupportFragmentManager() != null) {
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
      if (fragment != null && fragment instanceof FlightFilterFragment && fragment.isVisible()) {
        ((FlightFilterFragment) fragment).exitFragment();
        result = true;
      }
    }
    if (result == false)
      result = super.onKeyDown(keyCode, event);
    return result;
  }
}
