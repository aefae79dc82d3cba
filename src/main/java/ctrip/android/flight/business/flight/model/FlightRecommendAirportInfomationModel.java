/*
 * Holds departure and arrival city codes and names plus an airline logo URL. It is the element
 * type of FlightRecommendLowPriceHelperInformationModel.airportInfoList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

// Airport information
public class FlightRecommendAirportInfomationModel extends
		CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Code3)
	public String departCityCode = "";

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String departCityName = "";

	/**
	 * The indices used here are 0, 1, 3, 4 and 6, so no field in this class has index 2 or 5. A
	 * new field's index has to be chosen against these numbers, not by counting declarations.
	 */
	@SerializeField(format = "", index = 3, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Code3)
	public String arriveCityCode = "";

	@SerializeField(format = "", index = 4, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String arriveCityName = "";

	/**
	 * Index 6 comes after the unused 5. The value is a Dynamic string that defaults to empty.
	 */
	@SerializeField(format = "", index = 6, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String airlineLogoUrl = "";

	@Override
	public FlightRecommendAirportInfomationModel clone(){
		FlightRecommendAirportInfomationModel model = null;
		try {
			// All fields are Strings, so nothing is copied beyond super.clone(). Failures are
			// logged and return null.
			model = (FlightRecommendAirportInfomationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRecommendAirportInfomationModel() {
		super();
		// Same code as the other models in the low-price helper structure: the date, cartridge
		// content, cartridge and helper models.
		this.realServiceCode = "10002601";
	}
}
