/*
 * Describes one coupon usage condition as an int note type plus its text, mapped to protobuf tags
 * 1 and 2. FlightCouponInfoModel keeps a repeated list of these as couponNoteList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.sender.common.model.FlightCouponInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CouponNoteInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 优惠券使用条件类型
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int noteType = 0;
  /**
   * 优惠券使用条件描述
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String noteContent = "";



  public CouponNoteInformationModel(){
    super.realServiceCode = "13000401";
  }

  @Override
  public CouponNoteInformationModel clone() {
    // On any exception the stack trace is printed and null is returned, so a caller must check the
    // result before using it.
    CouponNoteInformationModel clone = null;

    try {
      clone = (CouponNoteInformationModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}
