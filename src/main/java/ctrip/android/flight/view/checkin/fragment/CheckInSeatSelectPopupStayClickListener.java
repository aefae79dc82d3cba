/*
 * Unlike the leave listener, it touches neither the fragment nor its activity, so the seat map and
 * the current selection stay as they were.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the popup and leaves the user on the seat page.
 */
class CheckInSeatSelectPopupStayClickListener
  implements View.OnClickListener
{
  final CheckInSeatSelectFragment outerFragment;
  final PopupWindow popupWindow;

  CheckInSeatSelectPopupStayClickListener(CheckInSeatSelectFragment outerFragment, PopupWindow popupWindow)
  {
    this.outerFragment = outerFragment;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onClick(View view)
  {
    this.popupWindow.dismiss();
  }
}
