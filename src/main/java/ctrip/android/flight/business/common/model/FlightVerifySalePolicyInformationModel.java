/*
 * Describes one sales rule as an option code paired with its value, with a constructor that sets
 * the service code and a clone that returns a copy or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightVerifySalePolicyInformationModel extends CtripBusinessBean
    implements Cloneable {

  /**
   * Per the format, optionType 1 means the minimum and 2 the maximum number of people. optionValue
   * carries that count as a string, so consumers must parse it, and an empty value means nothing
   * was set.
   */
  @SerializeField(format = "1=最小人数;2=最大人数", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int optionType = 0;

  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String optionValue = "";

  public FlightVerifySalePolicyInformationModel() {
    super.realServiceCode = "13006601";
  }

  /**
   * Any exception from super.clone is printed and swallowed, which leaves the method returning
   * null.
   */
  @Override
  public FlightVerifySalePolicyInformationModel clone() {

    FlightVerifySalePolicyInformationModel model = null;
    try {
      model = (FlightVerifySalePolicyInformationModel) super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return model;
  }
}
