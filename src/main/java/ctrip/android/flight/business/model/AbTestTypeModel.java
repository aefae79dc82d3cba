/*
 * Carries one string key and one string value as a bean whose fields map to protobuf tags 1 and 2.
 * Both fields start as empty strings rather than null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AbTestTypeModel extends CtripBusinessBean implements Cloneable {
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String key = "";
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String value = "";



  public AbTestTypeModel(){
    super.realServiceCode = "13009103";
  }

  @Override
  public AbTestTypeModel clone() {
    // Stays null if the superclass copy throws, and in that case null is what callers receive.
    AbTestTypeModel clone = null;

    try {
      clone = (AbTestTypeModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}
