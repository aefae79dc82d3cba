/*
 * Carries a pushed fare notice: price, discount rate and departure date. All three are strings
 * whose encoding comes from their format and serverType. clone is a plain super.clone() copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * departDate is a String serialized as DateTime with pattern yyyyMMdd and length 8: four digits of
 * year, then two of month, then two of day. discoundRate is encoded as Decimal with the 0.#
 * format.
 */
public class PushMessageModel extends CtripBusinessBean implements Cloneable {

  //价格
  @SerializeField(format = "", index = 0, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
  public String price = "";
  //折扣
  @SerializeField(format = "0.#", index = 1, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
  public String discoundRate = "";
  //出发日期
  @SerializeField(format = "yyyyMMdd", index = 2, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
  public String departDate = "";

  public PushMessageModel() {
    super.realServiceCode = "10399801";
  }

  @Override
  public PushMessageModel clone() {

    PushMessageModel varCopy = null;
    try {
      varCopy = (PushMessageModel) super.clone();
    } catch (Exception e) {
      // Only logged. null is returned when the copy fails.
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
