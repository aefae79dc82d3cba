/*
 * Runs the fragment's submit() when the dialog invokes this callback. The submit button listener
 * makes the same call, so both paths behave alike.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.android.fragment.dialog.ExcuteCallback;

/**
 * Dialog callback that submits the chosen seats through submitSeats.
 */
class CheckInSeatSelectSubmitDialogCallback
  implements ExcuteCallback
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectSubmitDialogCallback(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  public void callBack()
  {
    this.outerFragment.submit();
  }
}
