/*
 * Carries the timing of one flight leg as a serializable bean. It holds departure and arrival
 * dates, the planned departure time, an in-flight flag, the journey length in minutes, the day
 * offset of arrival, a punctuality rate, a date remark and a status code. For one fare policy it
 * also holds departure and arrival time windows. The annotations order the fields 0 to 10 and pick
 * wire types such as DateTime, Int4, Boolean and Decimal1, while dates and windows are held as
 * plain strings. Every field is a primitive or a String, so clone() needs no deep copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * ========================================================================
 * 功能描述：日期时间信息
 * =========================================================================
 */
public class FlightInlandMiddleDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
    /** 起飞日期 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";
    /** 到达日期 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String arriveDate = "";
    /** 是否飞行中 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isFly = false;
    /** 行程时间，分钟数。例如480，表示8小时 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int journeyTime = 0;
    /** 到达日期与离开日期的差值，1：表示到达日期+1天；2：表示到达日期+2天，如果为0，则表示离开日期与到达日期为同一天； */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int dayCount = 0;
    /** 准点率 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String punctualityRate = "";
    /** 日期备注 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departDateRemark = "";
    /** 航班状态 */
    @SerializeField(format = "1=延误", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flightStatus = 0;
    /** 计划起飞时间 */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String planDepartTime = "";
    /** 当惠选机票政策时，下发出发时间段，例如07:00~11:00 */
    @SerializeField(format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departTimeRange = "";
    /** 当惠选机票政策时，下发到达时间段，例如11:00~16:00 */
    @SerializeField(format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arriveTimeRange = "";

    public FlightInlandMiddleDateTimeInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleDateTimeInformationModel clone() {
        FlightInlandMiddleDateTimeInformationModel newOne = null;
        try {
            // A shallow copy is complete here, because the copy and the source share no mutable
            // state. For example, a journeyTime of 95 stays 95 in the copy and still reads as 1
            // hour 35 minutes.
            newOne = (FlightInlandMiddleDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            // When super.clone fails, the exception is logged and null is returned in place of a
            // copy.
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}
