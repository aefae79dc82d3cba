/*
 * One SMS subscription entry: a numeric id, a phone number, and a contact name. The id and phone
 * number are required, and contactName is the only optional field. Because the fields are two
 * Strings and an int, clone does no extra work after super.clone.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 短信通知
 */
public class SmsSubscribeItemModel extends CtripBusinessBean implements Cloneable {
	public SmsSubscribeItemModel() {
		// Uses service code 12000201, unlike the 12000101 of the delay models and the 12200101 of
		// the airport models.
		super.realServiceCode = "12000201";
	}

	/**
	 * 订阅ID号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int smsSubscriptionId = 0;

	/**
	 * 手机号；
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String phoneNumber = "";

	/**
	 * 联系人姓名 非必填项
	 */
	@SerializeField(format = "非必填项", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String contactName = "";

	@Override
	public SmsSubscribeItemModel clone() {
		SmsSubscribeItemModel bean = null;
		try {
			// A thrown exception is logged and leaves null as the result.
			bean = (SmsSubscribeItemModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
