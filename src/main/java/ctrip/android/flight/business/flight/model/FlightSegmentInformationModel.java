/*
 * Carries the serialized check-in state of one flight segment for one passenger. It holds the
 * flight number, whether check-in is allowed with an error text and a separate text for segments
 * that cannot be checked in together, the maximum number of co-travellers, airports and terminals,
 * times, ticket, name and credential. Every field is a String, primitive or enum, and the clone is
 * a plain super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Fields use contiguous indexes 0 to 16. departDate and arriveDate are declared DateTime but
 * stored as Strings. credentialType starts as the enum's NULL constant; the format maps 1 to an ID
 * card, 2 to a passport and 3 to a ticket number. isCanCheckIn defaults to false, so a segment
 * counts as not checkable until the field is read as true.
 */
public class FlightSegmentInformationModel extends CtripBusinessBean implements
		Cloneable {

	// 航班号
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo = "";
	
	// 是否可以值机
	@SerializeField(index = 1,
			format = "true：可以值机;fasle：不可以值机（包括证件不符、航班原因、个人原因、不可一同值机原因）", 
			length = 0, require = false, serverType = "",
			type = SerializeType.Boolean)
	public boolean isCanCheckIn = false;
	
	// 错误提示
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String errorMessage = "";
	
	// 值机说明
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String checkinInfo = "";
	
	// 最大可同行值机乘客数  
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int maxCoCheckInNumber = 0;
	
	// 出发机场三字码 
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departAirportCode = "";
	
	// 出发机场航站楼
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departAirportBuilding = "";
	
	// 到达机场三字码
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arriveAirportCode = "";
	
	// 到达机场航站楼
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveAirportBuilding = "";
	
	// 航空公司Logo地址
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	
	// 出发时间
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	
	// 到达时间
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arriveDate = "";
	
	// 票号
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String ticketNo = "";
	
	// 乘客姓名
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";
	
	// 证件类型
	@SerializeField(index=14, length = 0, require = false,
			format="1=NI=身份证;2=PP=护照;3=TN=票号",
			serverType= "FlightInlandCheckInCredentialType", 
			type = SerializeType.Enum)
	public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
	
	// 证件号
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String credentialNo = "";
	
	// 不允许多个值机航段同时值机的错误信息
	@SerializeField(index = 16, format = "增加不可一起值机的错误返回", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	
	/**
	 * Each instance stores this service code string in the inherited realServiceCode field, and
	 * every copy made by clone carries the same value.
	 */
	public FlightSegmentInformationModel() {
		super.realServiceCode = "10001601";
	}

	@Override
	public FlightSegmentInformationModel clone() {
		FlightSegmentInformationModel o = null;
		try {
			// No field needs a deeper copy after super.clone, because Strings and enum constants
			// are immutable. When an exception occurs it is logged and null is returned.
			o = (FlightSegmentInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return o;
	}
	
}
