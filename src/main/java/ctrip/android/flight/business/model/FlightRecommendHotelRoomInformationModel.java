/*
 * Groups one room type's image URL and parameter string with its list of room offers and its
 * facilities list. FlightRecommendHotelInformationModel holds these groups in roomInfoList. clone
 * reassigns both repeated fields through BusinessListUtil.cloneList once super.clone has run.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightRecommendHotelRoomInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 房型图
   */
   @ProtoBufferField(tag=1,type = Datatype.STRING,label = Label.OPTIONAL)
  public String imageURL = "";
  /**
   * 房型基本信息
   */
   @ProtoBufferField(tag=2,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightRecommendHotelRoomBasicInformationModel> roomMarkList = new ArrayList<FlightRecommendHotelRoomBasicInformationModel>();
  /**
   * 设施
   */
   @ProtoBufferField(tag=3,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightHotelFacilitiesInformationModel> facilitiesList = new ArrayList<FlightHotelFacilitiesInformationModel>();
  /**
   * 房型自带参数
   */
   @ProtoBufferField(tag=4,type = Datatype.STRING,label = Label.OPTIONAL)
  public String roomString = "";
  public FlightRecommendHotelRoomInformationModel(){
	  super.realServiceCode = "13011301";
  }
  
  /**
   * Returns null after printing the stack trace if super.clone throws. If super.clone succeeds and
   * a cloneList call throws, the copy is returned with only the lists reassigned before the
   * failure.
   */
  @Override public FlightRecommendHotelRoomInformationModel clone() {
    FlightRecommendHotelRoomInformationModel deepClone = null;
    try {
      deepClone = (FlightRecommendHotelRoomInformationModel) super.clone();
      // roomMarkList comes first, so a failure in the facilities copy still leaves the offer list
      // reassigned. imageURL and roomString are passed over as they are from super.clone.
      deepClone.roomMarkList = BusinessListUtil.cloneList(roomMarkList);
      deepClone.facilitiesList = BusinessListUtil.cloneList(facilitiesList);
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}
