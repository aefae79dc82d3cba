/*
 * Holds the contact, confirmation, payment-card and insurance-count settings of one booking
 * profile as public fields, each tagged with a SerializeField index from 0 to 10 and a server type
 * for the serialization layer. Strings start empty and the two enum fields start at their NULL
 * constants rather than Java null, so none of the declared fields is null on a fresh instance.
 * Only payType is marked require = true. Dynamic strings declare length 0, while fixed-width
 * fields carry a length, such as 20 for contactMobile.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 捷算服务设置信息
 * FlightSpeedySettingInfoModel
 */
public class FlightSpeedySettingInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 联系人
	 */
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String contactName = "";
	/**
	 * 联系手机号码
	 */
	@SerializeField(format = "",index = 1,length = 20,require = false,serverType = "String", type = SerializeType.Default)
	public String contactMobile = "";
	/**
	 * 确认方式
	 */
	@SerializeField(format = "",index = 2,length = 4,require = false,serverType = "Int32", type = SerializeType.Default)
	public int confirmOption = 0;
	/**
	 * 传真
	 */
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String fax = "";
	/**
	 * 联系邮箱
	 */
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String email = "";
	/**
	 * 支付方式
	 */
	@SerializeField(format = "CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付",index = 5,length = 0,require = true,serverType = "PrePayType", type = SerializeType.Enum)
	public PrePayTypeEnum payType= PrePayTypeEnum.NULL;
	/**
	 * 预付信用卡类型
	 */
	@SerializeField(format = "",index = 6,length = 10,require = false,serverType = "Int32", type = SerializeType.Default)
	public  int cardTypeId = 0;
	/**
	 * 持卡人姓名;
	 */
	@SerializeField(format = "",index = 7,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String creditCardName = "";
	/**
	 * 卡号，或加密后的卡号
	 */
	@SerializeField(format = "",index = 8,length = 0,require = false,serverType = "String", type = SerializeType.Dynamic)
	public String account = "";
	/**
	 * 银行卡类型，1=ALPAY 支付宝
	 */
	@SerializeField(format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银",index = 9,length = 0,require = false,serverType = "PayBankType", type = SerializeType.Enum)
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
	/**
	 * 旅游保险份数
	 */
	@SerializeField(format = "",index = 10,length = 4,require = false,serverType = "Int32", type = SerializeType.Default)
	public int insuranceNumber = 0;
	
	/**
	 * Sets the inherited realServiceCode on every construction.
	 * FlightSpeedySettingPassengerInfoModel uses the same value.
	 */
	public FlightSpeedySettingInfoModel(){
		super.realServiceCode = "10500301";
	}

	/**
	 * Returns this type directly, so callers need no cast. The copy is whatever the superclass
	 * clone produces.
	 */
	@Override
	public FlightSpeedySettingInfoModel clone(){
		
		FlightSpeedySettingInfoModel outclone = null;
		try {
			
			outclone = (FlightSpeedySettingInfoModel) super.clone();
		} catch (Exception e) {
			// Any exception from super.clone is logged and swallowed. outclone then stays null and
			// is returned instead of an exception being thrown.
			BusinessLogUtil.d("Exception", e);
		}
		
		// This is null only when the clone above threw.
		return outclone;
	}
}
