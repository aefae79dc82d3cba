/*
 * Carries one tag's text with its integer index, both serialized and defaulting to zero and an
 * empty string. Clone is a flat copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签内容信息
 */
public class FlightInlandMiddleTagAreaDetailInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The tag style model in this package has a tagIndex field of the same type.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int tagIndex = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String tagContent = "";

	public FlightInlandMiddleTagAreaDetailInformationModel() {
		realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleTagAreaDetailInformationModel clone() {
		FlightInlandMiddleTagAreaDetailInformationModel o = null;
		try {
			o = (FlightInlandMiddleTagAreaDetailInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
