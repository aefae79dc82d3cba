/*
 * Holds one flight's display details as a serializable bean: flight number, airline code, logo
 * link and short name, a shared flag, and a second flight number, short name and logo under the
 * carrier prefix. The constructor sets every string to "" and the flag to false, so a new instance
 * has no null field. It also stamps the inherited realServiceCode. clone() relies on super.clone()
 * alone, because every field is a String or a boolean.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlBasicDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Every field here is optional (require = false), and the index values run 0 to 7 in
	 * declaration order; keep them unique and consecutive when adding a field.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String airlineCode;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineShortName;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isShared;
	/**
	 * The carrier fields are filled independently of flightNo and the airline fields; nothing in
	 * this class ties them to isShared.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String carrierFlightNo;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String carrierAirlineShortName;
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String carrierAirlineLogoUrl;
	
	/** 构造方法 */
	public FlightIntlBasicDetailInformationModel() {
		super();
		flightNo = "";
		airlineCode = "";
		airlineLogoUrl = "";
		airlineShortName = "";
		isShared = false;
		carrierFlightNo = "";
		carrierAirlineShortName = "";
		carrierAirlineLogoUrl = "";
		// This realServiceCode value is the same one the note and add-value-sale models set.
		super.realServiceCode = "11000802";
	}
	
	/**
	 * If super.clone() throws, the exception is only logged and null is returned, so callers get
	 * null rather than an exception.
	 */
	@Override
	public FlightIntlBasicDetailInformationModel clone() {
		FlightIntlBasicDetailInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlBasicDetailInformationModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
