/*
 * Groups the timing data of one inland flight: departure and arrival date-times, journey time, a
 * day count, on-time rate, a delay status with the planned departure time, and time windows. Every
 * field is a primitive or a string, so clone needs nothing beyond super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandDateTimeInformationModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arriveDate = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isFly = false;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int journeyTime = 0;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int dayCount = 0;
	/**
	 * Declared as Decimal1 but held as a String. Callers receive text and must parse it themselves
	 * before doing arithmetic.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
	public String punctualityRate = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departDateRemark = "";
	/**
	 * 1 means delayed, and 0 is the default.
	 */
	@SerializeField(format = "1=延误", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flightStatus = 0;
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String planDepartTime = "";
	/**
	 * Sent under the discount-selection fare policy as a range written like 07:00~11:00. It is
	 * empty by default.
	 */
	@SerializeField(format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departTimeRange = "";
	/**
	 * Same form as departTimeRange, for example 11:00~16:00, and likewise empty by default.
	 */
	@SerializeField(format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveTimeRange = "";
	public FlightInlandDateTimeInformationModel(){super.realServiceCode = "10400202";}
	/**
	 * Copies through super.clone only. Logs and returns null if that throws.
	 */
	public FlightInlandDateTimeInformationModel clone(){
		FlightInlandDateTimeInformationModel tempModel = null;
		try{
			tempModel = (FlightInlandDateTimeInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
