/*
 * Holds one plain-text note for the middle-page pop-up layer: its type, the segment it applies to
 * (the only field marked require = true), a title and the body as a single string. Every field is
 * an int or a String, so clone() relies on super.clone() alone and has no extra copying step.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/******航班信息***********/
 public class FlightInlandMiddlePopNoteInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(非必填)(使用长度:0) : 注释类型1=精选舱位说明（中间页浮层需要）;2=惠飞宝说明（统一显示二选一套餐说明）（中间页浮层需要）;3=K位说明（中间页浮层需要）;4=购票限制（中间页浮层需要）;5=购票须知（5.9及以后使用）（中间页浮层需要）;6=套餐说明（5.9及以后使用）（中间页浮层需要，3就不用了）;8=礼盒概要文案（中间页浮层需要）;9=返现流程说明（中间页浮层需要） */
   @SerializeField(format = "1=精选舱位说明（中间页浮层需要）;2=惠飞宝说明（统一显示二选一套餐说明）（中间页浮层需要）;3=K位说明（中间页浮层需要）;4=购票限制（中间页浮层需要）;5=购票须知（5.9及以后使用）（中间页浮层需要）;6=套餐说明（5.9及以后使用）（中间页浮层需要，3就不用了）;8=礼盒概要文案（中间页浮层需要）;9=返现流程说明（中间页浮层需要）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   noteType = 0;
  /** 文档说明(必填)(使用长度:0) : 航程号1=第一程（去程）;2=第二程（返程） */
   @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
   public int
   segmentNo = 0;
  /** 文档说明(非必填)(使用长度:0) : 注释标题 */
   @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
   public String
   noteTitle = "";
  /** 文档说明(非必填)(使用长度:0) : 注释内容 */
   @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
   public String
   noteContent = "";

  public FlightInlandMiddlePopNoteInformationModel() {
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddlePopNoteInformationModel clone() {
   FlightInlandMiddlePopNoteInformationModel obj = null;
   try {
    // No field needs re-copying after the base copy. The ints are copied by value, and Strings
    // cannot be changed in place, so sharing them between original and copy has no effect.
    obj = (FlightInlandMiddlePopNoteInformationModel) super.clone();
   }
   catch (Exception ex) {
    // A failed copy is only logged, and the method then returns null, so callers of clone() must
    // be ready for a null result.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
