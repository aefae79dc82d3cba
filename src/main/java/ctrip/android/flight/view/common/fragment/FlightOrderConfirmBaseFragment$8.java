package ctrip.android.flight.view.common.fragment;

class FlightOrderConfirmBaseFragment$8
  implements CardChangeListener
{
  final FlightOrderConfirmBaseFragment fragment;
  
  FlightOrderConfirmBaseFragment$8(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
  }
  
  @Override
  public void onCardsChanged()
  {
    // The drop-off car is updated first, so the list saved next already contains the change.
    this.fragment.updateDropOffCar();
    this.fragment.orderConfirmCache.saveLastCarList();
    this.fragment.refreshCarSummary();
  }
}
