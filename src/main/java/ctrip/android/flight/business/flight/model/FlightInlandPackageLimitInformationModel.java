/*
 * Carries usage limits for a bundled product, a start time and a quantity, both optional. Its
 * service code differs from the one set by the package-information beans. clone needs no extra
 * steps because both fields hold a string or an int.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内打包产品适用限制
 */
public class FlightInlandPackageLimitInformationModel extends
		CtripBusinessBean implements Cloneable {
	/**
	 * For package code 20, the format says this holds the car handover time and quantity holds the
	 * number of days.
	 */
	@SerializeField(format = "当20时：传交车时间", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String useStartTime = "";
	@SerializeField(format = "当20时：传天数", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int quantity = 0;

	public FlightInlandPackageLimitInformationModel() {
		super();
		super.realServiceCode = "10401002";
	}

	@Override
	public FlightInlandPackageLimitInformationModel clone() {
		FlightInlandPackageLimitInformationModel model = null;
		try {
			model = (FlightInlandPackageLimitInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
