/*
 * Holds one structured note for the middle-page pop-up layer, filled from the annotated fields: an
 * integer note type, a format flag, the segment it belongs to, a title and a list of detail
 * entries. FlightInlandMiddlePopNoteInformationModel carries its body as one noteContent string,
 * but here the body is noteList. Because of that list, clone() does more than the base copy: it
 * reassigns noteList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/******航班信息***********/
 public class FlightInlandMiddlePopFormatNoteInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(非必填)(使用长度:0) : 注释类型1=精选舱位说明（中间页浮层需要）;2=惠飞宝说明（统一显示二选一套餐说明）（中间页浮层需要）;3=K位说明（中间页浮层需要）;4=购票限制（中间页浮层需要）;5=购票须知（5.9及以后使用）（中间页浮层需要，增加公务员支持集团用户预订文案修改）;6=套餐说明（5.9及以后使用）（中间页浮层需要，3就不用了）;7=退改签说明（5.9及以后使用）（中间页浮层需要）;8=礼盒概要文案（中间页浮层需要）;9=返现流程说明（中间页浮层需要）*/
   @SerializeField(format = "1=精选舱位说明（中间页浮层需要）;2=惠飞宝说明（统一显示二选一套餐说明）（中间页浮层需要）;3=K位说明（中间页浮层需要）;4=购票限制（中间页浮层需要）;5=购票须知（5.9及以后使用）（中间页浮层需要，增加公务员支持集团用户预订文案修改）;6=套餐说明（5.9及以后使用）（中间页浮层需要，3就不用了）;7=退改签说明（5.9及以后使用）（中间页浮层需要）;8=礼盒概要文案（中间页浮层需要）;9=返现流程说明（中间页浮层需要）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   noteType = 0;
  /** 文档说明(非必填)(使用长度:0) : 格式化标识（0=普通文案格式（需要小圆点）1=表格格式2=普通文案格式（不需要小圆点）） */
   @SerializeField(format = "0=普通文案格式（需要小圆点）;1=表格格式;2=普通文案格式（不需要小圆点）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   formatFlag = 0;
  /** 文档说明(必填)(使用长度:0) : 航程号1=第一程（去程）;2=第二程（返程） */
   @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
   public int
   segmentNo = 0;
  /** 文档说明(非必填)(使用长度:0) : 注释标题 */
   @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
   public String
   noteTitle = "";
   /**
    * Detail entries that make up the note body, serialized at index 4 as a List of the server type
    * FlightInlandMiddlePopDetailInformation. It starts as an empty list, so an instance that was
    * never filled reports size 0 instead of null.
    */
   @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandMiddlePopDetailInformation", type = SerializeType.List)
   public ArrayList<FlightInlandMiddlePopDetailInformationModel>
  noteList = new ArrayList<FlightInlandMiddlePopDetailInformationModel>();

  public FlightInlandMiddlePopFormatNoteInformationModel() {
   // Sets the inherited realServiceCode to the same value that every model class in this document
   // assigns in its constructor.
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddlePopFormatNoteInformationModel clone() {
   FlightInlandMiddlePopFormatNoteInformationModel obj = null;
   try {
    obj = (FlightInlandMiddlePopFormatNoteInformationModel) super.clone();
    // Reassigns the list after the base copy, so the clone holds the list returned by
    // BusinessListUtil.cloneList rather than whatever noteList reference super.clone() left in it.
    obj.noteList = BusinessListUtil.cloneList(noteList);
   }
   catch (Exception ex) {
    // Exceptions are only logged. If super.clone() threw, obj is still null and null is returned.
    // If cloneList threw, the partly built copy is returned with noteList as super.clone() left
    // it.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
