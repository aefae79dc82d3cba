/*
 * Binds a popup to its fragment so that tapping the leave button ends the seat page.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the popup, then finishes the host activity, leaving seat selection entirely.
 */
class CheckInSeatSelectPopupLeaveClickListener
  implements View.OnClickListener
{
  final CheckInSeatSelectFragment outerFragment;
  final PopupWindow popupWindow;

  CheckInSeatSelectPopupLeaveClickListener(CheckInSeatSelectFragment outerFragment, PopupWindow popupWindow)
  {
    this.outerFragment = outerFragment;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onClick(View view)
  {
    // The popup is dismissed first, so it is closed before its host activity is finished.
    this.popupWindow.dismiss();
    this.outerFragment.getActivity().finish();
  }
}
