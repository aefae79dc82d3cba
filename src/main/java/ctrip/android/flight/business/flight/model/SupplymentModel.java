/*
 * Carries the payment details for an order: amount, tip text, payment channel codes, payment info
 * strings, a reference number, an account and an id. Each field is serialized with its index,
 * server type and default. Every field is a String, an int or an enum, so the flat clone yields a
 * copy with no mutable state shared; a failure is logged and yields null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SupplymentModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The amount is held as a string but declared to the server as a Decimal of length 8, not as
	 * dynamic text.
	 */
	@SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String tradeAmount = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String orderTip = "";
	/**
	 * The channel codes run from 0, meaning all and used in queries, through powers of two from 1
	 * up to 8192. The default is the enum's NULL constant.
	 */
	@SerializeField(format = "0=Any=全部（查询用）;1=ALPAY=支付宝;2=LLPAY=银联;4=LAPAY=银联刷卡电（LAKALA）;8=TNPAY=财付通;16=PAYPL=Paypal;32=CBPAY=建行;"
			+ "64=ABPAY=农行;128=IBPAY=工行;256=BCPAY=中行;512=PDPAY=浦发;1024=CMPAY=招行;2048=CNPAY=ChinaPay;4096=PSPAY=邮储;8192=CTPAY=交行网银", index = 2, length = 0, require = false, serverType = "PayBankType", type = SerializeType.Enum)
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String payInfoXml = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String refNo = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String account = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String pid = "";
	/**
	 * 0 is the default; 1 selects the wallet variant and applies only when payBankType is 1.
	 */
	@SerializeField(format = "0：默认;1：支付宝钱包（PayBankType = 1有效）", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subPayBankType = 0;
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String payInfoXmlOther = "";

	public SupplymentModel() {
		realServiceCode = "10200301";
	}

	@Override
	public SupplymentModel clone() {
		SupplymentModel o = null;
		try {
			o = (SupplymentModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
