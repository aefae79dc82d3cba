/*
 * Holds one remark about a nearby route. noteType 1 means noteContent is the route's label; 2
 * means it describes the distance. The format gives an example for type 2: text in the form
 * "Hangzhou is 150 km from Shanghai", built from a place, another place and a distance.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [备注文案]
 * 
 */
public class FlightIntlNoteItemInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[文案类型:1当1时：临近航线名称文案;2当2时：临近航线距离描述文案]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "1=临近航线名称文案;2=临近航线距离描述文案", length = 0, require = false, serverType = "")
	public int noteType = 0;

	/**
	 * (string)[文案内容 当1时：临近航线;当2时：[xxx]距离[xxx][xxx]公里(例如：杭州距离上海150公里)]
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, format = "当1时：临近航线;当2时：[xxx]距离[xxx][xxx]公里(例如：杭州距离上海150公里)", length = 0, require = false, serverType = "")
	public String noteContent = "";
	
	/**
	 * Sets the inherited realServiceCode to the code the list models use.
	 */
	public FlightIntlNoteItemInformationModel() {
		this.realServiceCode = "11000102";
	}

	/**
	 * Returns super.clone(), or null once the exception has been logged.
	 */
	@Override
	public FlightIntlNoteItemInformationModel clone() {
		FlightIntlNoteItemInformationModel o = null;
		try {
			o = (FlightIntlNoteItemInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
