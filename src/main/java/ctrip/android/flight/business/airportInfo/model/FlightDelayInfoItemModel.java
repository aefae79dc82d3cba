/*
 * Holds one day of a flight's delay history: the date, its weekday as an EnumEnum, and the delay
 * in minutes, all three required. delayMinutes is actual minus planned departure: planned 08:00
 * with actual 08:25 gives 25, and actual 07:55 gives -5. The value -9999 marks a cancelled or
 * diverted flight with no data, so check for it before treating a negative value as an early
 * departure.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.EnumEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班延误 航班每一天的延误结果：几月几号周几，延误信息
 */
public class FlightDelayInfoItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 默认构造函数
	 */
	public FlightDelayInfoItemModel() {
		// Uses 12000101, the code the delay search model also sets, rather than the 12200101 used
		// by the airport models.
		super.realServiceCode = "12000101";
	}

	/**
	 * 起飞日期
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "DateTime", type = SerializeType.Date)
	public String flightDate = "";

	/**
	 * 星期几
	 */
	@SerializeField(format = "1=MON=周一;2=TUE=周二;3=WED=周三;4=THU=周四;5=FRI=周五;6=SAT=周六;7=SUN=周日", index = 1, length = 0, require = true, serverType = "Enum", type = SerializeType.Enum)
	public EnumEnum weekDay = EnumEnum.NULL;

	/**
	 * 延误时间，单位分钟
	 */
	@SerializeField(format = "-9999=航班取消备降等情况下无数据;其余按[实际起飞时间]-[计划起飞时间]算，精确到分钟。;提前起飞则为负数。", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int delayMinutes = 0;

	/**
	 * 数据克隆方法
	 */
	@Override
	public FlightDelayInfoItemModel clone() {
		FlightDelayInfoItemModel bean = null;
		try {
			// On exception the log call runs and the method returns null.
			bean = (FlightDelayInfoItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
