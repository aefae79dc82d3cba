/*
 * Holds the flight basics shown in a list row: flight number, airline code, logo URL, short name
 * and a codeshare flag. These five fields use the same indices and serialize types as the first
 * five of FlightInlandBasicDetailInformationModel, which adds carrier fields after them.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班列表基本信息
 */
public class FlightInlandBasicListInformationModel extends CtripBusinessBean
		implements Cloneable {
	/* 航班号 */
	// note:如SC1101
	// 类型:8位字符串
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = false, type = SerializeType.Code8)
	public String flightNo = "";
	/* 航空公司二字码 */
	// note:如SC
	// 类型:2位代码
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = false, type = SerializeType.Code2)
	public String airlineCode = "";
	/* 航空公司标识 */
	// note:航空公司图片
	// 类型:动态解析
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	/* 航空公司简称 */
	// 类型:动态解析
	@SerializeField(format = "", index = 3, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airlineShortName = "";
	/* 共享航班 */
	// note:是否共享航班，true为共享航班，false为非共享航班
	// 类型:布尔型
	@SerializeField(format = "", index = 4, serverType = "", length = 0, require = false, type = SerializeType.Boolean)
	public boolean isShared = false;

	/**
	 * 航班列表基本信息
	 */
	public FlightInlandBasicListInformationModel() {
		// Uses the same realServiceCode as FlightGroupStopCityInformationModel.
		super.realServiceCode = "10002501";
	}

	/**
	 * The fields are only Strings and a boolean, so no list copying is needed here.
	 */
	@Override
	public FlightInlandBasicListInformationModel clone() {
		FlightInlandBasicListInformationModel __result = null;
		try {
			__result = (FlightInlandBasicListInformationModel) super.clone();
		} catch (Exception e) {
			// Logs the failure, and the caller receives null.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
