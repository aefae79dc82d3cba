/*
 * Request for the third-party payment update. It carries the pid, two reference numbers, a payment
 * detail id, an account, the callback time, card and pay-type data, a status code, an extension
 * and a signature string. Every field is a primitive, a String or an enum, so clone needs nothing
 * beyond super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightThirdPayUpdateRequest extends CtripBusinessBean implements Cloneable{

	/**SOA 服务版本号，以下httpjson代码中暂写1(传设置值)*/
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int pid = 0;

	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String refNo = "";

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String referenceNo = "";

	/**
	 * Declared to the server as Int64 with length 20 but held as a String, so the caller supplies
	 * the id as text.
	 */
	@SerializeField(format = "", index = 4, length = 20, require = true, serverType = "Int64", type = SerializeType.Default)
	public String paymentDetailID = "";

	/**
	 * Optional, unlike the pid, reference and detail id fields before it.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String account = "";

	/**交易成功时间（回调时间）*/
	@SerializeField(format = "yyyyMMddHHmmss", index = 6, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String authDate = "";

	/**连连交易类型*/
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String lLPayType = "";

	/**卡片类型*/
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String cardType = "";

	/**支付状态码*/
	@SerializeField(format = "", index = 9, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int statusCode = 0;

	/**Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银*/
	@SerializeField(format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index = 10, length = 0, require = true, serverType = "PayBankType", type = SerializeType.Enum)
	public PayBankTypeEnum payType = PayBankTypeEnum.NULL;

	/**
	 * Unlike the extension fields in FlightStraightOrderIDGetRequest and
	 * FlightTicketChangeRequest, this one is marked require = true. It still defaults to "".
	 */
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * Kept next to the payType enum as a plain Int32 of length 10, defaulting to 0.
	 */
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subPayBankType = 0;

	/**报文验签*/
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String signatureInfo = "";

	public FlightThirdPayUpdateRequest() {
		super();
		// FlightThirdPayUpdateResponse sets this same code.
		realServiceCode = "10400301";
	}

	@Override
	public FlightThirdPayUpdateRequest clone() {
		FlightThirdPayUpdateRequest ret = null;
		try
		{
			// No nested object needs its own clone, because no field holds a model or list.
			ret = (FlightThirdPayUpdateRequest) super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
