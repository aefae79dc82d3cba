/*
 * Holds a low-price recommendation search request. The fields are a version number, departure and
 * arrival city codes, a start and end date, and an identifier string. The constructor stores a
 * fixed realServiceCode shared with FlightRecommendLowPriceSearchResponse. clone() returns the
 * super.clone() copy, or null if that throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightRecommendLowPriceSearchRequest extends CtripBusinessBean
		implements Cloneable {
	
	@SerializeField(format = "", index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = true)
	public int serviceVersion = 0;
	
	/**
	 * Apart from serviceVersion, this is the only required field. It uses the Code3 type, while
	 * arriveCityCode is Dynamic.
	 */
	@SerializeField(format = "", index = 1, length = 0, type = SerializeType.Code3, serverType = "", require = true)
	public String departCityCode = "";
	
	@SerializeField(format = "", index = 2, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
	public String arriveCityCode = "";
	
	/**
	 * Both dates are Strings serialized with the DateTime type and default to empty.
	 */
	@SerializeField(format = "", index = 3, length = 0, type = SerializeType.DateTime, serverType = "", require = false)
	public String startDate = "";
	
	@SerializeField(format = "", index = 4, length = 0, type = SerializeType.DateTime, serverType = "", require = false)
	public String endDate = "";
	
	@SerializeField(format = "", index = 5, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
	public String gUID = "";
	
	public FlightRecommendLowPriceSearchRequest() {
		realServiceCode = "10002601";
	}
	
	@Override
	public FlightRecommendLowPriceSearchRequest clone() {
		FlightRecommendLowPriceSearchRequest request = null;
		try {
			request = (FlightRecommendLowPriceSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return request;
	}
}
