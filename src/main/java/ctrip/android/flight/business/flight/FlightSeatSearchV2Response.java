/*
 * Carries the reply to the second seat search service. It holds a list of the same seat booking
 * model the first seat search response uses, under the service code also set on the matching
 * request. clone rebuilds the list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightSeatBookInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightSeatSearchV2Response extends CtripBusinessBean implements Cloneable{
	/**
	 * 航班座位购买信息
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.List, serverType = "FlightSeatBookInformation", 
			format = "", require = true)
	public ArrayList<FlightSeatBookInformationModel> flightSeatInfoList;

	/**
	 * 查询航班座位信息接口(第二代接口)响应
	 * SOA接口名：10001002(FlightSeatSearchV2)
	 */
	public FlightSeatSearchV2Response() {
		// Empty rather than null at construction, so code reading a response before any seats
		// arrive sees zero entries.
		flightSeatInfoList = new ArrayList<FlightSeatBookInformationModel>();
		super.realServiceCode = "10001002";
	}

	@Override
	public FlightSeatSearchV2Response clone() {
		FlightSeatSearchV2Response cloneValue = null;
		try {
			cloneValue = (FlightSeatSearchV2Response)super.clone();
			cloneValue.flightSeatInfoList = BusinessListUtil.cloneList(flightSeatInfoList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// Null when super.clone fails. If cloneList fails instead, the copy is returned with the
		// list field as super.clone left it.
		return cloneValue;
	}
}
