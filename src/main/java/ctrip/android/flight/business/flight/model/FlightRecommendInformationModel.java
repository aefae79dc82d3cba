/*
 * Carries the request side of a flight recommendation: departure and arrival city codes and a
 * departure date. All three are marked require = true in their annotations.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

//Recommend requesting info
public class FlightRecommendInformationModel extends
		CtripBusinessBean implements Cloneable{

	/**
	 * Marked required, yet it starts as the empty string until something assigns it.
	 */
	@SerializeField(format = "", index = 0, require = true,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Code3)
	public String departCityCode = "";

	@SerializeField(format = "", index = 1, require = true,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Code3)
	public String arriveCityCode = "";

	/**
	 * This is the only annotation in this model with a date pattern. yyyyMMddHHmmss gives 14
	 * digits: four for the year and two each for month, day, hour, minute and second.
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 2, require = true,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.DateTime)
	public String departDate = "";

	@Override
	public FlightRecommendInformationModel clone(){
		FlightRecommendInformationModel model = null;
		try {
			// Three String fields, so no copying is needed after super.clone(). A failure is
			// logged and returns null.
			model = (FlightRecommendInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRecommendInformationModel() {
		super();
		this.realServiceCode = "10002401";
	}
}
