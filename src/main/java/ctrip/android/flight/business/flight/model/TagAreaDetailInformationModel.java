/*
 * Holds one tag: its position index and its display text. clone is a super.clone() copy, or null
 * if that call throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * TagAreasetInformationModel in this package imports the inland.model class of the same name, so
 * its detail list holds that class, not this one.
 */
public class TagAreaDetailInformationModel extends CtripBusinessBean implements Cloneable {

  //标签序号
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
  public int tagIndex = 0;
  //标签内容
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String tagContent = "";

  public TagAreaDetailInformationModel() {
    super.realServiceCode = "10400202";
  }

  @Override
  public TagAreaDetailInformationModel clone() {

    TagAreaDetailInformationModel varCopy = null;
    try {
      varCopy = (TagAreaDetailInformationModel) super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
