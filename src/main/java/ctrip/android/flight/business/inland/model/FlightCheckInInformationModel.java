/*
 * Carries one flight segment of an order as used for check-in. It holds the order and segment
 * identity, the route, times, cabin, check-in state, the auth-code type for cancelling, the
 * position on the guidance chart and the passengers on the segment. The constructor gives each of
 * the 28 fields a default of zero, false, an empty string, an enum NULL constant or an empty list,
 * so a new instance has no null fields. clone copies the bean and gives the copy a passenger list
 * produced by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightCheckInPassengerInformationModel;

import ctrip.android.flight.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 值机信息详情
 */
public class FlightCheckInInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * orderID, tripType and classGrade are the only fields marked require = true; every other
	 * field may be absent.
	 */
	@SerializeField(index = 0, require = true, serverType = "", type = SerializeType.Int20, length = 0, format = "")
	public long orderID;
	
	/** 1=OW=单程;2=RT=往返;4=MT=多程 */
	@SerializeField(index = 1, require = true, serverType = "TripType", type = SerializeType.Enum, length = 0, format = "1=OW=单程;2=RT=往返;4=MT=多程")
	public TripTypeEnum tripType;
	
	@SerializeField(index = 2, require = false, serverType = "", type = SerializeType.Int4, length = 0, format = "")
	public int segmentNo;
	
	@SerializeField(index = 3, require = false, serverType = "", type = SerializeType.Int4, length = 0, format = "")
	public int sequence;
	
	@SerializeField(index = 4, require = false, serverType = "", type = SerializeType.Code8, length = 0, format = "")
	public String flightNo;
	
	@SerializeField(index = 5, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String airlineCode;
	
	@SerializeField(index = 6, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String airlineLogoUrl;
	
	@SerializeField(index = 7, require = false, serverType = "", type = SerializeType.Code3, length = 0, format = "")
	public String departCityCode;
	
	@SerializeField(index = 8, require = false, serverType = "", type = SerializeType.Code3, length = 0, format = "")
	public String arriveCityCode;
	
	/**
	 * departDate and arriveDate are tagged DateTime but are held as strings, so any parsing or
	 * comparison is left to whoever reads them.
	 */
	@SerializeField(index = 9, require = false, serverType = "", type = SerializeType.DateTime, length = 0, format = "")
	public String departDate;
	
	@SerializeField(index = 10, require = false, serverType = "", type = SerializeType.DateTime, length = 0, format = "")
	public String arriveDate;
	
	/** 0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 */
	@SerializeField(index = 11, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum, length = 0, format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱")
	public FlightClassGradeEnum classGrade;
	
	/**
	 * A plain string kept alongside the classGrade enum; nothing in this class keeps the two in
	 * agreement.
	 */
	@SerializeField(index = 12, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String classForDisplay;
	
	@SerializeField(index = 13, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String craftType;
	
	@SerializeField(index = 14, require = false, serverType = "", type = SerializeType.Code3, length = 0, format = "")
	public String departAirportCode;
	
	@SerializeField(index = 15, require = false, serverType = "", type = SerializeType.Code3, length = 0, format = "")
	public String arriveAirportCode;
	
	@SerializeField(index = 16, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String departAirportShortName;
	
	@SerializeField(index = 17, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String arriveAirportShortName;
	
	@SerializeField(index = 18, require = false, serverType = "", type = SerializeType.Code8, length = 0, format = "")
	public String departAirportBuilding;
	
	@SerializeField(index = 19, require = false, serverType = "", type = SerializeType.Code8, length = 0, format = "")
	public String arriveAirportBuilding;
	
	/** 1=AllNoSupport=都不支持;2=SupportSeat=可选座;3=SupportCheckIn=可值机 */
	@SerializeField(index = 20, require = false, serverType = "FlightCheckInStatusType", type = SerializeType.Enum, length = 0, format = "1=AllNoSupport=都不支持;2=SupportSeat=可选座;3=SupportCheckIn=可值机")
	public FlightCheckInStatusTypeEnum checkInStatus;
	
	@SerializeField(index = 21, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String resultMessage;
	
	@SerializeField(index = 22, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String promptMessage;
	
	/** 1=NewAuthCode=获取新验证码;2=OldAuthCode=值机时的验证码;3=NoAuthCode=不需要验证码（包括需要值机手机号验证） */
	@SerializeField(index = 23, require = false, serverType = "FlightCancelCheckInAuthCodeType", type = SerializeType.Enum, length = 0, format = "1=NewAuthCode=获取新验证码;2=OldAuthCode=值机时的验证码;3=NoAuthCode=不需要验证码（包括需要值机手机号验证）")
	public FlightCancelCheckInAuthCodeTypeEnum authType;
	
	/** e.g. 服务下发1表示当前处于说明图表的Index1和2之间，客户端画当前时间点 */
	@SerializeField(index = 24, require = false, serverType = "", type = SerializeType.Int4, length = 0, format = "e.g. 服务下发1表示当前处于说明图表的Index1和2之间，客户端画当前时间点")
	public int currentNodeInGuidance;
	
	/**
	 * The passenger list is still created and cloned whatever this flag holds.
	 */
	@SerializeField(index = 25, require = false, serverType = "", type = SerializeType.Boolean, length = 0, format = "")
	public boolean isShowPassengers;
	
	/**
	 * Defaults to 0, and nothing here checks it against the size of passengerList, so any bound it
	 * sets has to be applied by the caller.
	 */
	@SerializeField(index = 26, require = false, serverType = "", type = SerializeType.Int4, length = 0, format = "")
	public int maxCoCheckInNumber;
	
	/**
	 * Starts as an empty list, so a segment with no passengers gives size 0 rather than null.
	 */
	@SerializeField(index = 27, require = false, serverType = "FlightCheckInPassengerInformation", type = SerializeType.List, length = 0, format = "")
	public ArrayList<FlightCheckInPassengerInformationModel> passengerList;
	
	/**
	 * This is the same realServiceCode that the guidance and passenger information models set,
	 * while both submit models use a different one.
	 */
	public FlightCheckInInformationModel() {
		super.realServiceCode = "10001901";
		
		this.orderID = 0;
		// Enum fields start at their NULL constant rather than Java null, so a switch or an equals
		// call on them does not throw before a real value is set.
		this.tripType = TripTypeEnum.NULL;
		this.segmentNo = 0;
		this.sequence = 0;
		this.flightNo = "";
		this.airlineCode = "";
		this.airlineLogoUrl = "";
		this.departCityCode = "";
		this.arriveCityCode = "";
		this.departDate = "";
		this.arriveDate = "";
		this.classGrade = FlightClassGradeEnum.NULL;
		this.classForDisplay = "";
		this.craftType = "";
		this.departAirportCode = "";
		this.arriveAirportCode = "";
		this.departAirportShortName = "";
		this.arriveAirportShortName = "";
		this.departAirportBuilding = "";
		this.arriveAirportBuilding = "";
		this.checkInStatus = FlightCheckInStatusTypeEnum.NULL;
		this.resultMessage = "";
		this.promptMessage = "";
		this.authType = FlightCancelCheckInAuthCodeTypeEnum.NULL;
		// By the rule in the field's note, a value of 2 would place the current moment between
		// chart indexes 2 and 3. The default 0 lies before index 1, where the content entries
		// start numbering.
		this.currentNodeInGuidance = 0;
		this.isShowPassengers = false;
		this.maxCoCheckInNumber = 0;
		this.passengerList = new ArrayList<>();
	}
	
	@Override
	public FlightCheckInInformationModel clone() {
		// The variable starts as null, so if super.clone fails, null is what gets returned, and
		// callers of clone must allow for it.
		FlightCheckInInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCheckInInformationModel) super.clone();
			// Object.clone copies fields shallowly. Without this line, the copy and the original
			// would share one passengerList object, and adding or removing passengers on one would
			// show in the other.
			cloneModel.passengerList = BusinessListUtil.cloneList(this.passengerList);
		} catch (Exception e) {
			// The exception is only printed and not rethrown, so a caller learns of a failure only
			// through the returned value.
			e.printStackTrace();
		}
		
		return cloneModel;
	}

}
