/*
 * Reopens the check-in list when a dialog's execute callback fires, choosing the activity method
 * by where the seat-selection page was entered from. Nothing happens unless the host is a
 * CheckInSeatSelectActivity.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.support.v4.app.FragmentActivity;

import ctrip.android.flight.business.enumclass.PageFromEnum;
import ctrip.android.flight.view.checkin.CheckInSeatSelectActivity;
import ctrip.android.fragment.dialog.ExcuteCallback;

class CheckInSeatSelectOpenCheckInListCallback
  implements ExcuteCallback
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectOpenCheckInListCallback(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  public void callBack()
  {
    FragmentActivity localActivity = this.outerFragment.getActivity();
    // The instanceof test also fails for a null activity, so a detached fragment does nothing.
    if ((localActivity instanceof CheckInSeatSelectActivity))
    {
      // A pageFrom other than list or other calls neither method.
      if (this.outerFragment.chooseCacheBean.pageFrom == PageFromEnum.PAGE_FROM_LIST)
        ((CheckInSeatSelectActivity)localActivity).openCheckInList();
      else if (this.outerFragment.chooseCacheBean.pageFrom == PageFromEnum.PAGE_FROM_OTHER)
        ((CheckInSeatSelectActivity)localActivity).openCheckInListOther();
    }
  }
}
