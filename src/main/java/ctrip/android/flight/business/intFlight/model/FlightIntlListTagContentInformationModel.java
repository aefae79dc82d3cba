/*
 * Holds the styling and text of one tag. backgroundColor and textColor are kept as the strings the
 * server sends, and content is the text drawn with them. All three start as "", so a missing
 * colour reaches the view as an empty string and not as null. The constructor sets the service
 * code, and clone() copies the bean.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [文案详细信息]
 * 
 */
public class FlightIntlListTagContentInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (string)[背景色]
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String backgroundColor = "";

	/**
	 * (string)[文字颜色]
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String textColor = "";

	/**
	 * (string)[文案内容]
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String content = "";
	
	/**
	 * Sets the inherited realServiceCode; the three strings keep their "" defaults.
	 */
	public FlightIntlListTagContentInformationModel() {
		this.realServiceCode = "11000102";
	}

	/**
	 * Returns super.clone(), or null after logging if that call throws.
	 */
	@Override
	public FlightIntlListTagContentInformationModel clone() {
		FlightIntlListTagContentInformationModel o = null;
		try {
			o = (FlightIntlListTagContentInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
