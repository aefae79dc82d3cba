/*
 * Carries the height and width of a tag image as two optional Int4 values, both defaulting to 0.
 * FlightIntlGroupListTagDetailInformationModel holds one as sizeInfoModel and copies it with this
 * clone().
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlGroupListTagImageSizeInformationModel extends CtripBusinessBean implements Cloneable {
	//尺寸信息
	@SerializeField(index = 0,type = SerializeType.Int4)
	public int height = 0;
	/**
	 * width shares the size comment above height and is serialized right after it, at index 1.
	 */
	@SerializeField(index = 1,type = SerializeType.Int4)
	public int width = 0;
	public FlightIntlGroupListTagImageSizeInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupListTagImageSizeInformationModel clone() {
		FlightIntlGroupListTagImageSizeInformationModel ret = null;
		try {
			ret = (FlightIntlGroupListTagImageSizeInformationModel)super.clone();
		}catch(Exception exc) {
			// Two ints make the shallow copy complete; a failure is logged and null is returned.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
