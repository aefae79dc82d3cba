/*
 * Finishes the seat-selection fragment's host activity when a dialog's execute callback fires.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.support.v4.app.FragmentActivity;

import ctrip.android.fragment.dialog.ExcuteCallback;

class CheckInSeatSelectFinishActivityCallback
  implements ExcuteCallback
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectFinishActivityCallback(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  public void callBack()
  {
    // getActivity returns null once the fragment is detached, so this check keeps a late callback
    // from crashing.
    FragmentActivity localFragmentActivity = this.outerFragment.getActivity();
    if (localFragmentActivity != null)
      localFragmentActivity.finish();
  }
}
