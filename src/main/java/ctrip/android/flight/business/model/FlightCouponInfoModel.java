/*
 * Models one coupon: ids, name, validity dates and duration, tags, face amount, business line,
 * flag, experiment version, display notes, type and a nested usage rule, each mapped to a protobuf
 * tag from 1 to 16. Strings start empty, numbers at 0, lists as empty lists and giftRuleModel as a
 * fresh GiftCouponSettingRuleModel, so a newly built bean holds no null fields. The amount is
 * carried as a string rather than a number. clone() takes the superclass copy and then gives the
 * clone its own usage rule and coupon note list.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCouponInfoModel extends CtripBusinessBean implements Cloneable {
  /**
   * 优惠券模版批次id
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int couponId = 0;
  /**
   * 优惠券唯一标识
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String couponCode = "";
  /**
   * 优惠券名称
   */
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String displayName = "";
  /**
   * 优惠券开始时间
   */
  @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String startDate = "";
  /**
   * 优惠券结束时间
   */
  @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String disableDate = "";
  /**
   * 优惠券有效时长
   */
  @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
  public long duration = 0L;
  /**
   * 优惠券适用标签列表
   */
  @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<String> tagsList = new ArrayList<>();
  /**
   * 优惠券备注
   */
  @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String remark = "";
  /**
   * 优惠券使用条件
   */
  @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
  public GiftCouponSettingRuleModel giftRuleModel = new GiftCouponSettingRuleModel();
  /**
   * 优惠券的面值
   */
  @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String amount = "";
  /**
   * 优惠券归属业务线
   */
  @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int bizType = 0;
  /**
   * 优惠券标识
   */
  @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int flag = 0;
  /**
   * AB实验版本号
   */
  @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String abVersion = "";
  /**
   * 优惠券文字描述数组
   */
  @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<String> displayNotesList = new ArrayList<>();
  /**
   * 优惠券类型
   */
  @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int couponType = 0;
  /**
   * 优惠券使用条件描述
   */
  @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<CouponNoteInformationModel> couponNoteList = new ArrayList<>();



  public FlightCouponInfoModel(){
    // Same service code as the other coupon beans in this package.
    super.realServiceCode = "13000401";
  }

  @Override
  public FlightCouponInfoModel clone() {
    // Remains null if super.clone() throws; the nested copies below are then skipped and null is
    // returned.
    FlightCouponInfoModel clone = null;

    try {
      clone = (FlightCouponInfoModel)super.clone();

      // Guarded because giftRuleModel is public and may have been set to null; a null rule is left
      // as the superclass copy made it.
      if (giftRuleModel != null) {
        clone.giftRuleModel = giftRuleModel.clone();
      }
      // Copies the note list through BusinessListUtil.cloneList. tagsList and displayNotesList are
      // not reassigned and keep what the superclass copy gave. If this call throws, the catch
      // still returns the clone, with its usage rule already replaced.
      clone.couponNoteList = BusinessListUtil.cloneList(couponNoteList);

    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}
