/*
 * Request for the lowest prices between a departure city and an arrival city. It uses only the
 * indexed serialize format, with a fixed length, a server type and a required flag on each field,
 * and has no protobuf tags. Its clone is a shallow copy that returns null on failure.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.FlightLowestPriceSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightLowestPriceSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * The length of 4 matches a 32-bit integer.
	 */
	@SerializeField(length = 4 
					, index = 0
					, require = true
					, serverType = "Int32"
					, type = SerializeType.Default)
	public  int   serviceVersion = 0;
				
	/**
	 * Both city codes are declared with a fixed length of 3 and are required, so the default empty
	 * string is not a meaningful value to send.
	 */
	@SerializeField(length = 3 
					, index = 1
					, require = true
					, serverType = "String"
					, type = SerializeType.Default)
	public  String   departCityCode = "";
				
	@SerializeField(length = 3 
					, index = 2
					, require = true
					, serverType = "String"
					, type = SerializeType.Default)
	public  String   arriveCityCode = "";
				
	@Override
	public FlightLowestPriceSearchRequest clone() {
		FlightLowestPriceSearchRequest cloneValue = null;
		try {
			cloneValue = (FlightLowestPriceSearchRequest)super.clone();
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public FlightLowestPriceSearchRequest() {
		 // FlightLowestPriceSearchResponse and LowestPriceModel set this same service code.
		 super.realServiceCode = "10200101";

	} 
}
