/*
 * Fills the flight number, airport code, terminal and time needed for a car-service check from a
 * flight segment. It takes the departure side for drop-off and the arrival side for pick-up.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;

public class FlightUseCarRecordCheckModel {
	final static public int PickUp = 1;//接机
	final static public int DropOff = 2;//送机
	public String flightNo = "";//航班号
	public String flightDateTime = "";//时间，是起飞时间还是落地时间 根据pickup决定
	public String airportCode = "";//机场三字码（用车起点）
	public String airportTerminalID = "";//机场航站楼
	public int useCarPassengerCount;//乘客人数

	//根据接送机类型填入航段信息
	public void setUseCarCheckModel(FlightSegmentDetailViewModel lSegMent, int route) {
		flightNo = lSegMent.flightNo;
		// For a route other than PickUp or DropOff only flightNo changes; the other fields, and
		// useCarPassengerCount in every case, keep earlier values.
		if (route == DropOff) {
			flightDateTime = lSegMent.departDateTime;
			airportCode = lSegMent.departureAirportCode;
			airportTerminalID = lSegMent.departureTerminalID;
		} else if (route == PickUp) {
			flightDateTime = lSegMent.arriveDateTime;
			airportCode = lSegMent.arrivalAirportCode;
			airportTerminalID = lSegMent.arrivalTerminalID;
		}
	}

}
