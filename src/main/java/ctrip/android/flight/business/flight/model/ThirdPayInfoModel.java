/*
 * Holds a third-party payment entry: account text, payment bank type, sub-type and bank code.
 * clone is a super.clone() copy, or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * In the payBankType format, 0 stands for Any (used in queries), and the other codes are powers of
 * two from 1 to 8192, one per payment channel. subPayBankType is an Int32 with length 10, and
 * bankCode is the only field flagged required.
 */
public class ThirdPayInfoModel extends CtripBusinessBean implements Cloneable {

  //账号
  @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
  public String account = "";
  //具体支付类型
  @SerializeField(format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index = 1, length = 0, require = false, serverType = "PayBankType", type = SerializeType.Enum)
  public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
  //子支付类型
  @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int subPayBankType = 0;
  //银行代码
  @SerializeField(index = 3, length = 0, require = true, type = SerializeType.Dynamic)
  public String bankCode = "";
  public ThirdPayInfoModel() {
    super.realServiceCode = "10401001";
  }

  @Override
  public ThirdPayInfoModel clone() {

    ThirdPayInfoModel varCopy = null;
    try {
      varCopy = (ThirdPayInfoModel) super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
