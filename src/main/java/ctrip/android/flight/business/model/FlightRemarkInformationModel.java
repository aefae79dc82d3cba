/*
 * Holds one passenger type's ticket rule texts: refund, change and endorsement notes, the no-show
 * note and a general remark, all optional strings defaulting to empty. passengerType starts as
 * BasicPassengerTypeEnum.NULL rather than a Java null, so reading it on a fresh instance does not
 * yield null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightRemarkInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 乘客类型 判断是哪种类型的乘客
   */
   @ProtoBufferField(tag=1,type = Datatype.ENUM,label = Label.OPTIONAL)
  public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
  /**
   * 退票须知
   */
   @ProtoBufferField(tag=2,type = Datatype.STRING,label = Label.OPTIONAL)
  public String refNote = "";
  /**
   * 改签须知
   */
   @ProtoBufferField(tag=3,type = Datatype.STRING,label = Label.OPTIONAL)
  public String rerNote = "";
  /**
   * 签转须知
   */
   @ProtoBufferField(tag=4,type = Datatype.STRING,label = Label.OPTIONAL)
  public String endNote = "";
  /**
   * 误机后处理辅助说明
   */
   @ProtoBufferField(tag=5,type = Datatype.STRING,label = Label.OPTIONAL)
  public String noShow = "";
  /**
   * 附加信息
   */
   @ProtoBufferField(tag=6,type = Datatype.STRING,label = Label.OPTIONAL)
  public String remark = "";
  /**
   * Sets service code "10400202", a value used by no other model in this document.
   */
  public FlightRemarkInformationModel(){
	  super.realServiceCode = "10400202";
  }
  
  /**
   * All fields are strings or an enum, so super.clone alone makes the copy. On any exception it
   * prints the trace and returns null.
   */
  @Override public FlightRemarkInformationModel clone() {
    FlightRemarkInformationModel deepClone = null;
    try {
      deepClone = (FlightRemarkInformationModel) super.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}
