/*
 * Describes one stop city of a combined flight: the city name plus the arrival and departure times
 * at that stop, kept as date-time strings. All three fields are immutable Strings, so clone()
 * relies on super.clone() alone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 组合航班经停信息
 */
public class FlightGroupStopCityInformationModel extends CtripBusinessBean
		implements Cloneable {
	/* 经停城市名 */
	// note:如广州
	// 类型:动态解析
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String cityName = "";
	/* 到达时间 */
	// note:如：2012-01-28T08:35:00
	// 类型:时间
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = false, type = SerializeType.DateTime)
	public String arriveTime = "";
	/* 起飞时间 */
	// note:如：2012-01-28T08:35:00
	// 类型:时间
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.DateTime)
	public String departTime = "";

	/**
	 * 组合航班经停信息
	 */
	public FlightGroupStopCityInformationModel() {
		// Uses the same realServiceCode value as FlightInlandBasicListInformationModel.
		super.realServiceCode = "10002501";
	}

	@Override
	public FlightGroupStopCityInformationModel clone() {
		FlightGroupStopCityInformationModel __result = null;
		try {
			__result = (FlightGroupStopCityInformationModel) super.clone();
		} catch (Exception e) {
			// A failure is only logged, and the caller then receives null.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
