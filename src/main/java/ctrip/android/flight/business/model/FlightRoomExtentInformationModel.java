/*
 * Holds one room extension entry, an integer extendType with the string extendContent.
 * FlightRecommendHotelRoomBasicInformationModel lists these in roomExtendList and copies them
 * through BusinessListUtil.cloneList in its own clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 房型扩展字段
 */
public class FlightRoomExtentInformationModel extends CtripBusinessBean implements Cloneable {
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
   * Sets service code "13011301", matching the other hotel recommendation models.
   */
  public FlightRoomExtentInformationModel(){
	  super.realServiceCode = "13011301";
  }
  
  /**
   * With only an int and a String, super.clone gives the whole copy. On an exception it prints the
   * trace and returns null.
   */
  @Override public FlightRoomExtentInformationModel clone() {
    FlightRoomExtentInformationModel deepClone = null;
    try {
      deepClone = (FlightRoomExtentInformationModel) super.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}
