/*
 * Pairs a departure date with a tag index, both strings, as one entry of
 * FlightRecommendLowPriceHelperInformationModel.dateInfoList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

// Date information
public class FlightRecommendDateInfomationModel extends
		CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.DateTime)
	public String departDate = "";

	/**
	 * Despite its name, this is a Dynamic string, not an Int4 like the indexNo fields in the other
	 * recommend models.
	 */
	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String tagIndexNo = "";

	@Override
	public FlightRecommendDateInfomationModel clone(){
		FlightRecommendDateInfomationModel model = null;
		try {
			// Both fields are Strings, so super.clone() needs nothing more. Errors are logged and
			// return null.
			model = (FlightRecommendDateInfomationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRecommendDateInfomationModel() {
		super();
		this.realServiceCode = "10002601";
	}
}
