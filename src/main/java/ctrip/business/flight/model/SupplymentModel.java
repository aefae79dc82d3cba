/*
 * Serializable bean carrying third-party payment details: amount, order description, bank type,
 * payment XML, external order number, payer account and partner id. It also holds a sub-bank type
 * and extra payment methods. SerializeField annotations fix each field's index, length and server
 * type for the business serializer, and the constructor sets a fixed service code. clone gives a
 * shallow copy.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SupplymentModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 交易金额（以元为单位，如56.00）
	 */
	@SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String tradeAmount = "";
	/**
	 * 订单描述（订单描述，如：机票预订）
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String orderTip = "";
	/**
	 * 【查询方接收第三方回调不用填】
	 * 前置银行类型（0=Any=全部（查询用）;1=ALPAY=支付宝;2=LLPAY=银联;4=LAPAY=银联刷卡电（LAKALA）;8=TNPAY=财付通;16=PAYPL=Paypal;32=CBPAY=建行;64=ABPAY=农行;128=IBPAY=工行;256=BCPAY=中行;512=PDPAY=浦发;1024=CMPAY=招行;2048=CNPAY=ChinaPay;4096=PSPAY=邮储;8192=CTPAY=交行网银;）
	 */
	@SerializeField(format = "0=Any=全部（查询用）;1=ALPAY=支付宝;2=LLPAY=银联;4=LAPAY=银联刷卡电（LAKALA）;8=TNPAY=财付通;16=PAYPL=Paypal;32=CBPAY=建行;64=ABPAY=农行;128=IBPAY=工行;256=BCPAY=中行;512=PDPAY=浦发;1024=CMPAY=招行;2048=CNPAY=ChinaPay;4096=PSPAY=邮储;8192=CTPAY=交行网银", index = 2, length = 0, require = false, serverType = "PayBankType", type = SerializeType.Enum)
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
	/**
	 * 支付信息（如果是子母单调用接口时需要回传Head.ChildSid；考虑到第三方实现的对返回字段代码段可能需要不同时处理字段，建议把所有参数在回传一次）
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String payInfoXml = "";
	/**
	 * 外部系统下单号
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String refNo = "";
	/**
	 * 第三方付款账号
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String account = "";
	/**
	 * 合作商在第三方支付平台的账号或ID，如合作商在支付宝的PID或在财付通的商户号
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String pid = "";
	/**
	 * 子银行
	 * 0：默认
	 * 1：支付宝钱包（PayBankType = 1有效）
	 */
	@SerializeField(format = "0：默认;1：支付宝钱包（PayBankType = 1有效）", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subPayBankType = 0;
	/**
	 * 第三方支付方式（可能有多个）
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String payInfoXmlOther = "";

	public SupplymentModel(){
		super();
		super.realServiceCode = "10200301";
	}
	
	@Override
	public SupplymentModel clone() {
		SupplymentModel dTO = null;
		try {
			// Fields declared here are strings, an int and an enum reference, so the shallow copy
			// shares nothing mutable of this class. On failure the exception is logged and null is
			// returned.
			dTO = (SupplymentModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return dTO;
	}
}
