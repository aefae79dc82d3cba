/*
 * Retry handler for the loading layout's error state: it swaps the error for the spinner,
 * re-registers the fragment and downloads again, as onActivityCreated does. The outcome returns
 * through GetPersonFinished.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonListRetryClickListener
  implements View.OnClickListener
{
  final FlightPersonListBaseFragment fragment;

  FlightPersonListRetryClickListener(FlightPersonListBaseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    //点击重试
    CtripActionLogUtil.logCode("c_fail_refresh");
    fragment.loadingLayout.hideError();
    fragment.loadingLayout.showProcess();
    CtripPassengerManager.getInstance().registGetPersonData(fragment);
    CtripPassengerManager.getInstance().downloadPassenger(false);
  }
}
