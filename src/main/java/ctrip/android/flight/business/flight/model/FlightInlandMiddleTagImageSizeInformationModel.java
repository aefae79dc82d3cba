/*
 * Holds a tag image's height and width as two serialized ints, both 0 by default. Its flat clone
 * logs any failure and returns null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签样式-图片大小信息
 */
public class FlightInlandMiddleTagImageSizeInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Height carries index 0 and width index 1.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int height = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int width = 0;

	public FlightInlandMiddleTagImageSizeInformationModel() {
		realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleTagImageSizeInformationModel clone() {
		FlightInlandMiddleTagImageSizeInformationModel o = null;
		try {
			o = (FlightInlandMiddleTagImageSizeInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
