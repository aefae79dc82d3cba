/*
 * Describes the payment limits for an order: two bit sets of allowed payment methods, three text
 * fields about cards, and a maximum use count. Every field is optional and starts at 0 or "".
 * clone() is super.clone() alone, with logging and null on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlCreateOrderPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Bit flags, each code a distinct power of two, so methods combine by OR: 1 gift card, 2
	 * credit card class, 4 third party, 8 wallet, 16 cash. For example, credit card plus wallet
	 * gives 2 | 8 = 10.
	 */
	@SerializeField(format = "1=礼品卡 ;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int supportPayType;
	/**
	 * Finer flags, again distinct powers of two from 1 to 256, covering card kinds, two gift
	 * cards, wallet balance and two third-party channels. For example, 128 | 256 = 384 allows both
	 * third-party channels.
	 */
	@SerializeField(format = "1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡 ;32=任我行礼品卡 ;64=钱包余额 ;128=第三方支付宝支付 ;256=第三方微信支付", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int subSupportPayType;
	/**
	 * blackCardTypes, whiteCardTypes and cardNumSegmentList are each a single String, even where
	 * the name says list.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String blackCardTypes;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String whiteCardTypes;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cardNumSegmentList;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int maxUseCount;
	
	
	
	/** 构造方法 */
	public FlightIntlCreateOrderPaymentLimitInformationModel() {
		super();
		supportPayType = 0;
		subSupportPayType = 0;
		blackCardTypes = "";
		whiteCardTypes = "";
		cardNumSegmentList = "";
		maxUseCount = 0;
		super.realServiceCode = "11000502";
	}
	
	@Override
	public FlightIntlCreateOrderPaymentLimitInformationModel clone() {
		FlightIntlCreateOrderPaymentLimitInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlCreateOrderPaymentLimitInformationModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
