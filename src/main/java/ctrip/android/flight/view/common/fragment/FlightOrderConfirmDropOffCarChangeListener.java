/*
 * When the drop-off cars change, it updates the fragment's drop-off car, saves the car list in
 * orderConfirmCache and then refreshes the car summary, in that order.
 */
package ctrip.android.flight.view.common.fragment;

class FlightOrderConfirmDropOffCarChangeListener
  implements CardChangeListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmDropOffCarChangeListener(FlightOrderConfirmBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onCardsChanged()
  {
    this.fragment.updateDropOffCar();
    this.fragment.orderConfirmCache.saveLastCarList();
    this.fragment.refreshCarSummary();
  }
}
