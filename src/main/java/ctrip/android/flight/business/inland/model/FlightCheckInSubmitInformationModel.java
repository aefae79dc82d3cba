/*
 * Carries the flight details sent when submitting a check-in: flight number, the two airport
 * codes, departure time and the chosen seat, each marked require = true. The constructor starts
 * all of them as empty strings, and clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 机票相关信息示例类
 */
public class FlightCheckInSubmitInformationModel extends CtripBusinessBean implements Cloneable {

	/** 航班号 */
	@SerializeField(index = 0, require = true, serverType = "", type = SerializeType.Code8, length = 0, format = "")
	public String flightNo;
	
	/** 出发机场代码 */
	@SerializeField(index = 1, require = true, serverType = "", type = SerializeType.Code3, length = 0, format = "")
	public String departAirportCode;
	
	/** 到达机场代码 */
	@SerializeField(index = 2, require = true, serverType = "", type = SerializeType.Code3, length = 0, format = "")
	public String arriveAirportCode;
	
	/**
	 * The departure time is held as a string even though it is tagged DateTime; this class does no
	 * parsing or format check on it.
	 */
	@SerializeField(index = 3, require = true, serverType = "", type = SerializeType.DateTime, length = 0, format = "")
	public String departDate;
	
	/** 乘机人选座 */
	@SerializeField(index = 4, require = true, serverType = "", type = SerializeType.Code8, length = 0, format = "")
	public String seatNumber;
	
	public FlightCheckInSubmitInformationModel() {
		// This realServiceCode differs from the one the guidance and information models set; it
		// matches the one the submit passenger model uses.
		super.realServiceCode = "10001401";
		
		this.flightNo = "";
		this.departAirportCode = "";
		this.arriveAirportCode = "";
		this.departDate = "";
		this.seatNumber = "";
	}
	
	@Override
	public FlightCheckInSubmitInformationModel clone() {
		FlightCheckInSubmitInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCheckInSubmitInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cloneModel;
	}

}
