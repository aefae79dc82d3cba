package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 航班值乘机多人提交信息(航班)
 *
 */
public class FlightCheckInSubmitPassengerInformationsModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public String seatNumber
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					UI选中 or 再次值机值机上次座位号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String seatNumber = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[1]
	 * 		public FlightInlandCheckInCredentialTypeEnum credentialType
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					客户端请求时服务下发,为空时后台自取
	 */
	@SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 1, length = 0, require = false, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
	public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[2]
	 * 		public String credentialNo
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					客户端请求时服务下发，仅在CredentialType为NI/PP时存在。
							CredentialType为NI时：本字段显示身份证号，格式为“XXXXXX19900909XXXX”，保留前6位和后面的连续字符串，中间8位以*显示，例如“XXXXXX********XXXX”；
							CredentialType为PP时：本字段显示护照号，格式为“XXXXX********”，保留前5位，后续字符全部以*显示。
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[3]
	 * 		public String ticketNo
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					客户端请求时服务下发，仅在CredentialType为TN时存在。字段显示电子客票票号，样式为“999-1234567895”
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ticketNo = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[4]
	 * 		public String passengerName
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";

	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[5]
	 * 		public String mobilephone
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     客户端传递
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";
	
	/**
	 * Multi-passenger submit entry. It has the same passenger fields as
	 * FlightCheckInSubmitPassengerInformationModel plus seatNumber. Because seatNumber takes index
	 * 0, every other index is one higher than in that class, e.g. credentialType is 1 here but 0
	 * there. credentialType may stay NULL; per its comment the backend then picks the type itself.
	 */
	public FlightCheckInSubmitPassengerInformationsModel() {
		super();
		// Same code as FlightCheckInSubmitInformationV2Model, which holds the flight fields
		// without a seat.
		this.realServiceCode = "10001402";
	}

	@Override
	public FlightCheckInSubmitPassengerInformationsModel clone(){
		FlightCheckInSubmitPassengerInformationsModel bookingFlightCheckInSubmitPassengerInformationsModel = null;
        try {
        	// Only strings and an enum constant, so super.clone() is the whole copy; null comes
        	// back if it throws.
        	bookingFlightCheckInSubmitPassengerInformationsModel = (FlightCheckInSubmitPassengerInformationsModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bookingFlightCheckInSubmitPassengerInformationsModel;
	}
}
