/*
 * Describes the flight for a check-in submission: flight number, departure and arrival airport
 * codes and departure time. All four fields are required and ordered by SerializeField index 0 to
 * 3 for the framework's serializer. Unlike FlightCheckInSubmitInformationModel, it carries no seat
 * number. The constructor sets the inherited service code, and clone returns a copy made by the
 * superclass.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 航班值机提交信息依赖主单接口
 *
 */
public class FlightCheckInSubmitInformationV2Model extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public String flightNo
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[1]
	 * 		public String departAirportCode
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
	public String departAirportCode = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[2]
	 * 		public String arriveAirportCode
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code3)
	public String arriveAirportCode = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[3]
	 * 		public String departDate
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     
	 * 					描述说明	
	 * 					yyyy-MM-dd HH:mm:ss
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	
	public FlightCheckInSubmitInformationV2Model() {
		super();
		// Every instance gets this code. It is assigned after super(), so it is the value the
		// instance keeps.
		this.realServiceCode = "10001402";
	}

	@Override
	public FlightCheckInSubmitInformationV2Model clone(){
		// Stays null if super.clone() throws, and that null is then returned.
		FlightCheckInSubmitInformationV2Model bookingFlightCheckInSubmitInformationModel = null;
        try {
        	// No field is copied separately: all four fields are immutable Strings, so the copy
        	// and the original cannot change each other through them.
        	bookingFlightCheckInSubmitInformationModel = (FlightCheckInSubmitInformationV2Model) super.clone();
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the caller gets null instead of an
            // exception.
            BusinessLogUtil.d("Exception", e);
        }
        return bookingFlightCheckInSubmitInformationModel;
	}
}
