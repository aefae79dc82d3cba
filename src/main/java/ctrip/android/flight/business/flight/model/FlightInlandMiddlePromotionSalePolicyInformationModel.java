/*
 * Holds the limits of one promotion sale policy. limitCount changes meaning with the promotion
 * kind: minutes remaining for a flash sale, or the maximum waiting-list size for a waiting-list
 * application. controlFlag is a bit set serialized as Int20 into a long. According to the format
 * text, bit 1 lifts the forced purchase, bit 2 disables the client's remembered choice and bit 4
 * greys the button. For example, 5 sets bits 1 and 4. clone() copies both primitives through
 * super.clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/******类型信息***********/
 public class FlightInlandMiddlePromotionSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(非必填)(使用长度:0) : 1=如果是限时抢购则传：活动剩余时间（分钟为单位）;2=如果是候补申请则传：最大候补人数 */
   @SerializeField(format = "1=如果是限时抢购则传：活动剩余时间（分钟为单位）;2=如果是候补申请则传：最大候补人数", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   limitCount = 0;
  /** 文档说明(非必填)(使用长度:0) : 1=当13，25这种活动时(是否限制用户必须购买(置位1表示不限制));2=当13，25这种活动时(是否启用客户端上一次记忆（置位1表示不记忆）);4=当13，16，25这种活动时（按钮置灰设置（置位1表示置灰0表示不置灰）） */
   @SerializeField(format = "1=当13，25这种活动时(是否限制用户必须购买(置位1表示不限制));2=当13，25这种活动时(是否启用客户端上一次记忆（置位1表示不记忆）);4=当13，16，25这种活动时（按钮置灰设置（置位1表示置灰0表示不置灰））", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
   public long
   controlFlag = 0;

  public FlightInlandMiddlePromotionSalePolicyInformationModel() {
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddlePromotionSalePolicyInformationModel clone() {
   FlightInlandMiddlePromotionSalePolicyInformationModel obj = null;
   try {
    obj = (FlightInlandMiddlePromotionSalePolicyInformationModel) super.clone();
   }
   catch (Exception ex) {
    // A failed base copy is logged and null is returned.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
