/*
 * Describes one nearby-airport alternative shown with the flight list. It holds the cities,
 * distance and price, whether it lies near the departure or the arrival city, and a transaction
 * number.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 航班列表周边机场信息模型
 */

public class FlightNearAirportViewModel extends ViewModel {
	public String departCityName = ""; //出发城市名称
	public String arriveCityName = ""; //到达城市名称
	public int distance = 0; //机场与列表城市距离
	public PriceType price = new PriceType(); //周边航班价格信息
	public boolean isNearDepartCity = false; //是否出发城市
	public boolean isNearArriveCity = false; //是否到达城市
	public String subTransactionNo = ""; //交易编号
}
