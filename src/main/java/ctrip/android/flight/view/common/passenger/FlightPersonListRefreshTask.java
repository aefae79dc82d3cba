/*
 * Rebuilds the fragment's allPassengers off the cached passenger list (an empty list when the
 * cache has none), filters it by ticket type, sorts it and moves the login user first, which also
 * rebuilds the display list. It posts FlightPersonListRefreshUiTask only while the fragment is
 * attached and its activity is not finishing.
 */
package ctrip.android.flight.view.common.passenger;

import android.app.Activity;

import ctrip.business.util.ListUtil;

import java.util.ArrayList;

class FlightPersonListRefreshTask
  implements Runnable
{
  final FlightPersonListBaseFragment fragment;

  FlightPersonListRefreshTask(FlightPersonListBaseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (PassengerCacheManager.getInstance().getPassengers() != null)
    {
      fragment.allPassengers = ListUtil.cloneList(PassengerCacheManager.getInstance().getPassengers());
    }
    else
    {
      fragment.allPassengers = new ArrayList<>();
    }

    FlightPassengerUtil.filterByDomestic(fragment.allPassengers, fragment.isDomestic);
    FlightPersonListBaseFragment.sortPassengersOf(fragment);
    fragment.putLoginUserFirst();

    if ((fragment.isDetached) || (fragment.context == null) || (((Activity)fragment.context).isFinishing()))
    {
      return;
    }

    ((Activity)fragment.context).runOnUiThread(new FlightPersonListRefreshUiTask(this));
  }
}
