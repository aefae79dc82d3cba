/*
 * Holds an order contact's name and phone number; only the phone is marked require = true, while
 * the name may stay empty.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 联系人信息
 */
public class FlightContactInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 姓名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String contactName = "";

	/**
	 * 手机号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String contactPhone = "";

	public FlightContactInformationModel() {
		super();
		// Shares this service code with the coordinate, cartridge and create-order models in this
		// package.
		super.realServiceCode = "10401002";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightContactInformationModel clone() {
		FlightContactInformationModel model = null;
		try {
			model = (FlightContactInformationModel) super.clone();
		} catch (Exception e) {
			// On failure the method returns null, not a partial copy.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
