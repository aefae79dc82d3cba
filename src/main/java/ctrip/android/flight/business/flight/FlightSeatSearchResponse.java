/*
 * Carries the reply to the seat search service as one list of seat booking entries, tagged with
 * the service code the constructor sets. clone gives a copy whose list field is taken from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightSeatBookInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 航班座位查询响应
 * SOA接口名：10001001
 */
public class FlightSeatSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 航班座位购买信息
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.List, serverType = "FlightSeatBookInformation", 
			format = "", require = true)
	public ArrayList<FlightSeatBookInformationModel> flightSeatInfoList;
	
	/**
	 * 航班座位查询响应
	 */
	public FlightSeatSearchResponse() {
		// Starts as an empty list rather than null, so reading it before a reply fills it gives
		// size 0.
		flightSeatInfoList = new ArrayList<FlightSeatBookInformationModel>();
		super.realServiceCode = "10001001";
	}

	@Override
	public FlightSeatSearchResponse clone() {
		FlightSeatSearchResponse cloneValue = null;
		try {
			cloneValue = (FlightSeatSearchResponse)super.clone();
			cloneValue.flightSeatInfoList = BusinessListUtil.cloneList(flightSeatInfoList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// Stays null when super.clone throws, because the exception is only logged, so callers
		// must check for null.
		return cloneValue;
	}
}
