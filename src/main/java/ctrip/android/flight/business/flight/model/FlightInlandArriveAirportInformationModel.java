/*
 * Describes the arrival side of a domestic flight with six optional strings: city code and name,
 * airport code and short name, and terminal building id and short name. Its @SerializeField
 * indices run from 1 to 6, so no field in this bean takes index 0. Every field is a String, so
 * clone() needs only super.clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandAirlineInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandBasicDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 到达机场信息
 */
public class FlightInlandArriveAirportInformationModel extends
		CtripBusinessBean implements Cloneable {
	/* 城市三字码 */
	// note:如SHA
	// 类型:三字码
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = false, type = SerializeType.Code3)
	public String cityCode = "";
	/* 城市名称 */
	// note:如上海
	// 类型:动态解析
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String cityName = "";
	/* 机场三字码 */
	// note:如SHA
	// 类型:三字码
	@SerializeField(format = "", index = 3, serverType = "", length = 0, require = false, type = SerializeType.Code3)
	public String airportCode = "";
	/* 机场简称 */
	// note:如虹桥
	// 类型:动态解析
	@SerializeField(format = "", index = 4, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airportShortName = "";
	/* 楼号代码 */
	// 类型:动态解析
	@SerializeField(format = "", index = 5, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String buildingID = "";
	/* 航站楼简称 */
	// note:机场缩写
	// 类型:动态解析
	@SerializeField(format = "", index = 6, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String buildingShortName = "";

	/**
	 * 到达机场信息
	 */
	public FlightInlandArriveAirportInformationModel() {
		// Uses the same realServiceCode as FlightInlandAirlineInformationModel and
		// FlightInlandBasicDetailInformationModel.
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandArriveAirportInformationModel clone() {
		FlightInlandArriveAirportInformationModel __result = null;
		try {
			__result = (FlightInlandArriveAirportInformationModel) super.clone();
		} catch (Exception e) {
			// Logs the failure, and null is returned in that case.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
