/*
 * Carries a flight's basic identity: flight number, two-letter airline code, logo URL and airline
 * short name. It also holds a shared-flight flag and the carrier's flight number and airline short
 * name. Only the boolean defaults to something other than an empty string.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 基础信息
 */

public class FlightBasicDetailInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * Stamps the same service code string as the airport and image models, so all three are tagged
	 * alike.
	 */
	public FlightBasicDetailInformationModel() {
		super.realServiceCode = "13001601";
	}

	/**
	 * 航班号
	 */
	@SerializeField(index = 0, type = SerializeType.Code8,require=false)
	public String flightNo = "";

	/**
	 * 航空公司2字码
	 */
	@SerializeField(index = 1, type = SerializeType.Code2,require=false)
	public String airlineCode = "";

	/**
	 * 航空公司图标URL
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic,require=false)
	public String airlineLogoUrl = "";

	/**
	 * 航空公司简称
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic,require=false)
	public String airlineShortName = "";

	/**
	 * 是否共享航班
	 */
	@SerializeField(index = 4, type = SerializeType.Boolean,require=false)
	public boolean isShared = false;

	/**
	 * 承运人航班号
	 */
	@SerializeField(index = 5, type = SerializeType.Code8,require=false)
	public String carrierFlightNo = "";

	/**
	 * 承运人航空公司简称
	 */
	@SerializeField(index = 6, type = SerializeType.Dynamic,require=false)
	public String carrierAirlineShortName = "";

	/**
	 * The fields are strings and one boolean, so the inherited clone's copy needs no further
	 * steps. On an exception the method logs it and returns null.
	 */
	@Override
	public FlightBasicDetailInformationModel clone() {
		FlightBasicDetailInformationModel result = null;
		try {
			result = (FlightBasicDetailInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}

}
