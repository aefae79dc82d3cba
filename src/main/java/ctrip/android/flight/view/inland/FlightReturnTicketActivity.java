package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.R;
import ctrip.android.flight.view.inland.fragment.FlightReturnTicketFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * Hosts FlightReturnTicketFragment under the tag it reports through getTagName().
 */
public class FlightReturnTicketActivity extends CtripBaseActivityV2
{
  private FlightReturnTicketFragment ticketFragment;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    loadFragment();
  }

  private void loadFragment()
  {
    setContentView(R.layout.flight_return_tecketl_layout);

    this.ticketFragment = new FlightReturnTicketFragment();
    this.ticketFragment.setArguments(this.savedInstanceState);
    if (getSupportFragmentManager() != null)
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), this.ticketFragment, this.ticketFragment.getTagName());
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool;
    // on back after a refund, tell the order detail page to refresh
    if ((paramInt == 4) && (this.ticketFragment != null) && (this.ticketFragment.isRefundSubmitted()))
    {
      // The broadcast goes out before the screen finishes. The key is consumed, so the base back
      // handling is skipped.
      Intent localIntent = new Intent();
      localIntent.setAction("KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE");
      sendBroadcast(localIntent);
      finishCurrentActivity();
      bool = true;
    }
    else
    {
      // Without a fragment or a submitted refund, back behaves as usual.
      bool = super.onKeyDown(paramInt, paramKeyEvent);
    }
    return bool;
  }
}
