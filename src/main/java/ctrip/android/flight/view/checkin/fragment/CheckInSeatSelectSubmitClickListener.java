/*
 * Forwards a click on the submit button to the seat-selection fragment's submit method; the
 * clicked view is not used.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

class CheckInSeatSelectSubmitClickListener
  implements View.OnClickListener
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectSubmitClickListener(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onClick(View view)
  {
    this.outerFragment.submit();
  }
}
