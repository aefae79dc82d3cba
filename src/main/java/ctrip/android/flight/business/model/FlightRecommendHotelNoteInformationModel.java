/*
 * Carries one hotel notice, an integer hotelNoteType with its text hotelContent, as a
 * protobuf-mapped bean using tags 1 and 2.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightRecommendHotelNoteInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 酒店提示类型
   */
   @ProtoBufferField(tag=1,type = Datatype.INT32,label = Label.OPTIONAL)
  public int hotelNoteType = 0;
  /**
   * 酒店提示描述
   */
   @ProtoBufferField(tag=2,type = Datatype.STRING,label = Label.OPTIONAL)
  public String hotelContent = "";
  public FlightRecommendHotelNoteInformationModel(){
	  super.realServiceCode = "13011301";
  }
  
  /**
   * With no list or nested bean fields, super.clone alone produces the copy. On any exception it
   * prints the trace and returns null.
   */
  @Override public FlightRecommendHotelNoteInformationModel clone() {
    FlightRecommendHotelNoteInformationModel deepClone = null;
    try {
      deepClone = (FlightRecommendHotelNoteInformationModel) super.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}
