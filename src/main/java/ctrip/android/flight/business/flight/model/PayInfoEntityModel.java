/*
 * Describes one payment option: its name, its amount, whether extra details are needed, and a
 * nested SupplymentModel holding those details. clone gives the copy its own supplymentModel when
 * one is present.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.SupplymentModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * payAmount is carried as a String even though its serverType is Decimal. needSupply is encoded as
 * a Boolean with length 1.
 */
public class PayInfoEntityModel extends CtripBusinessBean implements Cloneable {

  //支付类型
  @SerializeField(format = "", index = 0, length = 16, require = false, serverType = "String", type = SerializeType.Default)
  public String payTypeName = "";
  //支付价格
  @SerializeField(format = "", index = 1, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
  public String payAmount = "";
  //需要补充信息
  @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean needSupply = false;
  //补充信息实体
  @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Supplyment", type = SerializeType.NullableClass)
  public SupplymentModel supplymentModel = new SupplymentModel();

  public PayInfoEntityModel() {
    super.realServiceCode = "10200301";
  }

  @Override
  public PayInfoEntityModel clone() {

    PayInfoEntityModel varCopy = null;
    try {
      varCopy = (PayInfoEntityModel) super.clone();
      // A null supplymentModel stays null in the copy. Otherwise the copy gets the instance
      // returned by SupplymentModel.clone().
      if (supplymentModel != null) {
        varCopy.supplymentModel = supplymentModel.clone();
      }
    } catch (Exception e) {
      // Only logged. The method returns null if super.clone() failed, or a copy still sharing
      // supplymentModel if only the nested clone failed.
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
