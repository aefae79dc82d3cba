/*
 * Carries one flight's identity for the flight list: its flight number, airline code, airline logo
 * path, airline short name and primary carrier code for codeshare flights. Every field is a String
 * that starts as "" rather than null, so a field the response omits reads as empty. The
 * constructor sets the inherited realServiceCode, and clone() gives callers a separate bean or
 * null when copying fails.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [航班信息列表]
 * 
 */
public class FlightIntlListInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (string)[航班号]
	 */
	@SerializeField(index = 0, type = SerializeType.Code8, format = "", length = 0, require = false, serverType = "")
	public String flightNo = "";

	/**
	 * (string)[航空公司代码]
	 */
	@SerializeField(index = 1, type = SerializeType.Code2, format = "", length = 0, require = false, serverType = "")
	public String airlineCode = "";

	/**
	 * (string)[航空公司图标路径]
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String airlineLogoUrl = "";
	
	/**
	 * (string)[航空公司简称]
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String airlineShortName = "";
	
	/**
	 * (string)[主承运方（共享航班）]
	 */
	@SerializeField(index = 4, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String primaryAirlineCode = "";
	
	/**
	 * Only sets the inherited realServiceCode; the field initialisers have already set every field
	 * to "".
	 */
	public FlightIntlListInformationModel() {
		this.realServiceCode = "11000102";
	}

	/**
	 * Returns the result of super.clone(); if that throws, BusinessLogUtil.d logs the exception
	 * and o stays null, so callers must check for null.
	 */
	@Override
	public FlightIntlListInformationModel clone() {
		FlightIntlListInformationModel o = null;
		try {
			o = (FlightIntlListInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
