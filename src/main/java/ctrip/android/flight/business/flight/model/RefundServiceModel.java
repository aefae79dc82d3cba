/*
 * Names one service to refund, the person who used it and how many units to refund; it is the
 * entry type of RefundSegmentModel's list. clone is a super.clone() copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * refundCount is an Int4 int that defaults to 0. serviceType has no code table in its format, so
 * nothing here checks which values are valid.
 */
public class RefundServiceModel extends CtripBusinessBean implements Cloneable {

  //服务类型
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String serviceType = "";
  //服务使用人
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String serviceUser = "";
  //退款服务数量
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int refundCount = 0;

  public RefundServiceModel() {
    super.realServiceCode = "10400702";
  }

  @Override
  public RefundServiceModel clone() {

    RefundServiceModel varCopy = null;
    try {
      varCopy = (RefundServiceModel) super.clone();
    } catch (Exception e) {
      // Only logged. The method returns null when the copy fails.
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
