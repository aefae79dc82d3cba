package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 航班值机提交信息(航班)
 *
 */
public class FlightCheckInSubmitInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public String flightNo
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     客户端传递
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
	 * 					数据填充方	     客户端传递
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
	 * 					数据填充方	     客户端传递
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
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					yyyy-MM-dd HH:mm:ss
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[4]
	 * 		public String seatNumber
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Code8)
	public String seatNumber = "";
	
	/**
	 * Request bean the client fills. All five fields are marked required, and each starts as "",
	 * so an unset field is an empty string rather than null.
	 */
	public FlightCheckInSubmitInformationModel() {
		super();
		// Same code as FlightCheckInResultInformationModel and
		// FlightCheckInSubmitPassengerInformationModel.
		this.realServiceCode = "10001401";
	}

	@Override
	public FlightCheckInSubmitInformationModel clone(){
		FlightCheckInSubmitInformationModel bookingFlightCheckInSubmitInformationModel = null;
        try {
        	// All fields are strings, so nothing needs copying after super.clone(); if it throws,
        	// null is returned.
        	bookingFlightCheckInSubmitInformationModel = (FlightCheckInSubmitInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bookingFlightCheckInSubmitInformationModel;
	}
}
