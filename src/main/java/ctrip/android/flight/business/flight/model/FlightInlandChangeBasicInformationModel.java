/*
 * Holds the basic information about the target flight of a rebooking: flight number, airline code,
 * logo URL, short name and a flag that is true for an agreement-based rebooking. The first four
 * fields use the same indices and types as FlightInlandBasicListInformationModel. Index 4 is a
 * boolean in both, but here it carries the agreement flag rather than the codeshare flag.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 改签目的航班基本信息
 */
public class FlightInlandChangeBasicInformationModel extends
		CtripBusinessBean implements Cloneable {
	/* 航班号 */
	// note:如MU5134
	// 类型:8位字符串
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = false, type = SerializeType.Code8)
	public String flightNo = "";
	/* 航空公司二字码 */
	// 类型:2位代码
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = false, type = SerializeType.Code2)
	public String airlineCode = "";
	/* 航空公司标识 */
	// note:航空公司图片URL
	// 类型:动态解析
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	/* 航空公司简称 */
	// 类型:动态解析
	@SerializeField(format = "", index = 3, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airlineShortName = "";
	/* 是否是协议改签 */
	// note:true表示是
	// 类型:布尔型
	@SerializeField(format = "", index = 4, serverType = "", length = 0, require = false, type = SerializeType.Boolean)
	public boolean isProtocolAirlne = false;

	/**
	 * 改签目的航班基本信息
	 */
	public FlightInlandChangeBasicInformationModel() {
		// Uses the same realServiceCode as FlightInlandChangeAirportInformationModel.
		super.realServiceCode = "10002001";
	}

	@Override
	public FlightInlandChangeBasicInformationModel clone() {
		FlightInlandChangeBasicInformationModel __result = null;
		try {
			// Only Strings and a boolean are held, so super.clone() alone builds the copy.
			__result = (FlightInlandChangeBasicInformationModel) super.clone();
		} catch (Exception e) {
			// Logs the failure, and the caller then gets null.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
