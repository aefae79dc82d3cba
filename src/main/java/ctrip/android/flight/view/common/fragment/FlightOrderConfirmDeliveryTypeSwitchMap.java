/*
 * Maps each EFlightDeliveryType ordinal to a case number (eDelivery 1, eAirportGet 2, eExpress 3)
 * so code can switch on it. Any other constant keeps 0.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;

/* synthetic class */
class FlightOrderConfirmDeliveryTypeSwitchMap
{
  static final int[] FLIGHT_DELIVERY_TYPE_CASES = new int[EFlightDeliveryType.values().length];
  
  static
  {
    // Each entry is guarded on its own, so a constant missing at run time only leaves its own slot
    // at 0.
    try
    {
      FLIGHT_DELIVERY_TYPE_CASES[EFlightDeliveryType.eDelivery.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1) {}
    try
    {
      FLIGHT_DELIVERY_TYPE_CASES[EFlightDeliveryType.eAirportGet.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2) {}
    try
    {
      FLIGHT_DELIVERY_TYPE_CASES[EFlightDeliveryType.eExpress.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError3) {}
  }
}
