/*
 * Holds rebate data for a created order: a rebate code and a limit in days. The day count is kept
 * as a string rather than a number, and both fields are optional and empty by default.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 返现信息
 */
public class FlightCreateRebateInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 返现码
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String rebateCode = "";

	/**
	 * 返现限制天数
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String rebateLimitDay = "";

	public FlightCreateRebateInformationModel() {
		super();
		super.realServiceCode = "10401002";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightCreateRebateInformationModel clone() {
		FlightCreateRebateInformationModel model = null;
		try {
			model = (FlightCreateRebateInformationModel) super.clone();
		} catch (Exception e) {
			// Exceptions from cloning are only logged, so in that case the method returns null.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
