/*
 * Wraps a single passenger name for a booked seat. clone is a super.clone() copy that yields null
 * if that call throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SeatBookedPassengerInformationModel extends CtripBusinessBean implements Cloneable {

  //乘客姓名
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String passengerName = "";

  public SeatBookedPassengerInformationModel() {
    // The constructor only sets the inherited service code. passengerName keeps its empty-string
    // default until assigned.
    super.realServiceCode = "10001002";
  }

  @Override
  public SeatBookedPassengerInformationModel clone() {

    SeatBookedPassengerInformationModel varCopy = null;
    try {
      varCopy = (SeatBookedPassengerInformationModel) super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
