/*
 * Holds the flight number, two-letter airline code and airline short name of a followed flight.
 * They are serialised as Code8, Code2 and Dynamic respectively, none is required, and each
 * defaults to an empty string.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 关注通知基本信息
 * FlightSubscribeBasicInformationModel
 */
public class FlightSubscribeBasicInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 航班号
	 */
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "", type = SerializeType.Code8)
	public String flightNo = "";
	/**
	 * 国内航空公司二字码
	 */
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "", type = SerializeType.Code2)
	public String airlineCode = "";
	/**
	 * 航空公司简称
	 */
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
	public String airlineShortName = "";
	
	/**
	 * Uses the same realServiceCode as FlightSubscribeArriveAirportInformationModel.
	 */
	public FlightSubscribeBasicInformationModel(){
		super.realServiceCode = "10399702";
	}

	/**
	 * Returns a typed copy via the superclass clone, or null if cloning fails.
	 */
	@Override
	public FlightSubscribeBasicInformationModel clone(){
		
		FlightSubscribeBasicInformationModel outclone = null;
		try {
			
			outclone = (FlightSubscribeBasicInformationModel) super.clone();
		} catch (Exception e) {
			// The failure is logged only, leaving the returned outclone null.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}
