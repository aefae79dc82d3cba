/*
 * Holds one recommended hotel as a bean whose public fields are each mapped by a ProtoBufferField
 * annotation giving tag number, wire type and label. Its repeated fields nest other beans from
 * this document: roomInfoList holds FlightRecommendHotelRoomInformationModel entries, and each of
 * those holds FlightRecommendHotelRoomBasicInformationModel offers, giving a hotel, room group,
 * room offer tree. clone follows that tree downward by handing each of the four lists to
 * BusinessListUtil.cloneList after super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightHotelNearInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * A new instance starts with 0, false, empty strings and empty lists, so optional fields left
 * unset read as empty values rather than null.
 */
public class FlightRecommendHotelInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 酒店id
   */
   @ProtoBufferField(tag=1,type = Datatype.INT64,label = Label.OPTIONAL)
  public long hotelID = 0;
  /**
   * 酒店中文名称
   */
   @ProtoBufferField(tag=2,type = Datatype.STRING,label = Label.OPTIONAL)
  public String name = "";
  /**
   * 酒店英文名称
   */
   @ProtoBufferField(tag=3,type = Datatype.STRING,label = Label.OPTIONAL)
  public String enName = "";
  /**
   * 照片url
   */
   @ProtoBufferField(tag=4,type = Datatype.STRING,label = Label.OPTIONAL)
  public String imageUrl = "";
  /**
   * 地址
   */
   @ProtoBufferField(tag=5,type = Datatype.STRING,label = Label.OPTIONAL)
  public String address = "";
  /**
   * 英文地址信息
   */
   @ProtoBufferField(tag=6,type = Datatype.STRING,label = Label.OPTIONAL)
  public String enAddress = "";
  /**
   * POI附近信息
   */
   @ProtoBufferField(tag=7,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightHotelNearInformationModel> nearByPOIsList = new ArrayList<FlightHotelNearInformationModel>();
  /**
   * 星级和钻级标注
   */
   @ProtoBufferField(tag=8,type = Datatype.STRING,label = Label.OPTIONAL)
  public String starLevel = "";
  /**
   * 分数
   */
   @ProtoBufferField(tag=9,type = Datatype.STRING,label = Label.OPTIONAL)
  public String remarkScore = "";
  /**
   * 评论人数
   */
   @ProtoBufferField(tag=10,type = Datatype.INT32,label = Label.OPTIONAL)
  public int scoreCount = 0;
  /**
   * 酒店档次描述
   */
   @ProtoBufferField(tag=11,type = Datatype.STRING,label = Label.OPTIONAL)
  public String hotelLevelRmk = "";
  /**
   * 酒店标签
   */
   @ProtoBufferField(tag=12,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightHotelTagItemInformationModel> hotelTagList = new ArrayList<FlightHotelTagItemInformationModel>();
  /**
   * 酒店详细房型信息
   */
   @ProtoBufferField(tag=13,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightRecommendHotelRoomInformationModel> roomInfoList = new ArrayList<FlightRecommendHotelRoomInformationModel>();
  /**
   * 酒店所在城市id
   */
   @ProtoBufferField(tag=14,type = Datatype.INT64,label = Label.OPTIONAL)
  public long cityID = 0;
  /**
   * 酒店所在城市名称
   */
   @ProtoBufferField(tag=15,type = Datatype.STRING,label = Label.OPTIONAL)
  public String cityName = "";
  /**
   * 二产酒店类型
   */
   @ProtoBufferField(tag=16,type = Datatype.INT32,label = Label.OPTIONAL)
  public int xProductTypeID = 0;
  /**
   * 是否海外
   */
   @ProtoBufferField(tag=17,type = Datatype.BOOL,label = Label.OPTIONAL)
  public boolean isOversea = false;
  /**
   * 所属主题
   */
   @ProtoBufferField(tag=18,type = Datatype.STRING,label = Label.OPTIONAL)
  public String themes = "";
  /**
   * 所属商圈
   */
   @ProtoBufferField(tag=19,type = Datatype.STRING,label = Label.OPTIONAL)
  public String businessDistricts = "";
  /**
   * 酒店扩展信息
   */
   @ProtoBufferField(tag=20,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightHotelExtentInformationModel> hotelExtendList = new ArrayList<FlightHotelExtentInformationModel>();
  /**
   * Every instance is stamped with service code "13011301", the same string set by the note, room,
   * room basic and room extent models in this document.
   */
  public FlightRecommendHotelInformationModel(){
	  super.realServiceCode = "13011301";
  }
  
  /**
   * Builds the copy with super.clone, then replaces the four list fields. Strings and numbers come
   * over from super.clone unchanged. If super.clone throws, the trace is printed and null is
   * returned, so callers must handle a null result.
   */
  @Override public FlightRecommendHotelInformationModel clone() {
    FlightRecommendHotelInformationModel deepClone = null;
    try {
      deepClone = (FlightRecommendHotelInformationModel) super.clone();
      // These reassignments must come after super.clone, because the copy starts with whatever
      // list references super.clone produced. A repeated field added to this class needs its own
      // line here, or it keeps that reference.
      deepClone.nearByPOIsList = BusinessListUtil.cloneList(nearByPOIsList);
      deepClone.hotelTagList = BusinessListUtil.cloneList(hotelTagList);
      deepClone.roomInfoList = BusinessListUtil.cloneList(roomInfoList);
      deepClone.hotelExtendList = BusinessListUtil.cloneList(hotelExtendList);
    }
    catch(Exception e){
      // The exception is swallowed. The result is null if super.clone failed, or a partly updated
      // copy if a later cloneList call failed.
      e.printStackTrace();
    }
    return deepClone;
  }
}
