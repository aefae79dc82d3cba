/*
 * Describes one sub-tag of a flight list tag. subTagType picks how it is drawn: per its format, 1
 * is an image, 2 is plain text, 3 is background plus text, 4 is border colour plus text and 5 is a
 * custom flash-sale style. sizeInfoModel and contentInforModel are the image size and text models
 * from the global.model package. Both start as new instances, not null, and clone() clones them
 * one by one.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlListTagImageSizeInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlListTagContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [标签详细信息]
 * 
 */
public class FlightIntlListTagDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[子标签类型1=Image（图片类型）;2=Text（纯文案）;3=Background+Text;4=BorderColor+Text;5=DIY(限时抢购)]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "1=Image（图片类型）;2=Text（纯文案）;3=Background+Text;4=BorderColor+Text;5=DIY(限时抢购)", length = 0, require = false, serverType = "")
	public int subTagType = 0;

	/**
	 * (FlightIntlListTagImageSizeInformation)[图片尺寸]
	 */
	@SerializeField(index = 1, serverType = "FlightIntlListTagImageSizeInformation", type = SerializeType.NullableClass, format = "", length = 0, require = false)
	public FlightIntlListTagImageSizeInformationModel sizeInfoModel = new FlightIntlListTagImageSizeInformationModel();

	/**
	 * (FlightIntlListTagContentInformation)[文案详细信息]
	 */
	@SerializeField(index = 2, serverType = "FlightIntlListTagContentInformation", type = SerializeType.NullableClass, format = "", length = 0, require = false)
	public FlightIntlListTagContentInformationModel contentInforModel = new FlightIntlListTagContentInformationModel();
	
	/**
	 * Sets the inherited realServiceCode; the two nested models are already built by the field
	 * initialisers.
	 */
	public FlightIntlListTagDetailInformationModel() {
		this.realServiceCode = "11000102";
	}

	/**
	 * Clones this bean and then gives the copy its own clones of both nested models. If
	 * super.clone() throws, null is returned. If a nested clone throws after o exists, the catch
	 * logs it and returns o with the later nested field left as super.clone() set it.
	 */
	@Override
	public FlightIntlListTagDetailInformationModel clone() {
		FlightIntlListTagDetailInformationModel o = null;
		try {
			o = (FlightIntlListTagDetailInformationModel) super.clone();
			// The null check avoids a NullPointerException when a caller has set this public field
			// to null; o then keeps what super.clone() gave it.
			if (sizeInfoModel != null) {
				o.sizeInfoModel = this.sizeInfoModel.clone();
			}

			// Same guard as above for the text model, cloned after the size model.
			if (contentInforModel != null) {
				o.contentInforModel = this.contentInforModel.clone();
			}
			
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
