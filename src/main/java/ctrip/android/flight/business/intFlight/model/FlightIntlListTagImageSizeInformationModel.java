/*
 * Holds the height and width of a tag image as two int fields. Both start at 0, so a missing size
 * reads as zero and not as an absent value. The constructor sets the service code, and clone()
 * copies the bean.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [图片尺寸]
 * 
 */
public class FlightIntlListTagImageSizeInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[尺寸高]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
	public int height = 0;

	/**
	 * (int)[尺寸宽]
	 */
	@SerializeField(index = 1, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
	public int width = 0;

	/**
	 * Sets the inherited realServiceCode; height and width stay 0 until set.
	 */
	public FlightIntlListTagImageSizeInformationModel() {
		this.realServiceCode = "11000102";
	}

	/**
	 * Returns super.clone(), or null with the exception logged if that fails.
	 */
	@Override
	public FlightIntlListTagImageSizeInformationModel clone() {
		FlightIntlListTagImageSizeInformationModel o = null;
		try {
			o = (FlightIntlListTagImageSizeInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
