package ctrip.android.flight.view.common.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderConfirmDispatchSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmDispatchSwitchListener(FlightOrderConfirmBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked) {
      CtripActionLogUtil.logCode("c_dispatch_open");
    } else {
      CtripActionLogUtil.logCode("c_dispatch_close");
    }
    // refreshDispatchViewsFor runs before the switch state is saved. The saved value is read back from
    // dispatchSwitch, not from the callback's flag.
    FlightOrderConfirmBaseFragment.refreshDispatchViewsFor(this.fragment);
    this.fragment.orderConfirmCache.saveLastXProductDispatchSwitchToRecord(this.fragment.dispatchSwitch.isChecked());
  }
}
