/*
 * Describes one room offer under a recommended hotel: stay dates, counts, text remarks and ids,
 * six PriceType amounts, and three repeated lists for beds, tags and extension entries.
 * FlightRecommendHotelRoomInformationModel keeps these offers in its roomMarkList. The money
 * fields use the Price datatype in their annotations rather than a numeric type. clone gives the
 * copy its three lists through BusinessListUtil.cloneList after super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * checkInDate, checkOutDate and latestCancelTime are stored as plain strings, and flagMap as a raw
 * 64-bit value. This class neither parses nor checks any of them, so format rules live with
 * whoever reads or fills them.
 */
public class FlightRecommendHotelRoomBasicInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 房型id
   */
   @ProtoBufferField(tag=1,type = Datatype.INT64,label = Label.OPTIONAL)
  public long roomID = 0;
  /**
   * 房型名称
   */
   @ProtoBufferField(tag=2,type = Datatype.STRING,label = Label.OPTIONAL)
  public String name = "";
  /**
   * 入住日期
   */
   @ProtoBufferField(tag=3,type = Datatype.STRING,label = Label.OPTIONAL)
  public String checkInDate = "";
  /**
   * 离店日期
   */
   @ProtoBufferField(tag=4,type = Datatype.STRING,label = Label.OPTIONAL)
  public String checkOutDate = "";
  /**
   * 价格
   */
   @ProtoBufferField(tag=5,type = Datatype.Price,label = Label.OPTIONAL)
  public PriceType price = new PriceType();
  /**
   * 剩余房间数
   */
   @ProtoBufferField(tag=6,type = Datatype.INT32,label = Label.OPTIONAL)
  public int roomCount = 0;
  /**
   * 包含几个早餐
   */
   @ProtoBufferField(tag=7,type = Datatype.STRING,label = Label.OPTIONAL)
  public String breakfastMark = "";
  /**
   * 酒店自带参数
   */
   @ProtoBufferField(tag=8,type = Datatype.STRING,label = Label.OPTIONAL)
  public String hotelParamString = "";
  /**
   * 折扣
   */
   @ProtoBufferField(tag=9,type = Datatype.Price,label = Label.OPTIONAL)
  public PriceType discountAmount = new PriceType();
  /**
   * 原价
   */
   @ProtoBufferField(tag=10,type = Datatype.Price,label = Label.OPTIONAL)
  public PriceType originalPrice = new PriceType();
  /**
   * 床型列表
   */
   @ProtoBufferField(tag=11,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightHotelRoomBedInformationModel> roomBedInfoList = new ArrayList<FlightHotelRoomBedInformationModel>();
  /**
   * 面积
   */
   @ProtoBufferField(tag=12,type = Datatype.STRING,label = Label.OPTIONAL)
  public String acreageRange = "";
  /**
   * 可否加床
   */
   @ProtoBufferField(tag=13,type = Datatype.STRING,label = Label.OPTIONAL)
  public String additionBed = "";
  /**
   * 可否吸烟
   */
   @ProtoBufferField(tag=14,type = Datatype.STRING,label = Label.OPTIONAL)
  public String smokingRmk = "";
  /**
   * 最晚取消时间
   */
   @ProtoBufferField(tag=15,type = Datatype.STRING,label = Label.OPTIONAL)
  public String latestCancelTime = "";
  /**
   * 网络
   */
   @ProtoBufferField(tag=16,type = Datatype.STRING,label = Label.OPTIONAL)
  public String broadNet = "";
  /**
   * 房型标签
   */
   @ProtoBufferField(tag=17,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightHotelRoomTagInformationModel> roomTagsList = new ArrayList<FlightHotelRoomTagInformationModel>();
  /**
   * Checkav的ID
   */
   @ProtoBufferField(tag=18,type = Datatype.INT64,label = Label.OPTIONAL)
  public long checkavId = 0;
  /**
   * 价格计划ID
   */
   @ProtoBufferField(tag=19,type = Datatype.INT64,label = Label.OPTIONAL)
  public long rateplanId = 0;
  /**
   * 最大入住人数
   */
   @ProtoBufferField(tag=20,type = Datatype.INT32,label = Label.OPTIONAL)
  public int maxOccupancy = 0;
  /**
   * 票面价
   */
   @ProtoBufferField(tag=21,type = Datatype.Price,label = Label.OPTIONAL)
  public PriceType printPrice = new PriceType();
  /**
   * 优惠规则
   */
   @ProtoBufferField(tag=22,type = Datatype.STRING,label = Label.OPTIONAL)
  public String applicabilityRmk = "";
  /**
   * 房型扩展字段
   */
   @ProtoBufferField(tag=23,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightRoomExtentInformationModel> roomExtendList = new ArrayList<FlightRoomExtentInformationModel>();
  /**
   * 礼卡标志位
   */
   @ProtoBufferField(tag=24,type = Datatype.INT64,label = Label.OPTIONAL)
  public long flagMap = 0;
  /**
   * 首晚价格
   */
   @ProtoBufferField(tag=25,type = Datatype.Price,label = Label.OPTIONAL)
  public PriceType firstPrice = new PriceType();
  /**
   * 后续平均价
   */
   @ProtoBufferField(tag=26,type = Datatype.Price,label = Label.OPTIONAL)
  public PriceType avgPrice = new PriceType();
  /**
   * Uses the same service code, "13011301", as the other hotel recommendation models in this
   * document.
   */
  public FlightRecommendHotelRoomBasicInformationModel(){
	  super.realServiceCode = "13011301";
  }
  
  /**
   * Only roomBedInfoList, roomTagsList and roomExtendList are reassigned. The PriceType fields
   * (price, discountAmount, originalPrice, printPrice, firstPrice, avgPrice) keep the references
   * super.clone produced.
   */
  @Override public FlightRecommendHotelRoomBasicInformationModel clone() {
    FlightRecommendHotelRoomBasicInformationModel deepClone = null;
    try {
      deepClone = (FlightRecommendHotelRoomBasicInformationModel) super.clone();
      // Each line swaps one list reference copied by super.clone for the result of cloneList. A
      // new repeated field needs a matching line here.
      deepClone.roomBedInfoList = BusinessListUtil.cloneList(roomBedInfoList);
      deepClone.roomTagsList = BusinessListUtil.cloneList(roomTagsList);
      deepClone.roomExtendList = BusinessListUtil.cloneList(roomExtendList);
    }
    catch(Exception e){
      // Any exception, from super.clone or from one of the cloneList calls, is printed and
      // swallowed. The method then returns null if super.clone failed, or the partly updated copy
      // if a later step failed.
      e.printStackTrace();
    }
    return deepClone;
  }
}
