/*
 * Request parameters for a flight delay lookup: a flight number serialized as Code8, departure and
 * arrival airport codes as Code3, a departure date, and a number of history days. Every field is
 * marked required. historyDays defaults to 0, so a caller who wants a week of records must set it
 * to 7, as its format text states.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班延误的请求入参
 */
public class FlightDelayInfoSearchItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 默认构造函数
	 */
	public FlightDelayInfoSearchItemModel() {
		// Sets 12000101, the same service code that FlightDelayInfoItemModel sets.
		super.realServiceCode = "12000101";
	}

	/**
	 * 航班号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Code8)
	public String flightNo = "";

	/**
	 * 出发机场三字码
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Code3)
	public String departAirportCode = "";

	/**
	 * 到达机场三字码
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Code3)
	public String arriveAirportCode = "";

	/**
	 * 起飞日期
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "DateTime", type = SerializeType.Date)
	public String searchDate = "";

	/**
	 * 如果查一周历史数据，传7
	 */
	@SerializeField(format = "如果查一周历史数据，传7", index = 4, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int historyDays = 0;

	/**
	 * 数据克隆方法
	 */
	@Override
	public FlightDelayInfoSearchItemModel clone() {
		FlightDelayInfoSearchItemModel bean = null;
		try {
			// All fields are Strings or an int, so nothing further is copied. A failure is logged
			// and null is returned.
			bean = (FlightDelayInfoSearchItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
