/*
 * Describes one followed flight as fifteen serialized fields, indexed 0 to 14. They cover flight
 * and airport identifiers, terminal names, planned, actual and estimated times, and a delay-status
 * enum. The Date and DateTime values are kept as strings, so any parsing is left to the code that
 * reads them. Each instance gets its entity code from the initializer, and clone() returns a copy
 * or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightDelayStatusTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 关注航班
 */
public class FlightAttendInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * This field is stored as a long and tagged Int20, unlike the int taskId fields tagged Int10
	 * in the attention models.
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int20, serverType = "", require = true, format = "")
	public long flightVarPushTaskKey = 0;

	/**
	 * The flight number is required, typed Code8, and empty until set.
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Code8, serverType = "", require = true, format = "")
	public String flightNo = "";

	/**
	 * Both airport codes are required and typed Code3.
	 */
	@SerializeField(index = 2, length = 0, type = SerializeType.Code3, serverType = "", require = true, format = "")
	public String departAirportCode = "";

	@SerializeField(index = 3, length = 0, type = SerializeType.Code3, serverType = "", require = true, format = "")
	public String arriveAirportCode = "";

	@SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String departTerminalName = "";

	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String arriveTerminalName = "";

	/**
	 * The departure date uses SerializeType.Date, while the times that follow use DateTime.
	 */
	@SerializeField(index = 6, length = 0, type = SerializeType.Date, serverType = "", require = true, format = "")
	public String departDate = "";

	/**
	 * This is the only field that states a format. The pattern has fourteen characters: four for
	 * the year and two each for month, day, hour, minute and second.
	 */
	@SerializeField(index = 7, length = 0, type = SerializeType.DateTime, serverType = "", require = true, format = "YYYYMMDDHHMMSS")
	public String departPlanTime = "";

	@SerializeField(index = 8, length = 0, type = SerializeType.DateTime, serverType = "", require = false, format = "")
	public String arrivePlanTime = "";

	@SerializeField(index = 9, length = 0, type = SerializeType.DateTime, serverType = "", require = false, format = "")
	public String actualDepartTime = "";

	@SerializeField(index = 10, length = 0, type = SerializeType.DateTime, serverType = "", require = false, format = "")
	public String actualArriveTime = "";

	@SerializeField(index = 11, length = 0, type = SerializeType.DateTime, serverType = "", require = false, format = "")
	public String estimateDeparTime = "";

	@SerializeField(index = 12, length = 0, type = SerializeType.DateTime, serverType = "", require = false, format = "")
	public String estimateArriveTime = "";

	@SerializeField(index = 13, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String statusRemark = "";

	/**
	 * The field starts as the enum's NULL constant rather than Java null, so an unset status needs
	 * no null check. The format string maps codes 0, 1 and 2 to undetermined, correlative and
	 * actual delay.
	 */
	@SerializeField(index = 14, length = 0, type = SerializeType.Enum, serverType = "FlightDelayStatusType", require = false, format = "0=Undetermined=待定延误;1=Correlative=关联延误;2=Actual=实际延误")
    public FlightDelayStatusTypeEnum delayStatusType = FlightDelayStatusTypeEnum.NULL;

	{
		super.realServiceCode = "10200801";
	}

	@Override
	public FlightAttendInformationModel clone() {
		FlightAttendInformationModel model = null;
		try {
			// Every field is a primitive, a String or an enum constant, and none of these can
			// change in place. So super.clone() needs no follow-up step, and a failure is logged
			// and returns null.
			model = (FlightAttendInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
