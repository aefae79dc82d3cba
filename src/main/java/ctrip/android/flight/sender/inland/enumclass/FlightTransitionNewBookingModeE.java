/*
 * Booking modes with integer codes 0, 4, 5 and 6, exposed through IEnum.getValue. setValue
 * replaces the code stored on the enum constant itself.
 */
package ctrip.android.flight.sender.inland.enumclass;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightTransitionNewBookingModeE implements IEnum, Serializable {

  Booking_Mode_Common(0),

  Booking_Mode_XPackage(4),

  Booking_Mode_Layer_Confirm(5),

  Booking_Mode_Layer_AD(6);

  private int value;
  FlightTransitionNewBookingModeE(int value) {
    this.value = value;
  }


  @Override
  public int getValue() {
    return this.value;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
