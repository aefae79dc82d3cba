/*
 * Holds one tag area for a flight list entry. areaType picks the area: per its format, 0 means the
 * text is not shown in a known area and 1 means area one. areaContent holds the text, which starts
 * as "".
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [标签区域信息]
 * 
 */
public class FlightIntlListTagAreasetInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[区域类型]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "0=不在已知区域内展示;1=区域一", length = 0, require = false, serverType = "")
	public int areaType = 0;

	/**
	 * (string)[文案内容]
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String areaContent = "";
	
	/**
	 * Sets the inherited realServiceCode to the same code used by the other list and tag models
	 * here.
	 */
	public FlightIntlListTagAreasetInformationModel() {
		this.realServiceCode = "11000102";
	}

	/**
	 * Any exception from super.clone() is logged and null is returned instead of a copy.
	 */
	@Override
	public FlightIntlListTagAreasetInformationModel clone() {
		FlightIntlListTagAreasetInformationModel o = null;
		try {
			o = (FlightIntlListTagAreasetInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
