/*
 * Describes a refund for one flight segment and one passenger, listing the services to refund as
 * RefundServiceModel entries. clone gives the copy its own list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * segmentId, passengerName and refundServiceList are all flagged required. The list starts empty
 * rather than null, and segmentId starts at 0.
 */
public class RefundSegmentModel extends CtripBusinessBean implements Cloneable {

  //航段id
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int segmentId = 0;
  //乘机人姓名
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String passengerName = "";
  //退款服务列表
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "RefundService", type = SerializeType.List)
  public ArrayList<RefundServiceModel> refundServiceList = new ArrayList<>();

  public RefundSegmentModel() {
    super.realServiceCode = "10400702";
  }

  @Override
  public RefundSegmentModel clone() {

    RefundSegmentModel varCopy = null;
    try {
      varCopy = (RefundSegmentModel) super.clone();
      // Without this reassignment, the copy and the original would hold the same list reference
      // after super.clone().
      varCopy.refundServiceList = BusinessListUtil.cloneList(this.refundServiceList);
    } catch (Exception e) {
      // If cloneList throws, the returned copy still refers to the original's list.
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
