/*
 * Holds one item of a coupon note as an int type and a string value, mapped to protobuf tags 1 and
 * 2. HomePageCouponNoteModel keeps a list of these and copies it through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CouponNoteItemModel extends CtripBusinessBean implements Cloneable {
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int type = 0;
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String value = "";



  public CouponNoteItemModel(){
    super.realServiceCode = "13000401";
  }

  @Override
  public CouponNoteItemModel clone() {
    // Null is returned if the superclass copy throws.
    CouponNoteItemModel clone = null;

    try {
      clone = (CouponNoteItemModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}
