/*
 * Groups fare-rule texts in two sets. The domestic set is nonref, nonRer and nonend, and the
 * international set is refnote, rernote and endnote; each set covers refund, change and fees. The
 * model also holds an upgrade marker and the long IDs of the international change and refund
 * formulas. Every field is a String or a long, so the super.clone() copy in clone needs no nested
 * copying.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Nothing here picks which set applies; the reader of the model chooses the domestic or
 * international fields. Because of the empty-string defaults, a policy missing from the data reads
 * as empty text rather than null. canUpGrade is a String, not a boolean, and both formula IDs are
 * Int20 longs that default to 0.
 */
public class ReferenceInformationModel extends CtripBusinessBean implements Cloneable {

  //国内-refund policy
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String nonref = "";
  //国内-change policy
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String nonRer = "";
  //国内 - fees policy
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String nonend = "";
  //是否可升舱
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String canUpGrade = "";
  //国际 - refund policy
  @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String refnote = "";
  //国际-change policy
  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String rernote = "";
  //国际 - fees policy
  @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String endnote = "";
  //国际 - change policy id
  @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int20)
  public long rescheduleFormulaID = 0;
  //国际 - refund policy id
  @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int20)
  public long refundFeeFormulaID = 0;

  public ReferenceInformationModel() {
    super.realServiceCode = "10400802";
  }

  @Override
  public ReferenceInformationModel clone() {

    ReferenceInformationModel varCopy = null;
    try {
      varCopy = (ReferenceInformationModel) super.clone();
    } catch (Exception e) {
      // Failures are only logged, and null is returned, so callers should check the result.
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
