/*
 * Links a refund to another order through that order's long ID and its passenger type. Both fields
 * are flagged required, and clone returns a super.clone() copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * orderType uses the codes in its format (0 Unknow, 1 Adult, 2 Child, 3 Baby, 4 Old) and stays
 * NULL until set. orderId starts at 0.
 */
public class RelevanceOrderInformationModel extends CtripBusinessBean implements Cloneable {

  //关联订单号
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
  public long orderId = 0;
  //关联订单的乘客类型
  @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
  public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;

  public RelevanceOrderInformationModel() {
    super.realServiceCode = "10400702";
  }

  @Override
  public RelevanceOrderInformationModel clone() {

    RelevanceOrderInformationModel varCopy = null;
    try {
      varCopy = (RelevanceOrderInformationModel) super.clone();
    } catch (Exception e) {
      // Only logged. null is returned on failure.
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
