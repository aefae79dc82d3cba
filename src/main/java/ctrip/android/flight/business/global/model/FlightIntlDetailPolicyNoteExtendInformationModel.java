/*
 * Holds one extra block of a policy note: an integer type picks how the block is laid out, and two
 * strings carry its text. The constructor stamps the shared realServiceCode, and clone gives a
 * shallow copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlDetailPolicyNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * Type codes from the format: 1 is a heading whose text is in extendTitle, 2 is table content
   * using both extendTitle and extendContent, and 3 is plain text in extendTitle. 0 is only the
   * field default.
   */
  @SerializeField(format = "1=标题（文字通过ExtendTitle下发）;2=表格内容（文字通过ExtendTitle和ExtendContent下发）;3=文本（文字通过ExtendTitle下发）", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 0)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
  public int type = 0;

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 1)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
  public String extendTitle = "";

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 2)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
  public String extendContent = "";

  public FlightIntlDetailPolicyNoteExtendInformationModel() {
    realServiceCode = "11000802";
  }

  /**
   * Makes a shallow copy, which is enough because every field is an int or an immutable String. If
   * super.clone throws, the stack trace is printed and null is returned, so callers must check the
   * result.
   */
  public FlightIntlDetailPolicyNoteExtendInformationModel clone() {
    FlightIntlDetailPolicyNoteExtendInformationModel cloneObject = null;
    try {
      cloneObject = (FlightIntlDetailPolicyNoteExtendInformationModel) super.clone();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return cloneObject;
  }

}
