package ctrip.android.flight.view.common.fragment;

class FlightOrderConfirmBaseFragment$7
  implements CardChangeListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmBaseFragment$7(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
  }
  
  @Override
  public void onCardsChanged()
  {
    // The pickup car is updated first, so the list saved next already contains the change.
    this.fragment.updatePickupCar();
    this.fragment.orderConfirmCache.saveLastCarList();
    this.fragment.refreshCarSummary();
  }
}
