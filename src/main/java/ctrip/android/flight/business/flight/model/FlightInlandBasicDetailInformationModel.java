/*
 * Holds the detail-view basics of a flight. These are the flight number, airline code, logo URL
 * and short name, a codeshare flag, four carrier fields and a notice URL. Its first five fields
 * use the same indices and serialize types as FlightInlandBasicListInformationModel, and the
 * carrier fields and notice URL follow at indices 5 to 9. Per the field notes, the carrier fields
 * are filled only when the listed airline does not operate the flight. Readers should therefore
 * expect empty strings when the listed airline operates it.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班详细基本信息
 */
public class FlightInlandBasicDetailInformationModel extends
		CtripBusinessBean implements Cloneable {
	/* 航班号 */
	// note:如SC1101
	// 类型:8位字符串
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = false, type = SerializeType.Code8)
	public String flightNo = "";
	/* 航空公司二字码 */
	// note:如SC,航空公司就是运营方的航空公司
	// 类型:2位代码
	@SerializeField(format = "", index = 1, serverType = "", length = 0, require = false, type = SerializeType.Code2)
	public String airlineCode = "";
	/* 航空公司标示 */
	// note:航空公司图片,航空公司就是运营方的航空公司
	// 类型:动态解析
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	/* 航空公司简称 */
	// note:航空公司就是运营方的航空公司
	// 类型:动态解析
	@SerializeField(format = "", index = 3, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String airlineShortName = "";
	/* 是否共享航班 */
	// note:true为共享航班，false为非共享航班
	// 类型:布尔型
	@SerializeField(format = "", index = 4, serverType = "", length = 0, require = false, type = SerializeType.Boolean)
	public boolean isShared = false;
	/* 承运方航班号 */
	// note:如MU3313,如果当前航班不是实际承运，给出承运方航班号。如果就是实际承运，此字段为空
	// 类型:8位字符串
	@SerializeField(format = "", index = 5, serverType = "", length = 0, require = false, type = SerializeType.Code8)
	public String carrierFlightNo = "";
	/* 承运方航空公司简称 */
	// note:如果当前航班不是实际承运，给出承运方航空公司简称。如果就是实际承运，此字段为空
	// 类型:动态解析
	@SerializeField(format = "", index = 6, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String carrierAirlineShortName = "";
	/* 承运方航空公司标识 */
	// note:如果当前航班不是实际承运，给出承运方航空公司图片。如果就是实际承运，此字段为空
	// 类型:动态解析
	@SerializeField(format = "", index = 7, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String carrierAirlineLogoUrl = "";
	/* 承运方描述 */
	// note:如果当前航班不是实际承运，给出承运方描述。如果就是实际承运，此字段为空
	// 类型:动态解析
	@SerializeField(format = "", index = 8, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String carrierRemark = "";
	/* 提示连接 */
	// 类型:动态解析
	@SerializeField(format = "", index = 9, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String noticeURL = "";

	/**
	 * 航班详细基本信息
	 */
	public FlightInlandBasicDetailInformationModel() {
		// Uses the same realServiceCode as FlightInlandAirlineInformationModel and
		// FlightInlandArriveAirportInformationModel.
		super.realServiceCode = "10400202";
	}

	/**
	 * Every field is a String or a boolean, so super.clone() alone produces the whole copy.
	 */
	@Override
	public FlightInlandBasicDetailInformationModel clone() {
		FlightInlandBasicDetailInformationModel __result = null;
		try {
			__result = (FlightInlandBasicDetailInformationModel) super.clone();
		} catch (Exception e) {
			// Exceptions are logged, and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
