/*
 * Holds one delivery record as eight optional string fields, all SerializeType.Dynamic, with
 * indices 0 to 7. Every field defaults to an empty string, so an unfilled instance has no nulls.
 * The entity code is set per instance, and clone() returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 投递信息业务实体,实体简称:DeliveryInformation
 */
public class DeliveryInformationModel extends CtripBusinessBean implements
		Cloneable {
	// 配送类型 (类型：Dynamic 4,选填）
	@SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String deliverType = "";

	// 配送地址 (类型：Dynamic 4,选填）
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String deliverAddress = "";

	// 配送时间 (类型：Dynamic 4,选填）
	@SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String deliverTime = "";

	// 省份 (类型：Dynamic 4,选填）
	@SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String province = "";

	// 城市 (类型：Dynamic 4,选填）
	@SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String city = "";

	// 区县(类型：Dynamic 4,选填）
	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String distrinct = "";

	// 收件人 (类型：Dynamic 4,选填）
	@SerializeField(index = 6, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String receiver = "";

	// 邮编 (类型：Dynamic 4,选填）
	@SerializeField(index = 7, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String postCode = "";

	{
		// The code is assigned through super because realServiceCode is inherited from
		// CtripBusinessBean. It runs for each new instance after the field defaults are set.
		super.realServiceCode = "10400801";// 真实的DeliveryInformation业务实体编码：10400801
	}

	@Override
	public DeliveryInformationModel clone() {
		DeliveryInformationModel model = null;
		try {
			// No deep copy follows because every field is a String, and a String cannot change in
			// place. The copy can therefore share them with the original.
			model = (DeliveryInformationModel) super.clone();
		} catch (Exception e) {
			// Any exception is logged and not rethrown, so a failed copy shows up only as a null
			// return.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
