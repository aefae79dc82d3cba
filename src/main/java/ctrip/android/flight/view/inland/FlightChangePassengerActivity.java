/*
 * Only hosts a FlightChangePassengerFragment, built from the inherited saved state and registered
 * under the fragment's own tag name; it adds no handling of its own.
 */
package ctrip.android.flight.view.inland;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.view.inland.fragment.FlightChangePassengerFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightChangePassengerActivity extends CtripBaseActivityV2 {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FlightChangePassengerFragment fragment = FlightChangePassengerFragment.newInstance(this.savedInstanceState);
    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
  }
}
