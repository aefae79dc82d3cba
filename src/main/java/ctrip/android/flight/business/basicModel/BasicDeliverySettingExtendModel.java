/*
 * Carries a delivery payment kind and amount as a serializable bean under service code 10401002.
 */
package ctrip.android.flight.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BasicDeliverySettingExtendModel extends CtripBusinessBean implements
	Cloneable {
	/**
	 * The format attribute lists 0, 1 and 2 as the payment kinds, and the default of 0 matches the
	 * first listed kind.
	 */
	@SerializeField(format = "0=不抵扣;1=积分兑换;2=送礼品卡", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int payType = 0;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int payAmount = 0;
	public BasicDeliverySettingExtendModel() {
		super.realServiceCode = "10401002";
	}
	/**
	 * Shallow copy is enough because both fields are ints. If cloning fails, the error is logged
	 * and null comes back instead of a copy.
	 */
	public BasicDeliverySettingExtendModel clone() {
		BasicDeliverySettingExtendModel newModel = null;
		try {
			newModel = (BasicDeliverySettingExtendModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
