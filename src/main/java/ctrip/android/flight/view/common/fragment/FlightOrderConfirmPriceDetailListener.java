package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.view.PriceDetailListener;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderConfirmPriceDetailListener
  implements PriceDetailListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmPriceDetailListener(FlightOrderConfirmBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void showPriceDetail()
  {
    CtripActionLogUtil.logCode("c_show_detail");
    // The detail is made clickable before it is filled from buildCarPriceItemsFor. This happens every time
    // the detail is shown.
    this.fragment.priceDetailSubmitView.setPriceDetailClickable(true);
    this.fragment.priceDetailSubmitView.setPriceDetail(FlightOrderConfirmBaseFragment.buildCarPriceItemsFor(this.fragment));
  }
}
