/*
 * A Runnable that hides the fragment's timeHintCover when run.
 */
package ctrip.android.flight.view.common.fragment;

import android.view.View;

class FlightOrderConfirmHideTimeHintRunnable
  implements Runnable
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmHideTimeHintRunnable(FlightOrderConfirmBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run()
  {
    // 8 == View.GONE
    this.fragment.timeHintCover.setVisibility(View.GONE);
  }
}
