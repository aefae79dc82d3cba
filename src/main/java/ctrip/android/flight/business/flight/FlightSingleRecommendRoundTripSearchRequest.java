/*
 * Builds the request for the one-way recommended round-trip search. It holds the outbound leg's
 * cities, date, optional flight number and class, its price and an extension string. The two city
 * codes, the date and the price are marked required. The constructor sets each String to empty and
 * creates a new PriceType, so no field starts null. clone copies through the superclass only, so
 * the price field is not given its own PriceType there.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 单程推荐往返查询请求
 * SOA接口名：10002801(FlightSingleRecommendRoundTripSearch)
 *
 */
public class FlightSingleRecommendRoundTripSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 出发城市代码
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Code3, serverType = "", 
			format = "", require = true)
	public String departCityCode;

	/**
	 * 目的地城市代码
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Code3, serverType = "", 
			format = "", require = true)
	public String arriveCityCode;

	/**
	 * 出发日期
	 */
	@SerializeField(index = 2, length = 0, type = SerializeType.DateTime, serverType = "", 
			format = "", require = true)
	public String startDate;

	/**
	 * 去程航班号
	 */
	@SerializeField(index = 3, length = 0, type = SerializeType.Code8, serverType = "", 
			format = "", require = false)
	public String flightNo;

	/**
	 * 舱等
	 */
	@SerializeField(index = 4, length = 0, type = SerializeType.Code2, serverType = "", 
			format = "", require = false)
	public String subClass;

	/**
	 * 去程金额
	 */
	@SerializeField(index = 5, length = 0, type = SerializeType.Price, serverType = "", 
			format = "", require = true)
	public PriceType price;

	/**
	 * 扩展字段
	 */
	@SerializeField(index = 6, length = 0, type = SerializeType.Dynamic, serverType = "", 
			format = "", require = false)
	public String extendString;

	/**
	 * 单程推荐往返查询请求
	 * SOA接口名：10002801(FlightSingleRecommendRoundTripSearch)
	 */
	public FlightSingleRecommendRoundTripSearchRequest() {
		departCityCode = "";
		arriveCityCode = "";
		startDate = "";
		flightNo = "";
		subClass = "";
		// A fresh PriceType per constructed request, so separately built requests do not share one
		// price object.
		price = new PriceType();
		extendString = "";
		super.realServiceCode = "10002801";
	}

	@Override
	public FlightSingleRecommendRoundTripSearchRequest clone() {
		FlightSingleRecommendRoundTripSearchRequest cloneValue = null;
		try {
			cloneValue = (FlightSingleRecommendRoundTripSearchRequest)super.clone();
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// Null when super.clone throws, because the exception is logged and swallowed.
		return cloneValue;
	}
}
