/*
 * Holds one strategy setting, whether insurance is bought, encoded as a Boolean with length 1.
 * clone returns a super.clone() copy, or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * isBuyInsurance defaults to false, so an instance that is never filled in reads as no insurance.
 */
public class StrategyConfigItemModel extends CtripBusinessBean implements Cloneable {

  //是否购买保险
  @SerializeField(index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isBuyInsurance = false;

  public StrategyConfigItemModel() {
    super.realServiceCode = "10400201";
  }

  @Override
  public StrategyConfigItemModel clone() {

    StrategyConfigItemModel varCopy = null;
    try {
      varCopy = (StrategyConfigItemModel) super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
