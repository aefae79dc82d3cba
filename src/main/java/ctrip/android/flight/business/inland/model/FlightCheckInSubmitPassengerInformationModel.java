/*
 * Carries one passenger's identity for a check-in submission: credential type and number, ticket
 * number, name and mobile number. credentialNo, passengerName and mobilephone are marked require =
 * true, while credentialType and ticketNo are optional. The constructor starts each field empty or
 * at the enum NULL constant, and clone is a field-by-field copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 乘客相关信息
 */
public class FlightCheckInSubmitPassengerInformationModel extends CtripBusinessBean implements Cloneable {

	/** 1=NI=身份证;2=PP=护照;3=TN=票号 */
	@SerializeField(index = 0, require = false, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum, length = 0, format = "1=NI=身份证;2=PP=护照;3=TN=票号")
	public FlightInlandCheckInCredentialTypeEnum credentialType;
	
	@SerializeField(index = 1, require = true, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String credentialNo;
	
	/**
	 * This field stays optional even when credentialType is 3 (ticket number); this class does not
	 * tie the two together.
	 */
	@SerializeField(index = 2, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String ticketNo;
	
	@SerializeField(index = 3, require = true, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String passengerName;
	
	@SerializeField(index = 4, require = true, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String mobilephone;
	
	public FlightCheckInSubmitPassengerInformationModel() {
		// This is the same realServiceCode that the submit flight model in this package sets.
		super.realServiceCode = "10001401";
		
		this.credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
		this.credentialNo = "";
		this.ticketNo = "";
		this.passengerName = "";
		this.mobilephone = "";
	}
	
	@Override
	public FlightCheckInSubmitPassengerInformationModel clone() {
		FlightCheckInSubmitPassengerInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCheckInSubmitPassengerInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cloneModel;
	}

}
