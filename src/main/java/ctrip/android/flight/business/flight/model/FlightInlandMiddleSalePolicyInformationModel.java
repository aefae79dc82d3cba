/*
 * Holds purchase limits for a fare: the minimum and maximum ticket counts, plus the allowed
 * ID-card types as one string of codes. All three are marked require = true. Nothing here checks
 * that minTicketCount does not exceed maxTicketCount or splits allowCardTypes into codes; any such
 * checks are left to callers. Both counts stay 0 until the instance is filled.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/******类型信息***********/
 public class FlightInlandMiddleSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(必填)(使用长度:0) : 最小购买张数 */
   @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
   public int
   minTicketCount = 0;
  /** 文档说明(必填)(使用长度:0) : 最大购买张数 */
   @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
   public int
   maxTicketCount = 0;
  /** 文档说明(必填)(使用长度:0) : 限制购买证件类型，多种类型【，】区分。（0:身份证/2:护照/3:军官证/4:回乡证/5:台湾通行证/6:港澳通行证） */
   @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
   public String
   allowCardTypes = "";

  public FlightInlandMiddleSalePolicyInformationModel() {
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddleSalePolicyInformationModel clone() {
   FlightInlandMiddleSalePolicyInformationModel obj = null;
   try {
    // The base copy is enough here because the fields are two ints and one String.
    obj = (FlightInlandMiddleSalePolicyInformationModel) super.clone();
   }
   catch (Exception ex) {
    // Exceptions are logged and the method returns null.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
