/*
 * Describes one entry in the pop-up's display order. sourceType selects between the plain note
 * list (1) and the formatted note list (2), and noteType picks a note within that list. The class
 * only stores the pair; nothing here looks a note up by it. clone() copies the two ints through
 * super.clone() and returns null if that fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/******航班信息***********/
 public class FlightInlandMiddlePopSortOrderInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(非必填)(使用长度:0) : 注释来源。1=来自非结构化的文案（从PopNoteList中获取）;2=来自结构化的文案（从PopFormatNoteList中获取） */
   @SerializeField(format = "1=来自非结构化的文案（从PopNoteList中获取）;2=来自结构化的文案（从PopFormatNoteList中获取）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   sourceType = 0;
  /** 文档说明(非必填)(使用长度:0) : 注释类型 */
   @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   noteType = 0;

  public FlightInlandMiddlePopSortOrderInformationModel() {
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddlePopSortOrderInformationModel clone() {
   FlightInlandMiddlePopSortOrderInformationModel obj = null;
   try {
    obj = (FlightInlandMiddlePopSortOrderInformationModel) super.clone();
   }
   catch (Exception ex) {
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
