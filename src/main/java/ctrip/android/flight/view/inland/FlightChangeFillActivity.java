/*
 * Hosts a FlightChangeFillFragment and turns the back key into a result for the caller. While that
 * fragment is visible, back returns result code 3 with the fragment's dispatch model, plus the
 * typed contact phone when the fragment reports it valid, and then finishes.
 * FlightChangeListActivity reads code 3 under the same "dispatchmodel" and "contact_phone" keys.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.view.inland.fragment.FlightChangeFillFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightChangeFillActivity extends CtripServerActivity {

  private FlightChangeFillFragment fillFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fillFragment = FlightChangeFillFragment.newInstance(this.savedInstanceState);
    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fillFragment, fillFragment.getTagName());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = false;
    if (KeyEvent.KEYCODE_BACK == keyCode && getSupportFragmentManager() != null) {
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightChangeFillFragment.class.getName());
      if (fragment != null && fragment instanceof FlightChangeFillFragment && fragment.isVisible()) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dispatchmodel", fillFragment.cacheBean.dispatchModel);
        // An invalid phone is left out of the bundle, and the receiver then skips setting the
        // phone because the string is empty or null.
        if (fillFragment.hasValidPhone()) {
          bundle.putString("contact_phone", fillFragment.contactPhoneEdit.getText().toString());
        }
        data.putExtras(bundle);
        setResult(3, data);
        finish();
        result = true;
      }
    }
    if (result == false)
      result = super.onKeyDown(keyCode, event);
    return result;
  }

}
