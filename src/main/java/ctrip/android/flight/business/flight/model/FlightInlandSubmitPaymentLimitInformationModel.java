/*
 * Carries a payment restriction checked before order submission. It holds an int option code,
 * where 1 is the only code its format lists, and a string whose format describes a JSON-like
 * object. That object holds supported pay-type bit sets, card blacklists and whitelists,
 * card-number ranges, and a maximum use count where 0 means unlimited. The bean is stamped with
 * service code 10401002, and because both fields are an int and a String, the shallow clone copies
 * everything that matters.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票Submit响应实体-国内提交前下单限制信息</br>
 */
public class FlightInlandSubmitPaymentLimitInformationModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * <B>优惠券限制支付方式（客户端判断场景上传）</B>
	 */
	@SerializeField(index = 0, format = "1=优惠券限制支付方式（客户端判断场景上传）", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int optionType = 0;
	/**
	 * <B>支付限制对象</B>
	 */
	@SerializeField(index = 1, format = "{;    \"SupportPayType\": \"支持的支付方式大类（位操作）\",;    \"SubSupportPayType\": \"支持的支付方式小类（位操作）\",;    \"BlackCardTypes\": \" 银行卡类别(多个时用分号分隔)（黑名单，例如：DQ_ICBC，DQ_JSB）\",;    \"PayWayWhiteList\": \"支付白名单（多个用分号隔开，例如：DQ_ICBC，DQ_JSB）\",;    \"CardNumSegmentList\": \"卡号段（多个使用逗号分隔开，例如：DQ_ICBC-00000000-87654321，DQ_JSB-11111111-77777777）\",;    \"MaxUseCount\": \"最大使用次数（0表示不限制）\",    ;}", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String paymentLimitInfo = "";

	public FlightInlandSubmitPaymentLimitInformationModel() {
		this.realServiceCode = "10401002";
	}
	

	@Override
	public FlightInlandSubmitPaymentLimitInformationModel clone() {
		FlightInlandSubmitPaymentLimitInformationModel newModel = null;
		try {
			// If super.clone() fails, only a log entry is written and the method returns null.
			newModel = (FlightInlandSubmitPaymentLimitInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
