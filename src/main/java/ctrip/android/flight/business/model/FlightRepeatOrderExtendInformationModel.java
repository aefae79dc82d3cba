/*
 * Carries one order extension entry, an integer extendType and its text, mapped by protobuf tags 1
 * and 2. The text field is named content, not extendContent as in the similar repeat-check and
 * room extension models, so copying between them must map that field by hand.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightRepeatOrderExtendInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 扩展类型
   */
   @ProtoBufferField(tag=1,type = Datatype.INT32,label = Label.OPTIONAL)
  public int extendType = 0;
  /**
   * 扩展内容
   */
   @ProtoBufferField(tag=2,type = Datatype.STRING,label = Label.OPTIONAL)
  public String content = "";
  /**
   * Uses service code "13001201", the same as the repeat-check passenger and extension models.
   */
  public FlightRepeatOrderExtendInformationModel(){
	  super.realServiceCode = "13001201";
  }
  
  /**
   * Copies by super.clone alone. Any exception is printed and null is returned.
   */
  @Override public FlightRepeatOrderExtendInformationModel clone() {
    FlightRepeatOrderExtendInformationModel deepClone = null;
    try {
      deepClone = (FlightRepeatOrderExtendInformationModel) super.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}
