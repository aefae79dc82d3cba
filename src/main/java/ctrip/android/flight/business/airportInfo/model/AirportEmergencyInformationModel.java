/*
 * Holds the text of one airport emergency notice in a single content field, which starts empty
 * rather than null; clone gives callers a copy of the bean.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机场应急消息
 */
public class AirportEmergencyInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Each instance sets the inherited realServiceCode to 12200101, the code the flow and weather
	 * models here also set.
	 */
	public AirportEmergencyInformationModel() {
		super.realServiceCode = "12200101";
	}

	/**
	 * 应急信息内容
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String content = "";

	@Override
	public AirportEmergencyInformationModel clone() {
		AirportEmergencyInformationModel bean = null;
		try {
			// If super.clone throws, the catch only logs it, so null is returned and callers must
			// check the result.
			bean = (AirportEmergencyInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
