/*
 * Pairs a flight key string with an optional flight item model for one entry of a segment's flight
 * list. clone copies through the superclass and, when the nested item model is non-null, replaces
 * it with that model's clone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班项列表航段信息实体
 * 
 */
public class FlightIntlSegmentItemListInformationModel extends
		CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, type = SerializeType.Dynamic)
	public String flightKey = "";

	/**
	 * Starts as a new model, but NullableClass lets it be null, which clone guards against before
	 * cloning.
	 */
	@SerializeField(index = 1, serverType = "FlightIntlItemInformation", type = SerializeType.NullableClass)
	public FlightIntlItemInformationModel flightInfoModel = new FlightIntlItemInformationModel();

	public FlightIntlSegmentItemListInformationModel() {
		super.realServiceCode = "11001301";
	}

	@Override
	public FlightIntlSegmentItemListInformationModel clone() {
		FlightIntlSegmentItemListInformationModel model = null;
		try {
			model = (FlightIntlSegmentItemListInformationModel) super.clone();
			if (flightInfoModel != null) {
				model.flightInfoModel = flightInfoModel
						.clone();
			}
		} catch (Exception e) {
			// A failure after super.clone succeeds still returns the partial copy. Only a
			// super.clone failure returns null.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
