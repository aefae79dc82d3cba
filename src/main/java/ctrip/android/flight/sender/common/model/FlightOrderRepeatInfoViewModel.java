/*
 * Converts a duplicate-order service record into display fields, including a combined
 * date-and-time line and the number of days between departure and arrival.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderIdInfoModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

/**
 * 重复订单信息
 */
public class FlightOrderRepeatInfoViewModel {
	public long orderId = 0;
	public String flightNo = "";
	public String departCityName = "";
	public String arriveCityName = "";
	public String dateTimeInfo = "";
	public long additionalDate =0;
	public boolean hasPayed = false;
	public PriceType orderAmount = new PriceType();

	/**
	 * The argument must not be null, since every line reads from it.
	 */
	public void setViewModelFromService(FlightPublicDuplicateOrderIdInfoModel flightPublicDuplicateOrderIdInfoModel){
		this.departCityName = flightPublicDuplicateOrderIdInfoModel.departCityName;
		this.arriveCityName = flightPublicDuplicateOrderIdInfoModel.arriveCityName;
		this.flightNo = flightPublicDuplicateOrderIdInfoModel.flightNo;
		// Assigned by reference, so the view shares the service model's PriceType.
		this.orderAmount = flightPublicDuplicateOrderIdInfoModel.orderAmount;
		this.orderId = flightPublicDuplicateOrderIdInfoModel.orderID;
		// Only payStatus 2 counts as paid.
		this.hasPayed = (flightPublicDuplicateOrderIdInfoModel.payStatus == 2);

		String mmDDDateString = FlightCommUtil.getMMDDFromDateString(flightPublicDuplicateOrderIdInfoModel.departDate);
		String departTimeString = DateUtil.getTimeStrFromDateString(flightPublicDuplicateOrderIdInfoModel.departDate);
		String arriveTimeString = DateUtil.getTimeStrFromDateString(flightPublicDuplicateOrderIdInfoModel.arriveDate);
		// The comparison result is treated as a millisecond gap and divided by 86,400,000, then
		// made non-negative, so whole days are counted whichever date comes first; a 36-hour gap
		// gives 1.
		this.additionalDate = Math.abs(DateUtil.compareDateStringByLevel(flightPublicDuplicateOrderIdInfoModel.departDate,
				flightPublicDuplicateOrderIdInfoModel.arriveDate, 2) / (24 * 60 * 60 * 1000));
		// Joined as the month-day part, two spaces, the depart time, the character 至, then the
		// arrive time.
		this.dateTimeInfo = mmDDDateString + "  " + departTimeString + "至" + arriveTimeString;
	}
}
