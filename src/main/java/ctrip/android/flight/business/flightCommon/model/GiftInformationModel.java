/*
 * Holds one gift description string, which defaults to the empty string rather than null, and
 * copies itself through clone(); if the superclass copy fails, clone() logs the exception and
 * returns null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GiftInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//赠票的具体说明----JSON格式，各赠票自定义
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String detail = "";		//赠票的具体说明----JSON格式，各赠票自定义
	
	public GiftInformationModel() {
		// Every instance gets this fixed service code before any field is set.
		super.realServiceCode = "13003901";
	}

	@Override	
	public GiftInformationModel clone() {
		GiftInformationModel o = null;
		try {
			o = (GiftInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
