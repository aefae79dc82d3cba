package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 航班值机信息（乘客）
 *
 */
public class FlightCheckInPassengerInformationModel extends CtripBusinessBean implements Cloneable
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
	 * 					不传
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";

	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[1]
	 * 		public FlightBookSeatCheckInStatusTypeEnum bookSeatCheckInStatus
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发，不传
	 */
	@SerializeField(format = "1=HaveSeat=已选座;2=NoHaveSeat=未选座（可选座）;3=HaveInSeat=选座处理中;4=SupportCheckIn=已值机", index = 1, length = 0, require = false, serverType = "FlightBookSeatCheckInStatusType", type = SerializeType.Enum)
    public FlightBookSeatCheckInStatusTypeEnum bookSeatCheckInStatus = FlightBookSeatCheckInStatusTypeEnum.NULL;
		
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[2]
	 * 		public boolean isCheckIn
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发，表示不传
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isCheckIn = false;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[3]
	 * 		public String errorMessage
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					指定乘机人选座异常情况的详细说明以及后续可执行操作
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String errorMessage = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[4]
	 * 		public String seatNumber
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					指定乘机人已选座位号，SeatNumber非空即表示指定乘机人已选座
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String seatNumber = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[5]
	 * 		public boolean isCancelCheckIn
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发，表示不传
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isCancelCheckIn = false;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[6]
	 * 		public FlightInlandCheckInCredentialTypeEnum credentialType
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时服务下发
	 */
	@SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 6, length = 0, require = true, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
	public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[7]
	 * 		public String credentialNo
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时服务下发，仅在CredentialType为NI/PP时存在。
							CredentialType为NI时：本字段显示身份证号，格式为“XXXXXX19900909XXXX”，保留前6位和后面的连续字符串，中间8位以*显示，例如“XXXXXX********XXXX”；
							CredentialType为PP时：本字段显示护照号，格式为“XXXXX********”，保留前5位，后续字符全部以*显示。
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String credentialNo = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[8]
	 * 		public String mobilephone
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					不传
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mobilephone = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[9]
	 * 		public String ticketNo
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时服务下发，仅在CredentialType为TN时存在。字段显示电子客票票号，样式为“999-1234567895”
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String ticketNo = "";
	
	/**
	 * Creates a passenger check-in entry with non-null defaults. The required credentialType
	 * starts as the NULL constant until a response fills it.
	 */
	public FlightCheckInPassengerInformationModel() {
		super();
		// Same service code as FlightCheckInInformationModel, whose passengerList holds these
		// entries.
		this.realServiceCode = "10001901";
	}

	@Override
	public FlightCheckInPassengerInformationModel clone(){
		// Returned as null when super.clone() throws.
		FlightCheckInPassengerInformationModel bookingFlightCheckInPassengerInformationModel = null;
        try {
            // Nothing further is copied after this. Every field is a string, a boolean or an enum
            // constant, so the copy and the original share nothing that either could change in
            // place.
            bookingFlightCheckInPassengerInformationModel = (FlightCheckInPassengerInformationModel) super.clone();
        } catch (Exception e) {
            // Logged and swallowed; the caller then gets null.
            BusinessLogUtil.d("Exception", e);
        }
        return bookingFlightCheckInPassengerInformationModel;
	}
}
