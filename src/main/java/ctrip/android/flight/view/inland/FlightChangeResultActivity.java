/*
 * Hosts a FlightChangeResultFragment and replaces the back key. Instead of returning to the
 * previous screen, back brings the existing FlightChangeActivity to the front with type 2, which
 * makes that activity broadcast an order-detail refresh and finish.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.view.inland.fragment.FlightChangeResultFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightChangeResultActivity extends CtripBaseActivityV2 {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FlightChangeResultFragment fillFragment = FlightChangeResultFragment.newInstance(this.savedInstanceState);
    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fillFragment, fillFragment.getTagName());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = false;
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      Intent intent = new Intent(this, FlightChangeActivity.class);
      // CLEAR_TOP removes the screens above FlightChangeActivity, and SINGLE_TOP delivers this
      // intent to that activity's onNewIntent instead of starting a new instance.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("", 2);
      this.startActivity(intent);
      finish();
      result = true;
    }
    if (!result) {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }
}
