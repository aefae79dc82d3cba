/*
 * Holds a ticket's face price, fuel fee and tax as PriceType values, plus a ticket type code.
 * clone returns whatever super.clone() produces.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * ticketType has its own coding (0 adult, 1 child, 2 infant). This differs from
 * BasicPassengerTypeEnum, where 1 is Adult, so the raw numbers of the two cannot be compared.
 */
public class PriceInfoModel extends CtripBusinessBean implements Cloneable {

  //票面价
  @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Price)
  public PriceType price = new PriceType();
  //燃油费
  @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Price)
  public PriceType oilFee = new PriceType();
  //税
  @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Price)
  public PriceType tax = new PriceType();
  //类型
  @SerializeField(format = "0:成人 1:儿童 2:婴儿", index = 3, length = 0, require = false, type = SerializeType.Int4)
  public int ticketType = 0;

  public PriceInfoModel() {
    super.realServiceCode = "10401001";
  }

  @Override
  public PriceInfoModel clone() {

    PriceInfoModel varCopy = null;
    try {
      // Only super.clone() runs, and price, oilFee and tax are not cloned one by one here. With a
      // field-by-field copy, the copy would share those three objects with the original.
      varCopy = (PriceInfoModel) super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
