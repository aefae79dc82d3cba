/*
 * Selects a passenger when their icon is clicked, using the view's Integer tag as the passenger
 * index.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

class CheckInSeatSelectPassengerClickListener
  implements View.OnClickListener
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectPassengerClickListener(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onClick(View view)
  {
    // A view without an Integer tag, including one with a null tag, is ignored.
    if ((view.getTag() instanceof Integer))
    {
      int index = ((Integer)view.getTag()).intValue();
      this.outerFragment.currentIndex = index;
      // Runs after currentIndex is set, so the icons redraw for the new choice.
      this.outerFragment.refreshPassengerIcons();
      // Both seat views get the index plus one; for example, tag 0 sets currentIndex to 0 and
      // passes 1 to each view.
      this.outerFragment.bottomSeatView.setCurrentIndex(1 + this.outerFragment.currentIndex);
      this.outerFragment.topSeatView.setCurrentIndex(1 + this.outerFragment.currentIndex);
    }
  }
}
