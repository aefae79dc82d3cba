/*
 * Handles the order-confirm pay button. Every click logs a trace and the c_pay_order code. It then
 * either reports that the countdown has run out or, when the invoice check passes, calls
 * refreshUI.
 */
package ctrip.android.flight.view.common.fragment;

import android.view.View;

import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderConfirmPayClickListener
  implements View.OnClickListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmPayClickListener(FlightOrderConfirmBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_CONFIRM_TO_PAY_KEY.getKey(), FlightLogTraceManager.getTraceData());
    CtripActionLogUtil.logCode("c_pay_order");
    // countdownSeconds reaches 0 when the countdown runnable finds no time left. At 0 or below,
    // only the AgeRangeUtil dialog with order_confirm_time_out is shown.
    if (this.fragment.countdownSeconds <= 0) {
      AgeRangeUtil.showDialog(this.fragment, "", "\u60a8\u5df2\u8d85\u8fc7\u652f\u4ed8\u65f6\u95f4\uff0c\u8bf7\u91cd\u65b0\u4e0b\u5355\u3002", "\u77e5\u9053\u4e86", false, false, "order_confirm_time_out");
    } else if (FlightOrderConfirmBaseFragment.checkInvoiceValidFor(this.fragment)) {
      this.fragment.refreshUI();
    }
  }
}
