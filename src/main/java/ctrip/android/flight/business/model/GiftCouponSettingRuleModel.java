/*
 * Holds a coupon usage rule as three strings mapped to protobuf tags 1 to 3, so the spend limits
 * must be parsed before any price comparison. FlightCouponInfoModel nests one of these as
 * giftRuleModel and calls this clone() from its own clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GiftCouponSettingRuleModel extends CtripBusinessBean implements Cloneable {
  /**
   * 最低消费
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String storeMin = "";
  /**
   * 最高抵扣
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String storeMax = "";
  /**
   * 参数string
   */
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String paramString = "";



  public GiftCouponSettingRuleModel(){
    super.realServiceCode = "13000401";
  }

  @Override
  public GiftCouponSettingRuleModel clone() {
    // Stays null if the superclass copy throws; the exception is only printed, and that null is
    // returned.
    GiftCouponSettingRuleModel clone = null;

    try {
      clone = (GiftCouponSettingRuleModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}
