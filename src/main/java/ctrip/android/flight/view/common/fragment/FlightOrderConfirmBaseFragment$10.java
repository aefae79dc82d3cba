package ctrip.android.flight.view.common.fragment;

/**
 * Runnable that hides the fragment's tip view each time it runs.
 */
class FlightOrderConfirmBaseFragment$10
  implements Runnable
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmBaseFragment$10(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
  }
  
  @Override
  public void run()
  {
    // 8 == View.GONE
    this.fragment.timeHintCover.setVisibility(8);
  }
}
