/*
 * Hosts a return-ticket fragment attached under the tag the fragment itself supplies. On the back
 * key, once the fragment reports a submitted refund, it broadcasts
 * KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE and finishes instead of running the default back
 * handling.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.R;
import ctrip.android.flight.view.inland.fragment.FlightReturnTicketFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightReturnTicketActivity extends CtripBaseActivityV2
{
  private FlightReturnTicketFragment ticketFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    loadFragment();
  }

  private void loadFragment()
  {
    setContentView(R.layout.flight_return_tecketl_layout);

    this.ticketFragment = new FlightReturnTicketFragment();
    // The activity's savedInstanceState bundle is passed on as the fragment's arguments.
    this.ticketFragment.setArguments(this.savedInstanceState);
    if (getSupportFragmentManager() != null)
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), this.ticketFragment, this.ticketFragment.getTagName());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled;
    // on back after a refund, tell the order detail page to refresh
    if ((keyCode == 4) && (this.ticketFragment != null) && (this.ticketFragment.isRefundSubmitted()))
    {
      Intent refreshIntent = new Intent();
      // The broadcast carries only this action and no extras, and it is sent before the activity
      // finishes.
      refreshIntent.setAction("KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE");
      sendBroadcast(refreshIntent);
      finishCurrentActivity();
      // Consumes the key, so the base handler does not also run.
      handled = true;
    }
    else
    {
      // Every other key, and back without a submitted refund, gets the base handling.
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }
}
