/*
 * When run, scrolls the fragment's upper-berth seat view to the row index fixed at construction.
 */
package ctrip.android.flight.view.checkin.fragment;

class CheckInSeatSelectUpperBerthScrollTask
  implements Runnable
{
  final CheckInSeatSelectFragment outerFragment;
  /**
   * Row index, passed unchanged to scrollToRow.
   */
  final int position;

  CheckInSeatSelectUpperBerthScrollTask(CheckInSeatSelectFragment outerFragment, int position)
  {
    this.outerFragment = outerFragment;
    this.position = position;
  }

  @Override
  public void run()
  {
    this.outerFragment.topSeatView.scrollToRow(this.position);
  }
}
