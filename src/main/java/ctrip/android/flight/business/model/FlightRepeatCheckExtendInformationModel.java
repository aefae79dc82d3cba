/*
 * Carries one extension entry, an integer extendType with the string extendContent, mapped by
 * protobuf tags 1 and 2. This class gives no meaning to particular extendType values.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightRepeatOrderExtendInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightRepeatCheckExtendInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 扩展类型
   */
   @ProtoBufferField(tag=1,type = Datatype.INT32,label = Label.OPTIONAL)
  public int extendType = 0;
  /**
   * 扩展内容
   */
   @ProtoBufferField(tag=2,type = Datatype.STRING,label = Label.OPTIONAL)
  public String extendContent = "";
  /**
   * Shares service code "13001201" with the repeat-check passenger and repeat-order extension
   * models in this document.
   */
  public FlightRepeatCheckExtendInformationModel(){
	  super.realServiceCode = "13001201";
  }
  
  /**
   * Only scalar and String fields exist, so super.clone is the whole copy. If it throws, null is
   * returned after the trace is printed.
   */
  @Override public FlightRepeatCheckExtendInformationModel clone() {
    FlightRepeatCheckExtendInformationModel deepClone = null;
    try {
      deepClone = (FlightRepeatCheckExtendInformationModel) super.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}
