/*
 * Carries the reply to the one-way recommended round-trip search: a result code, a message whose
 * meaning depends on that code, and a calendar list of return-date entries. clone copies through
 * the superclass and swaps in the list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.model.FlightSingleRecommendRoundTripInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightSingleRecommendRoundTripSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 接口响应标志
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", 
			format = "0=成功;1=失败;2=返程无匹配数据", require = true)
	public int result;

	/**
	 * 结果提示信息
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", 
			format = "当0时：下发提示文案（例如：以下日期均可享受往返特惠，价格为返程单价，如果仅剩一个日期则是：返程仅剩xxx日期可享特惠价）;当1时：返回错误提示信息;当2时：返回无数据信息（产品定义）", require = false)
	public String resultMsg;

	/**
	 * 返程日历列表
	 */
	@SerializeField(index = 2, length = 0, type = SerializeType.List, serverType = "FlightSingleRecommendRoundTripInformation", 
			format = "", require = false)
	public ArrayList<FlightSingleRecommendRoundTripInformationModel> flightSingleRecommendRoundTripList;

	public FlightSingleRecommendRoundTripSearchResponse() {
		// Per the format, 0 is success, 1 is failure and 2 means no matching return data. Since 0
		// is also this default, result alone cannot tell an unfilled response from a successful
		// one.
		result = 0;
		resultMsg = "";
		// Empty rather than null before any reply is applied, so the return calendar can be
		// iterated at once.
		flightSingleRecommendRoundTripList = new ArrayList<FlightSingleRecommendRoundTripInformationModel>();
		super.realServiceCode = "10002801";
	}

	@Override
	public FlightSingleRecommendRoundTripSearchResponse clone() {
		FlightSingleRecommendRoundTripSearchResponse cloneValue = null;
		try {
			cloneValue = (FlightSingleRecommendRoundTripSearchResponse)super.clone();
			cloneValue.flightSingleRecommendRoundTripList = BusinessListUtil.cloneList(flightSingleRecommendRoundTripList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// Null if super.clone fails, after the exception is logged.
		return cloneValue;
	}
}
