/*
 * Carries the same title, passenger flag, section kind and description as a policy notes section,
 * but it has no extra-block list. Its fields have only SerializeField annotations and no protobuf
 * tags.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightIntlDetailStringModel extends CtripBusinessBean implements Cloneable {
  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 0)
  public String noteSecondTitle = "";

  @SerializeField(format = "1=成人;2=儿童;3=婴儿", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 1)
  public int noteFlag = 0;

  /**
   * Uses the same codes as the policy notes section kind, but this format stops at 5 and has no
   * refund-and-change code.
   */
  @SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;4=无退改签的默认说明;5=无行李额的默认说明", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 2)
  public int secondTitleType = 0;

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 3)
  public String desc = "";

  public FlightIntlDetailStringModel() {
    realServiceCode = "11000802";
  }

  /**
   * Every field is an int or a String, so the shallow copy needs no further step. Null is returned
   * only if super.clone throws.
   */
  public FlightIntlDetailStringModel clone() {
    FlightIntlDetailStringModel cloneObject = null;
    try {
      cloneObject = (FlightIntlDetailStringModel) super.clone();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return cloneObject;
  }
}
