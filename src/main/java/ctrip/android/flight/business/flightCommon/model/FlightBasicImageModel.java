/*
 * Holds one image entry: small and large image URLs plus a title and a description. All are
 * strings defaulting to empty, so a new instance can be read without null checks.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 基础图片信息
 */

public class FlightBasicImageModel extends CtripBusinessBean implements
		Cloneable {

	public FlightBasicImageModel() {
		super.realServiceCode = "13001601";
	}

	/**
	 * 小图URL
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic,require=false)
	public String smallUrl = "";

	/**
	 * 大图URL
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic,require=false)
	public String largeUrl = "";

	/**
	 * 图片标题
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic,require=false)
	public String imageTitle = "";

	/**
	 * 图片描述
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic,require=false)
	public String imageDescription = "";

	/**
	 * Strings are immutable, so no field here needs its own copy. If the inherited clone throws,
	 * the exception is logged and null is returned.
	 */
	@Override
	public FlightBasicImageModel clone() {
		FlightBasicImageModel result = null;
		try {
			result = (FlightBasicImageModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}

}
