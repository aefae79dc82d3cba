/*
 * Holds one passenger's identity details: id, name, document number, English surname and given
 * name, and the document type recorded twice, as the BasicCardTypeEnum cardEType and as the
 * integer cardNewType. buyTicketType and passengerType are plain integers. The bean is flat, so
 * clone needs only super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * passengerType here is an int, while FlightRemarkInformationModel uses BasicPassengerTypeEnum for
 * a field of the same name. Nothing in this code converts between the two.
 */
public class FlightRepeatCheckPassengerInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 乘机人id
   */
   @ProtoBufferField(tag=1,type = Datatype.INT32,label = Label.OPTIONAL)
  public int passengerID = 0;
  /**
   * 乘机人名称
   */
   @ProtoBufferField(tag=2,type = Datatype.STRING,label = Label.OPTIONAL)
  public String passengerName = "";
  /**
   * 乘机人证件类型
   */
   @ProtoBufferField(tag=3,type = Datatype.ENUM,label = Label.OPTIONAL)
  public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
  /**
   * 乘机人证件号码
   */
   @ProtoBufferField(tag=4,type = Datatype.STRING,label = Label.OPTIONAL)
  public String cardNumber = "";
  /**
   * 证件类型ID
   */
   @ProtoBufferField(tag=5,type = Datatype.INT32,label = Label.OPTIONAL)
  public int cardNewType = 0;
  /**
   * 国际机票的护照英文姓
   */
   @ProtoBufferField(tag=6,type = Datatype.STRING,label = Label.OPTIONAL)
  public String surName = "";
  /**
   * 国际机票的护照英文名
   */
   @ProtoBufferField(tag=7,type = Datatype.STRING,label = Label.OPTIONAL)
  public String givenName = "";
  /**
   * 乘机人购票类型
   */
   @ProtoBufferField(tag=8,type = Datatype.INT32,label = Label.OPTIONAL)
  public int buyTicketType = 0;
  /**
   * 乘机人类型
   */
   @ProtoBufferField(tag=9,type = Datatype.INT32,label = Label.OPTIONAL)
  public int passengerType = 0;
  /**
   * Stamps service code "13001201", shared with the two repeat-check and repeat-order extension
   * models.
   */
  public FlightRepeatCheckPassengerInformationModel(){
	  super.realServiceCode = "13001201";
  }
  
  /**
   * Returns the super.clone copy, or null after printing the trace if super.clone throws.
   */
  @Override public FlightRepeatCheckPassengerInformationModel clone() {
    FlightRepeatCheckPassengerInformationModel deepClone = null;
    try {
      deepClone = (FlightRepeatCheckPassengerInformationModel) super.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}
