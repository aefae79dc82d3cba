/*
 * Response bean for service 12000101 that holds a result code and message, a flight number,
 * departure and arrival airport codes, an airline and its name, a valid-days count and a list of
 * delay items. After parsing, BusinessAirportInfo.getFlightHistoryDelayInfo reads result and turns
 * any nonzero value into error 10001 carrying resultMessage. clone makes a shallow copy and then
 * replaces only the delay item list.
 */
package ctrip.android.flight.business.airportInfo;

import ctrip.android.flight.business.airportInfo.model.FlightDelayInfoItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightHistoryDelayInfoResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", format = "0：成功;1：失败", length = 0, require = true, type = SerializeType.Int4)
	public int result = 0;

	/**
	 * This field is optional (require = false), so the error text that the dispatcher copies into
	 * a failed response can be left at its default.
	 */
	@SerializeField(index = 1, serverType = "String", require = false, format = "", length = 0, type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(index = 2, serverType = "String", type = SerializeType.Code8, format = "", length = 0, require = true)
	public String flightNo = "";

	@SerializeField(index = 3, serverType = "String", type = SerializeType.Code3, format = "", length = 0, require = true)
	public String departAirportCode = "";

	@SerializeField(index = 4, serverType = "String", type = SerializeType.Code3, format = "", length = 0, require = true)
	public String arriveAirportCode = "";

	@SerializeField(index = 5, serverType = "String", type = SerializeType.Code2, format = "", length = 0, require = true)
	public String airline = "";

	@SerializeField(index = 6, serverType = "String", format = "", length = 0, require = true, type = SerializeType.Dynamic)
	public String airlineName = "";

	@SerializeField(index = 7, serverType = "Int32", format = "", length = 0, require = true, type = SerializeType.Int4)
	public int validDays = 0;

	@SerializeField(index = 8, serverType = "FlightDelayInfoItem", format = "", length = 0, require = true, type = SerializeType.List)
	public ArrayList<FlightDelayInfoItemModel> flightDelayInfoItemList = new ArrayList<FlightDelayInfoItemModel>();

	public FlightHistoryDelayInfoResponse() {
		super.realServiceCode = "12000101";
	}

	@Override
	public FlightHistoryDelayInfoResponse clone() {
		FlightHistoryDelayInfoResponse bean = null;
		try {
			bean = (FlightHistoryDelayInfoResponse) super.clone();
			// Every other field is a primitive or a String, so only the list needs handling after
			// super.clone. On an exception, the log call runs and bean is returned, which is null
			// if super.clone failed.
			bean.flightDelayInfoItemList = BusinessListUtil.cloneList(flightDelayInfoItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
