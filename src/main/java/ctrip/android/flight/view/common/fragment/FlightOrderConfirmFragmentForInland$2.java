/*
 * Routes the inland order-confirm fragment's single-button dialog clicks by tag, compared without
 * regard to case.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;

class FlightOrderConfirmFragmentForInland$2
  implements CtripSingleDialogFragmentCallBack
{
  final FlightOrderConfirmFragmentForInland fragment;
  
  FlightOrderConfirmFragmentForInland$2(FlightOrderConfirmFragmentForInland paramFlightOrderConfirmFragmentForInland)
  {
    this.fragment = paramFlightOrderConfirmFragmentForInland;
  }
  
  public void onSingleBtnClick(String paramString)
  {
    if (paramString.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh"))
    {
      // finishIfFromH5(true) is called only when showAddressSelect() returns false, and access$600
      // runs only when both return false.
      if ((!this.fragment.showAddressSelect()) && (!this.fragment.finishIfFromH5(true))) {
        FlightOrderConfirmFragmentForInland.access$600(this.fragment, true);
      }
    }
    else if (paramString.equalsIgnoreCase("click_tag_goorderdetail"))
    {
      this.fragment.openOrderDetail();
    }
    else if (paramString.equalsIgnoreCase("click_tag_returnorderfillinandrefresh"))
    {
      // Only the needDismiss flag is set here. Unmatched tags do nothing.
      this.fragment.needDismiss = true;
    }
  }
}
