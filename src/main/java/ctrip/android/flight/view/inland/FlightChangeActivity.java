/*
 * Shows a FlightChangeFragment and reacts when an intent brings it back to the front with an
 * integer type extra. Type 1 clears the fragment's change data. Type 2 broadcasts an order-detail
 * refresh and closes this screen. Type 4 hands the fragment the change item, names string and
 * segment id carried in the intent. FlightChangeResultActivity sends type 2 with CLEAR_TOP and
 * SINGLE_TOP, which is how this onNewIntent is reached from the result screen.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.android.flight.view.inland.fragment.FlightChangeFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightChangeActivity extends CtripBaseActivityV2 {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FlightChangeFragment fillFragment = FlightChangeFragment.newInstance(this.savedInstanceState);
    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fillFragment, fillFragment.getTagName());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // This is the same key FlightChangeResultActivity writes; a missing value gives -1, which
      // matches no case, so the intent is ignored.
      int type = intent.getIntExtra("", -1);
      switch (type) {
        case 1:
          FlightChangeFragment changeFragment = (FlightChangeFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeFragment.class.getName());
          if (changeFragment != null) {
            changeFragment.setChangeData(null, null, -1);
          }
          break;
        case 2:
          Intent backIntent = new Intent();
          backIntent.setAction("KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE");
          sendBroadcast(backIntent);
          finish();
          break;
        case 4:
          FlightChangeViewModel item = (FlightChangeViewModel) intent.getSerializableExtra("item");
          String formatNames = intent.getStringExtra("names");
          int segmentId = intent.getIntExtra("segmentId", -1);
          changeFragment = (FlightChangeFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeFragment.class.getName());
          if (changeFragment != null) {
            changeFragment.setChangeData(item, formatNames, segmentId);
          }
          break;
      }
    }
  }
}
