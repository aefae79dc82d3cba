package ctrip.android.flight.view.checkin.fragment;

/**
 * Scrolls the lower berth map to the seat position captured at construction.
 */
class CheckInSeatSelectFragment$9
  implements Runnable
{
  final CheckInSeatSelectFragment outerFragment;
  final int position;

  CheckInSeatSelectFragment$9(CheckInSeatSelectFragment paramCheckInSeatSelectFragment, int paramInt)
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
