package ctrip.android.flight.view.checkin.fragment;

/**
 * Scrolls the lower berth map to the seat position captured at construction.
 */
class CheckInSeatSelectLowerBerthScrollTask
  implements Runnable
{
  final CheckInSeatSelectFragment outerFragment;
  final int position;

  CheckInSeatSelectLowerBerthScrollTask(CheckInSeatSelectFragment paramCheckInSeatSelectFragment, int paramInt)
  {
    this.outerFragment = paramCheckInSeatSelectFragment;
    this.position = paramInt;
  }

  @Override
  public void run()
  {
    this.outerFragment.bottomSeatView.scrollToRow(this.position);
  }
}
