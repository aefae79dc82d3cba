/*
 * Holds the timing of one segment: its duration in minutes and dayCount, a signed day offset
 * between the current date and the local departure date. For example, a duration of 135 reads as 2
 * h 15 min, and a dayCount of -1 means one day has passed. clone() copies both ints through
 * super.clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/******日期相关信息***********/
 public class FlightInlandMiddleSegmentDateInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(非必填)(使用长度:0) : 飞行时间，分钟为单位 */
   @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
   public int
   duration = 0;
  /** 文档说明(非必填)(使用长度:0) : 当前的日期与航班起飞当地日期值对比，为负的时候代表过了几天 */
   @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   dayCount = 0;

  public FlightInlandMiddleSegmentDateInformationModel() {
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddleSegmentDateInformationModel clone() {
   FlightInlandMiddleSegmentDateInformationModel obj = null;
   try {
    obj = (FlightInlandMiddleSegmentDateInformationModel) super.clone();
   }
   catch (Exception ex) {
    // A failed base copy is logged and null is returned.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
