/*
 * Describes how one tag is drawn: its index, its kind, and two nested models for image size and
 * colours. Both nested models start as fresh objects, but clone allows for either being null and
 * checks each before cloning it. The copy gets its own nested objects from their clone methods, so
 * changes to the copy's style objects do not touch the original's.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagImageSizeInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签样式信息
 */
public class FlightInlandMiddleTagStyleInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int tagIndex = 0;
	/**
	 * Kind of tag: 1 is an image, 2 is plain text, 3 is background with text, 4 is border colour
	 * with text, and 5 is a custom limited-time sale style. The default 0 is not listed.
	 */
	@SerializeField(format = "1=Image（图片类型）;2=Text（纯文案）;3=Background+Text;4=BorderColor+Text;5=DIY(限时抢购)", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int tagType = 0;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandMiddleTagImageSizeInformation", type = SerializeType.NullableClass)
	public FlightInlandMiddleTagImageSizeInformationModel sizeInforModel = new FlightInlandMiddleTagImageSizeInformationModel();
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandMiddleTagContentInformation", type = SerializeType.NullableClass)
	public FlightInlandMiddleTagContentInformationModel colorInforModel = new FlightInlandMiddleTagContentInformationModel();

	public FlightInlandMiddleTagStyleInformationModel() {
		realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleTagStyleInformationModel clone() {
		FlightInlandMiddleTagStyleInformationModel o = null;
		try {
			o = (FlightInlandMiddleTagStyleInformationModel) super.clone();
			// A null nested model stays null in the copy, because super.clone has already copied
			// the null reference.
			if (sizeInforModel != null) {
				o.sizeInforModel = sizeInforModel.clone();
			}
			if (colorInforModel != null) {
				o.colorInforModel = colorInforModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}
}
