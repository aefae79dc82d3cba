package ctrip.android.flight.view.common.fragment;

class FlightOrderConfirmBaseFragment$2
  implements Runnable
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmBaseFragment$2(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
  }
  
  @Override
  public void run()
  {
    FlightOrderConfirmBaseFragment.access$1800(this.fragment);
    // Elapsed time is cut to whole seconds: with a 900 s limit and 125,500 ms elapsed, 900 - 125 =
    // 775 remain. Past the limit the value clamps to 0.
    long l = System.currentTimeMillis();
    // Remaining pay time in seconds, counted from the countdown start
    this.fragment.countdownSeconds = (int)Math.max(0L, this.fragment.defaultCountdownSeconds - (l - this.fragment.startTime) / 1000L);
    if (this.fragment.countdownSeconds > 0) {
      this.fragment.rootView.postDelayed(this.fragment.countdownRunnable, 1000L);
    } else {
      FlightOrderConfirmBaseFragment.access$1800(this.fragment);
    }
  }
}
