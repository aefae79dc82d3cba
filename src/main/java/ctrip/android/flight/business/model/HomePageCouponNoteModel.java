/*
 * Groups coupon note items under an int business line type, mapped to protobuf tags 1 and 2.
 * clone() takes the superclass copy and then gives it its own item list via
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.sender.common.model.FlightCouponInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class HomePageCouponNoteModel extends CtripBusinessBean implements Cloneable {
  /**
   * 业务线类型
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int bizType = 0;
  /**
   * 优惠券说明项列表
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<CouponNoteItemModel> couponNoteItemList = new ArrayList<>();



  public HomePageCouponNoteModel(){
    super.realServiceCode = "13000401";
  }

  @Override
  public HomePageCouponNoteModel clone() {
    HomePageCouponNoteModel clone = null;

    try {
      clone = (HomePageCouponNoteModel)super.clone();

      // Runs only after super.clone() succeeded; if it throws, the clone is still returned,
      // holding the superclass copy's list.
      clone.couponNoteItemList = BusinessListUtil.cloneList(couponNoteItemList);

    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}
