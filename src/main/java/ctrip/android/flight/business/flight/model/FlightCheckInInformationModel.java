package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 
 * 航班值机信息(航班)
 *
 */
public class FlightCheckInInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public long orderID
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时服务下发
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[1]
	 * 		public TripTypeEnum tripType
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时服务下发
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", index = 1, length = 0, require = true, serverType = "TripType", type = SerializeType.Enum)
	public TripTypeEnum tripType = TripTypeEnum.NULL;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[2]
	 * 		public int segmentNo
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发，如果为国内联程订单，也需要展示推荐线路列表
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[3]
	 * 		public int sequence
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int sequence = 0;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[4]
	 * 		public String flightNo
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[5]
	 * 		public String airlineCode
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineCode = "";

	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[6]
	 * 		public String airlineLogoUrl
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[7]
	 * 		public String departCityCode
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发，城市三字码
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departCityCode = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[8]
	 * 		public String arriveCityCode
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发，城市三字码
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arriveCityCode = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[9]
	 * 		public String departDate
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发,yyyy-MM-dd HH:mm:ss
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[10]
	 * 		public String arriveDate
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发,yyyy-MM-dd HH:mm:ss
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arriveDate = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[11]
	 * 		public FlightClassGradeEnum classGrade
	 * 					--------------
	 * 					是否必填	     M
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					0=Y=经济舱,1=S=超级经济舱,2=C=公务舱,3=F=头等舱,9=CF=公务舱+头等舱
	 */
	@SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index = 11, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[12]
	 * 		public String classForDisplay
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String classForDisplay = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[13]
	 * 		public String craftType
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String craftType = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[14]
	 * 		public String departAirportCode
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发，航站楼
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departAirportCode = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[15]
	 * 		public String arriveAirportCode
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发，航站楼
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arriveAirportCode = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[16]
	 * 		public String departAirportShortName
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departAirportShortName = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[17]
	 * 		public String arriveAirportShortName
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveAirportShortName = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[18]
	 * 		public String departAirportBuilding
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String departAirportBuilding = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[19]
	 * 		public String arriveAirportBuilding
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String arriveAirportBuilding = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[20]
	 * 		public FlightCheckInStatusTypeEnum checkInStatus
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发
	 */
	@SerializeField(format = "1=AllNoSupport=都不支持;2=SupportSeat=可选座;3=SupportCheckIn=可值机", index = 20, length = 0, require = false, serverType = "FlightCheckInStatusType", type = SerializeType.Enum)
    public FlightCheckInStatusTypeEnum checkInStatus = FlightCheckInStatusTypeEnum.NULL;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[21]
	 * 		public String resultMessage
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					当前状态下的说明文案
	 */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[22]
	 * 		public String promptMessage
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					当前状态下的提示文案：什么情况下可以重新取票
	 */
	@SerializeField(format = "", index = 22, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String promptMessage = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[23]
	 * 		public FlightCancelCheckInAuthCodeTypeEnum authType
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					客户端请求时不传，服务下发，新验证码仅在JSON中传输，旧验证码则仅在头部和cookie中传输
	 */
	@SerializeField(format = "1=NewAuthCode=获取新验证码;2=OldAuthCode=值机时的验证码;3=NoAuthCode=不需要验证码（包括需要值机手机号验证）", index = 23, length = 0, require = false, serverType = "FlightCancelCheckInAuthCodeType", type = SerializeType.Enum)
    public FlightCancelCheckInAuthCodeTypeEnum authType = FlightCancelCheckInAuthCodeTypeEnum.NULL;

	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[24]
	 * 		public int currentNodeInGuidance
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					e.g. 服务下发1表示当前处于说明图表的Index1和2之间，客户端画当前时间点
	 */
	@SerializeField(format = "e.g. 服务下发1表示当前处于说明图表的Index1和2之间，客户端画当前时间点", index = 24, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int currentNodeInGuidance = 0;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[25]
	 * 		public boolean isShowPassengers
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					请求入参传False, 服务下发结果
	 */
	@SerializeField(format = "", index = 25, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isShowPassengers = false;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[26]
	 * 		public int maxCoCheckInNumber
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发，不传
	 */
	@SerializeField(format = "", index = 26, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int maxCoCheckInNumber = 0;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[27]
	 * 		public ArrayList<FlightCheckInPassengerInformationModel> passengerList
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					isShowPassengers为false时不会返回
	 */
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "FlightCheckInPassengerInformation", type = SerializeType.List)
	public ArrayList<FlightCheckInPassengerInformationModel> passengerList = new ArrayList<FlightCheckInPassengerInformationModel>();
	
	/**
	 * Creates an empty check-in information bean. Every field starts at a non-null default (0, "",
	 * the NULL enum constant or an empty list), so a field the server never fills reads as that
	 * default rather than as a Java null.
	 */
	public FlightCheckInInformationModel() {
		// The parent constructor runs first and realServiceCode is assigned after it, so the value
		// set here is the one the bean keeps.
		super();
		// FlightCheckInPassengerInformationModel and FlightCheckinGuidanceModel set the same
		// service code, so the passenger entries held in passengerList carry their parent's code.
		this.realServiceCode = "10001901";
	}
	
	/**
	 * Overrides with the concrete return type, so callers get a FlightCheckInInformationModel
	 * without a cast.
	 */
	@Override
	public FlightCheckInInformationModel clone(){
		// Stays null if super.clone() throws, and null is then what the method returns; callers
		// must check for it.
		FlightCheckInInformationModel bookingFlightCheckInInformationModel = null;
        try {
            // This has to come before the list line, because that line writes into the copy
            // produced here.
            bookingFlightCheckInInformationModel = (FlightCheckInInformationModel) super.clone();
            // passengerList is the only field replaced. The rest are primitives, strings and enum
            // constants, which the copy and the original can share without one changing the other.
            // With its own list, adding or removing a passenger on the copy leaves this object's
            // list as it was; how each element is copied is decided by BusinessListUtil.cloneList.
            bookingFlightCheckInInformationModel.passengerList = BusinessListUtil.cloneList(passengerList);
        } catch (Exception e) {
            // Failures are only logged at debug level and never rethrown. If cloneList throws, the
            // copy already exists and is returned with passengerList as super.clone() left it.
            BusinessLogUtil.d("Exception", e);
        }
        // Null only when super.clone() itself failed.
        return bookingFlightCheckInInformationModel;
	}
}
