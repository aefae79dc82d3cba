/*
 * Holds the reply to the add-on product modification under service code 13008101. result is 0 for
 * success with data, 1 for failure, and 2 for success without data, which the format string says
 * to handle as a business failure. Only 0 therefore counts as success. resultMessage carries the
 * description.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 停车场等附加产品信息修改（服务编码13008101）
 */
public class FlightXProductModifyResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0=服务成功有数据;1=失败;2=服务成功无数据（按业务失败来处理）
	 */
	@SerializeField(format = "0=服务成功有数据;1=失败;2=服务成功无数据（按业务失败来处理）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 信息描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightXProductModifyResponse() {
		super.realServiceCode = "13008101";
	}

	@Override
	public FlightXProductModifyResponse clone() {
		FlightXProductModifyResponse cloneResponse = null;
		try {
			cloneResponse = (FlightXProductModifyResponse) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneResponse;
	}
}
