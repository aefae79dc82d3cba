/*
 * Wraps one image URL for self-service check-in ID photos as a serializable business bean. The URL
 * defaults to an empty string and is the only field. The constructor stamps a service code on the
 * bean, and clone copies it.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 自助值机证件照图片信息
 */

public class FlightSelfServiceImageInfoModel extends CtripBusinessBean implements Cloneable {

	//自助值机证件照图片URL
	@SerializeField(format = "", index = 0, length = 0, require =  true, serverType = "", type = SerializeType.Dynamic)
	public String imageUrl = "";

	public FlightSelfServiceImageInfoModel() {
		super.realServiceCode = "13005701";
	}

	/**
	 * The single field is an immutable String, so super.clone alone gives a usable copy. If
	 * super.clone throws, the exception is logged and null is returned, so callers should check
	 * for null.
	 */
	public FlightSelfServiceImageInfoModel clone() {
		FlightSelfServiceImageInfoModel ret = null;
		try {
			ret = (FlightSelfServiceImageInfoModel)super.clone();
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
