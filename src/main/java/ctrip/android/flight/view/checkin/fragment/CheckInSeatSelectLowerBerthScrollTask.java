/*
 * When run, scrolls the fragment's lower-berth seat view to the row index fixed at construction.
 */
package ctrip.android.flight.view.checkin.fragment;

class CheckInSeatSelectLowerBerthScrollTask
  implements Runnable
{
  final CheckInSeatSelectFragment outerFragment;
  /**
   * Row index, passed unchanged to scrollToRow.
   */
  final int position;

  CheckInSeatSelectLowerBerthScrollTask(CheckInSeatSelectFragment outerFragment, int position)
  {
    this.outerFragment = outerFragment;
    this.position = position;
  }

  @Override
  public void run()
  {
    this.outerFragment.bottomSeatView.scrollToRow(this.position);
  }
}
