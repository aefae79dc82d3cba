/*
 * Runs the once-a-second pay countdown. Each run updates the text, recomputes countdownSeconds
 * from elapsed wall-clock time and reposts the fragment's countdownRunnable until no time is left.
 */
package ctrip.android.flight.view.common.fragment;

class FlightOrderConfirmCountdownRunnable
  implements Runnable
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmCountdownRunnable(FlightOrderConfirmBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run()
  {
    FlightOrderConfirmBaseFragment.updateCountdownTextFor(this.fragment);
    long now = System.currentTimeMillis();
    // Remaining pay time in seconds, counted from the countdown start
    this.fragment.countdownSeconds = (int)Math.max(0L, this.fragment.defaultCountdownSeconds - (now - this.fragment.startTime) / 1000L);
    // For example, defaultCountdownSeconds 900 after 905 s gives max(0, -5) = 0, so nothing is
    // reposted and the text is updated once more.
    if (this.fragment.countdownSeconds > 0) {
      this.fragment.rootView.postDelayed(this.fragment.countdownRunnable, 1000L);
    } else {
      FlightOrderConfirmBaseFragment.updateCountdownTextFor(this.fragment);
    }
  }
}
