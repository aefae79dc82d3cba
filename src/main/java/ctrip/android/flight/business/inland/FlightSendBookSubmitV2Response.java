/*
 * Holds the reply to a seat selection submission: a result code, the original seats and a message.
 * Only the list needs reassigning in clone, since the other fields are an int and a String.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.FlightSendBookSubmitV2Request;

import ctrip.android.flight.business.flight.model.FlightOriginalSeatInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightSendBookSubmitV2Response extends CtripBusinessBean implements Cloneable{

	/**
	 * According to the format, 1 is success, 2 is failure (including failing to cancel the
	 * original seat), and 3 means a seat was already applied for.
	 */
	@SerializeField(index = 0, require = true,
		type = SerializeType.Int4,
		format = "1 = 成功（首次提交选座成功，取消原有选座重新提交选座成功）;;2 = 失败（首次提交选座失败，取消原来座位成功，提交新座位失败；取消原来座位失败）;;3 = 已经申请座位（检测出曾经有过选座的情况）")
	public int result = 0;

	/**
	 * originalSeatList is the only field here not marked require = true.
	 */
	@SerializeField(index = 1, type = SerializeType.List,
		serverType = "FlightOriginalSeatInformation")
	public ArrayList<FlightOriginalSeatInformationModel> originalSeatList = new ArrayList<FlightOriginalSeatInformationModel>();

	@SerializeField(index = 2, require = true,
		type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightSendBookSubmitV2Response() {
		// Matches the service code set by FlightSendBookSubmitV2Request.
		super.realServiceCode = "10001202";
	}

	@Override
	public FlightSendBookSubmitV2Response clone() {
		FlightSendBookSubmitV2Response bean = null;
		try {
			// After this shallow copy, originalSeatList is still shared until the next statement
			// replaces it.
			bean = (FlightSendBookSubmitV2Response)super.clone();

			bean.originalSeatList = BusinessListUtil
					.cloneList(this.originalSeatList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
}
