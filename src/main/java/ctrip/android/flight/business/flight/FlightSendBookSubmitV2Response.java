/*
 * Carries the result of the second seat submit service: a result code, the seats held before this
 * submission, and a message. The format on result lists 1 for success, 2 for failure and 3 when a
 * seat request was detected earlier. clone copies through the superclass and replaces the original
 * seat list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightOriginalSeatInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 提交最终选中的座位信息的结果。
 * SOA接口名：10001202(FlightSendBookSubmitV2)
 *
 */
public class FlightSendBookSubmitV2Response extends CtripBusinessBean implements Cloneable{

	/**
	 * 提交选座结果
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", 
			format = "1 = 成功（首次提交选坐成功，取消原有选坐重新提交选坐成功）;;2 = 失败（首次提交选坐失败，取消原来座位成功，提交新座位失败；取消原来座位失败）;;3 = 已经申请座位（检测出曾经有过选坐的情况）", require = true)
	public int result;

	/**
	 * 原有座位
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.List, serverType = "FlightOriginalSeatInformation", 
			format = "", require = false)
	public ArrayList<FlightOriginalSeatInformationModel> originalSeatList;

	/**
	 * 提交修改座位结果描述
	 */
	@SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "", 
			format = "", require = true)
	public String resultMessage;

	/**
	 * 提交最终选中的座位信息的结果。
	 * SOA接口名：10001202(FlightSendBookSubmitV2)
	 */
	public FlightSendBookSubmitV2Response() {
		// 0 is none of the three listed codes, so an unfilled response reads as no listed outcome.
		result = 0;
		// Optional on the wire, yet created empty, so callers reading the original seats get an
		// empty list, not null, before any reply fills it.
		originalSeatList = new ArrayList<FlightOriginalSeatInformationModel>();
		resultMessage = "";
		super.realServiceCode = "10001202";
	}

	@Override
	public FlightSendBookSubmitV2Response clone() {
		FlightSendBookSubmitV2Response cloneValue = null;
		try {
			cloneValue = (FlightSendBookSubmitV2Response)super.clone();
			cloneValue.originalSeatList = BusinessListUtil.cloneList(originalSeatList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneValue;
	}
}
