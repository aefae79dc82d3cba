/*
 * Pairs a required airline code (SerializeType.Code2) with a required free-text agreement note for
 * serialization. The entity code is set at construction, and clone() returns a copy or null on
 * failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航空公司返点，实体简称：FlightAirlinePolicyInformation
 */
public class FlightAirlinePolicyInformationModel extends CtripBusinessBean
		implements Cloneable {
	// 航空公司编号 (类型：Code 2,必填）
	@SerializeField(index = 0, length = 0, type = SerializeType.Code2, serverType = "", require = true, format = "")
	public String airlineCode = "";

	// 返点许可，退改签备注 (类型：Dynamic 4,必填）
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = true, format = "")
	public String agreement = "";

	{
		super.realServiceCode = "10001503";// 真实的FlightAirlinePolicyInformation业务实体编码：10001503
	}

	@Override
	public FlightAirlinePolicyInformationModel clone() {
		FlightAirlinePolicyInformationModel model = null;
		try {
			// Both fields are Strings, so the result of super.clone() needs no further copying. On
			// any exception the failure is logged and null is returned.
			model = (FlightAirlinePolicyInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
