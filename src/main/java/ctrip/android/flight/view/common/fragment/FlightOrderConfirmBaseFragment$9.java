package ctrip.android.flight.view.common.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderConfirmBaseFragment$9
  implements CompoundButton.OnCheckedChangeListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmBaseFragment$9(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean) {
      CtripActionLogUtil.logCode("c_dispatch_open");
    } else {
      CtripActionLogUtil.logCode("c_dispatch_close");
    }
    // access$1500 runs before the switch state is saved. The saved value is read back from
    // dispatchSwitch, not from the callback's flag.
    FlightOrderConfirmBaseFragment.access$1500(this.fragment);
    this.fragment.orderConfirmCache.saveLastXProductDispatchSwitchToRecord(this.fragment.dispatchSwitch.isChecked());
  }
}
