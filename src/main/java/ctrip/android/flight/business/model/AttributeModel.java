/*
 * Carries an int type and a string value as a bean mapped to protobuf tags 1 and 2, starting as 0
 * and the empty string rather than null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AttributeModel extends CtripBusinessBean implements Cloneable {
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int type = 0;
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String value = "";



  public AttributeModel(){
    // Same service code as the coupon beans in this package, such as CouponNoteItemModel and
    // FlightCouponInfoModel.
    super.realServiceCode = "13000401";
  }

  @Override
  public AttributeModel clone() {
    AttributeModel clone = null;

    try {
      clone = (AttributeModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}
