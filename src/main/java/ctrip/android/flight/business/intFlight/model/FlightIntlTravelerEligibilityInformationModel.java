/*
 * Describes one traveler eligibility option for the annotation serializer: a code, a display name
 * and a flag word, all required. clone delegates to the superclass and returns null after logging
 * if that fails.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 乘客身份信息实体
 * 
 */
public class FlightIntlTravelerEligibilityInformationModel extends
		CtripBusinessBean implements Cloneable {

	/**
	 * Format note: ALL means unrestricted, NOR means ordinary eligibility and STU means
	 * overseas-student eligibility.
	 */
	@SerializeField(index = 0, require = true, type = SerializeType.Dynamic, format = "ALL=不限;"
			+ "NOR=普通资质;"
			+ "STU=留学生资质")
	public String travelerCode = "";

	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic)
	public String eligibilityName = "";

	/**
	 * Per the format note, the value 1 marks this option as sold out. Any other meaning is not
	 * documented here.
	 */
	@SerializeField(index = 2, require = true, type = SerializeType.Int20, format = "1=售完")
	public long flag = 0;

	public FlightIntlTravelerEligibilityInformationModel() {
		super.realServiceCode = "11000102";
	}

	@Override
	public FlightIntlTravelerEligibilityInformationModel clone() {
		FlightIntlTravelerEligibilityInformationModel model = null;
		try {
			model = (FlightIntlTravelerEligibilityInformationModel) super
					.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
