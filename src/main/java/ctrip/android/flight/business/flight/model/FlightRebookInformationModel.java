/*
 * Holds one passenger's rebooking record as five optional String fields, each defaulting to the
 * empty string.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

//改签信息
public class FlightRebookInformationModel extends
		CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String passengerName = "";

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Code8)
	public String flightNo = "";

	/**
	 * DateTime values are held as plain strings. Unlike the departDate in
	 * FlightRecommendInformationModel, this annotation gives no date pattern.
	 */
	@SerializeField(format = "", index = 2, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.DateTime)
	public String departDate = "";

	@SerializeField(format = "", index = 3, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.DateTime)
	public String arrivalDate = "";

	/**
	 * Defaults to the empty string, which stays in place if no value is set.
	 */
	@SerializeField(format = "", index = 4, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String stopCityName = "";

	@Override
	public FlightRebookInformationModel clone(){
		FlightRebookInformationModel model = null;
		try {
			// Strings are immutable, so nothing needs copying beyond super.clone(). A failure is
			// logged and null is returned.
			model = (FlightRebookInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRebookInformationModel() {
		super();
		this.realServiceCode = "10200301";
	}
}
