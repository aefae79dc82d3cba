/*
 * Holds the colour part of a tag's style: background and text colours as strings and a bold flag
 * as an int. All three are serialized and default to empty strings and zero. Clone is a flat copy;
 * any failure is logged and yields null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签样式-字体颜色信息
 */
public class FlightInlandMiddleTagContentInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String backgroundColor = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String textColor = "";
	/**
	 * 0 is normal weight and the default; 1 is bold.
	 */
	@SerializeField(format = "0-非粗 默认，1-粗体", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int bold = 0;

	public FlightInlandMiddleTagContentInformationModel() {
		realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleTagContentInformationModel clone() {
		FlightInlandMiddleTagContentInformationModel o = null;
		try {
			o = (FlightInlandMiddleTagContentInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
