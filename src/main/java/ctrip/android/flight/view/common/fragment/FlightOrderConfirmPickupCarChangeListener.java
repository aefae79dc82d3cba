/*
 * When the pickup cars change, it updates the fragment's pickup car, saves the car list in
 * orderConfirmCache and then refreshes the car summary, in that order.
 */
package ctrip.android.flight.view.common.fragment;

class FlightOrderConfirmPickupCarChangeListener
  implements CardChangeListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmPickupCarChangeListener(FlightOrderConfirmBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onCardsChanged()
  {
    this.fragment.updatePickupCar();
    this.fragment.orderConfirmCache.saveLastCarList();
    this.fragment.refreshCarSummary();
  }
}
