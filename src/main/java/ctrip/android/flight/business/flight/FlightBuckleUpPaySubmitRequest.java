/*
 * Carries a payment submit request: service version, order ID, amount and fee, a pay bank type, an
 * account and a reference number, indexed 0 to 6, with explicit lengths on the Default-typed
 * fields. The constructor sets the realServiceCode shared with FlightBuckleUpPaySubmitResponse.
 * clone() relies on super.clone() alone because no field holds a nested model or list.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightBuckleUpPaySubmitRequest extends CtripBusinessBean implements Cloneable {

	/*
	 请求报文开始
	*/
	@SerializeField(serverType = "Int32", length = 4, type = SerializeType.Default, require = true, format = "", index = 0)
	public int serviceVersion = 0;

	/**
	 * orderID here is an int of length 10 with Default type, unlike the long Int20 order IDs in
	 * the booking-check and check-in requests.
	 */
	@SerializeField(serverType = "Int32", length = 10, type = SerializeType.Default, require = true, format = "", index = 1)
	public int orderID = 0;

	/**
	 * Amount and fee are Strings mapped to the server type Decimal, with lengths 16 and 8.
	 */
	@SerializeField(serverType = "Decimal", length = 16, type = SerializeType.Default, require = true, format = "", index = 2)
	public String amount = "";

	@SerializeField(serverType = "Decimal", length = 8, type = SerializeType.Default, require = true, format = "", index = 3)
	public String payFee = "";

	//Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银
	@SerializeField(serverType = "PayBankType", type = SerializeType.Enum, require = true, format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index = 4, length = 0)
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;

	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = false, format = "", index = 5, length = 0)
	public String account = "";

	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = true, format = "", index = 6, length = 0)
	public String refNo = "";

	public FlightBuckleUpPaySubmitRequest()
	{
	super.realServiceCode = "10400401";
	}

	@Override
	public FlightBuckleUpPaySubmitRequest clone()
	{
		FlightBuckleUpPaySubmitRequest newobj = null;
		try
		{
			// On an exception the catch logs it and null is returned.
			newobj = (FlightBuckleUpPaySubmitRequest)super.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
