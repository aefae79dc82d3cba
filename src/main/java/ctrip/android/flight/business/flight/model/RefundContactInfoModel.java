/*
 * Holds a contact name, a phone number and free-text feedback sent with a refund. clone returns a
 * super.clone() copy, or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Each field is flagged require = true, but its default is an empty string. A freshly built
 * instance therefore holds no real contact data until the caller sets it.
 */
public class RefundContactInfoModel extends CtripBusinessBean implements Cloneable {

  //联系人名字
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String contactName = "";
  //联系人电话
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String contactPhone = "";
  //意见反馈
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String comment = "";

  public RefundContactInfoModel() {
    // Uses the same service code as RefundSegmentModel, RefundServiceModel and
    // RelevanceOrderInformationModel.
    super.realServiceCode = "10400702";
  }

  @Override
  public RefundContactInfoModel clone() {

    RefundContactInfoModel varCopy = null;
    try {
      varCopy = (RefundContactInfoModel) super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
