/*
 * Describes one passenger on a check-in segment: name, seat and check-in state, error text, cancel
 * flag, credential type and number, phone and ticket number. The constructor sets each field to an
 * empty string, false or an enum NULL constant, so a new instance has no null fields. clone makes
 * a field-by-field copy, since there are no nested objects to copy further.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 值机人员信息
 */
public class FlightCheckInPassengerInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String passengerName;
	
	/** 1=HaveSeat=已选座;2=NoHaveSeat=未选座（可选座）;3=HaveInSeat=选座处理中;4=SupportCheckIn=已值机 */
	@SerializeField(index = 1, require = false, serverType = "FlightBookSeatCheckInStatusType", type = SerializeType.Enum, length = 0, format = "1=HaveSeat=已选座;2=NoHaveSeat=未选座（可选座）;3=HaveInSeat=选座处理中;4=SupportCheckIn=已值机")
	public FlightBookSeatCheckInStatusTypeEnum bookSeatCheckInStatus;
	
	/**
	 * This boolean is kept apart from bookSeatCheckInStatus, whose value 4 also means checked in.
	 * Nothing in this class keeps the boolean and the enum in agreement.
	 */
	@SerializeField(index = 2, require = false, serverType = "", type = SerializeType.Boolean, length = 0, format = "")
	public boolean isCheckIn;
	
	@SerializeField(index = 3, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String errorMessage;
	
	@SerializeField(index = 4, require = false, serverType = "", type = SerializeType.Code8, length = 0, format = "")
	public String seatNumber;
	
	@SerializeField(index = 5, require = false, serverType = "", type = SerializeType.Boolean, length = 0, format = "")
	public boolean isCancelCheckIn;
	
	/** 1=NI=身份证;2=PP=护照;3=TN=票号 */
	@SerializeField(index = 6, require = true, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum, length = 0, format = "1=NI=身份证;2=PP=护照;3=TN=票号")
	public FlightInlandCheckInCredentialTypeEnum credentialType;
	
	/**
	 * credentialType is the only field in this class marked require = true; credentialNo and every
	 * other field may be absent.
	 */
	@SerializeField(index = 7, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String credentialNo;
	
	@SerializeField(index = 8, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String mobilephone;
	
	@SerializeField(index = 9, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String ticketNo;
	
	public FlightCheckInPassengerInformationModel() {
		super.realServiceCode = "10001901";
		
		this.passengerName = "";
		// The enum default is its NULL constant rather than Java null, so comparisons against it
		// work on a new instance.
		this.bookSeatCheckInStatus = FlightBookSeatCheckInStatusTypeEnum.NULL;
		this.isCheckIn = false;
		this.errorMessage = "";
		this.seatNumber = "";
		this.isCancelCheckIn = false;
		this.credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
		this.credentialNo = "";
		this.mobilephone = "";
		this.ticketNo = "";
	}
	
	@Override
	public FlightCheckInPassengerInformationModel clone() {
		FlightCheckInPassengerInformationModel cloneModel = null;
		try {
			// A shallow super.clone is enough here, because each field is a primitive, a String or
			// an enum constant, and these are shared rather than changed in place.
			cloneModel = (FlightCheckInPassengerInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cloneModel;
	}

}
