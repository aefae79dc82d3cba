package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.view.PriceDetailListener;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderConfirmBaseFragment$5
  implements PriceDetailListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmBaseFragment$5(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
  }
  
  @Override
  public void showPriceDetail()
  {
    CtripActionLogUtil.logCode("c_show_detail");
    // The detail is made clickable before it is filled from access$1200. This happens every time
    // the detail is shown.
    this.fragment.priceDetailSubmitView.setPriceDetailClickable(true);
    this.fragment.priceDetailSubmitView.setPriceDetail(FlightOrderConfirmBaseFragment.access$1200(this.fragment));
  }
}
