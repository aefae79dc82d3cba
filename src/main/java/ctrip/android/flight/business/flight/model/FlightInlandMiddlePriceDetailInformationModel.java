/*
 * Holds the price breakdown for one passenger type on the middle page: whether child and baby
 * fares apply, the list price, the settlement price without tax, a discount, the fuel charge and
 * tax. The four money fields are PriceType objects. The discount is serialized as Decimal1 into a
 * String; for example, "0.5" marks half of the list price. clone() performs only the base copy, so
 * the PriceType fields and passengerType get no separate copying step here.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/******价格相关信息***********/
 public class FlightInlandMiddlePriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(非必填)(使用长度:0) : 乘机人类型 */
   @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
   public BasicPassengerTypeEnum
   passengerType = BasicPassengerTypeEnum.NULL;
  /** 文档说明(非必填)(使用长度:0) : 是否包含儿童价 */
   @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
   public boolean
   isApplyChild = false;
  /** 文档说明(非必填)(使用长度:0) : 是否包含婴儿价 */
   @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
   public boolean
   isApplyBaby = false;
  /** 文档说明(非必填)(使用长度:0) : 门市价格 */
   @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
   public PriceType
   standPrice = new PriceType();
  /** 文档说明(非必填)(使用长度:0) : 结算价格（不包含税） */
   @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
   public PriceType
   price = new PriceType();
  /** 文档说明(非必填)(使用长度:0) : 0-1之间，保留1位小数，如0.50表示5折。没有折扣则为空。只有门市价才有，每种价格单独计算。 */
   @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
   public String
   discount = "";
  /** 文档说明(非必填)(使用长度:0) : 燃油费 */
   @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
   public PriceType
   fuelCharge = new PriceType();
  /** 文档说明(非必填)(使用长度:0) : 税 */
   @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
   public PriceType
   tax = new PriceType();

  public FlightInlandMiddlePriceDetailInformationModel() {
   // Sets the inherited realServiceCode to the same value the other middle-page models in this
   // document use.
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddlePriceDetailInformationModel clone() {
   FlightInlandMiddlePriceDetailInformationModel obj = null;
   try {
    // Only the base copy runs and no field is reassigned afterwards. Whether original and copy
    // share the standPrice, price, fuelCharge and tax instances therefore depends entirely on
    // super.clone().
    obj = (FlightInlandMiddlePriceDetailInformationModel) super.clone();
   }
   catch (Exception ex) {
    // The exception is logged and swallowed, so null is returned whenever the base copy fails.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
