/*
 * Describes a competitor price search request with six fields, at SerializeField indexes 0 to 5,
 * all of them required. They are a service version, a domestic or international type, a flight
 * number, three-letter departure and arrival city codes and a departure time. The constructor sets
 * the service code, and clone returns a plain field copy.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 竞价搜索接口
 * 
 */
public class FlightCompetitorPriceSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务端版本签名
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int serviceVersion = 0;

	/**
	 * 1=国内;2=国际
	 */
	@SerializeField(format = "1=国内;2=国际", index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int searchType = 0;

	/**
	 * 航班号
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	public String flightNo = "";

	/**
	 * 出发城市三字码
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "", type = SerializeType.Code3, require = true)
	public String departCityCode = "";

	/**
	 * 到达城市三字码
	 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Code3, require = true)
	public String arriveCityCode = "";

	/**
	 * 起飞时间
	 */
	@SerializeField(format = "", index = 5, length = 0, serverType = "", type = SerializeType.DateTime, require = true)
	public String departDate = "";

	public FlightCompetitorPriceSearchRequest() {
		// The same code is set in FlightCompetitorPriceSearchResponse.
		super.realServiceCode = "13004101";
	}

	@Override
	public FlightCompetitorPriceSearchRequest clone() {
		try {
			return (FlightCompetitorPriceSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// A null result means the copy failed; the exception is only logged.
		return null;
	}
}
