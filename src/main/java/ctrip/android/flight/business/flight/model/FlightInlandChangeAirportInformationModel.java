/*
 * Describes an airport for a rebooked flight: its three-letter code, short name and terminal short
 * name. It keeps the matching airport fields of FlightInlandArriveAirportInformationModel but
 * numbers them from 0 to 2. It also leaves out the city and building id fields.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 改签机场信息
 */
public class FlightInlandChangeAirportInformationModel extends
		CtripBusinessBean implements Cloneable {
	/* 机场三字码 */
	// note:如SHA
	// 类型:3位代码
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = false, type = SerializeType.Code3)
	public String airportCode = "";
	/* 机场简称 */
	// note:如虹桥
	// 类型:动态解析
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airportShortName = "";
	/* 航站楼简称 */
	// note:机场缩写
	// 类型:动态解析
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String buildingShortName = "";

	/**
	 * 改签机场信息
	 */
	public FlightInlandChangeAirportInformationModel() {
		// Uses the same realServiceCode as FlightInlandChangeBasicInformationModel.
		super.realServiceCode = "10002001";
	}

	@Override
	public FlightInlandChangeAirportInformationModel clone() {
		FlightInlandChangeAirportInformationModel __result = null;
		try {
			// All three fields are Strings, so this single call completes the copy.
			__result = (FlightInlandChangeAirportInformationModel) super.clone();
		} catch (Exception e) {
			// Logs the exception, and the method then returns null.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
