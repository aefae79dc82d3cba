package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 航班值机多人结果信息(航班)
 *
 */
public class FlightCheckInResultInformationsModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public String passengerName
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[1]
	 * 		public String seatNumber
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发，存在已选座返回座位号，存在未选座返回自动分座的座位号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String seatNumber = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[2]
	 * 		public int status
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发
	 */
	@SerializeField(format = "0=成功;1=失败", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int status = 0;
		
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[3]
	 * 		public String showText
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					-	如：座位号：34A
	 * 					-	或 值机失败
	 */
	@SerializeField(format = "如：座位号：34A 或 值机失败", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String showText = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[4]
	 * 		public String infoMsg
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					-	如失败原因
	 */
	@SerializeField(format = "如失败原因", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String infoMsg = "";
	
	/**
	 * Holds one passenger's check-in result. status uses 0 for success and 1 for failure. Because
	 * 0 is also the default, an entry the server never filled reads as a success.
	 */
	public FlightCheckInResultInformationsModel() {
		super();
		// Same service code as FlightCheckInSubmitInformationV2Model,
		// FlightCheckInSubmitPassengerInformationsModel and FlightCheckRecommendInformationModel.
		this.realServiceCode = "10001402";
	}
	
	@Override
	public FlightCheckInResultInformationsModel clone(){
		FlightCheckInResultInformationsModel bookingFlightCheckInResultInformationsModel = null;
        try {
        	// The fields are strings and one int, so nothing more is copied after super.clone(); a
        	// failure leaves the result null.
        	bookingFlightCheckInResultInformationsModel = (FlightCheckInResultInformationsModel) super.clone();
        } catch (Exception e) {
            // Only logged; the method then returns null.
            BusinessLogUtil.d("Exception", e);
        }
        return bookingFlightCheckInResultInformationsModel;
	}
}
