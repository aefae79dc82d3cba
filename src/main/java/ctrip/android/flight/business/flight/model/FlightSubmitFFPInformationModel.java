/*
 * Pairs a two-letter airline code, serialised as SerializeType.Code2, with a frequent-flyer card
 * number for one passenger being submitted. Both fields are optional and default to empty strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 乘机人常旅客卡信息
 * FlightSubmitFFPInformationModel
 */
public class FlightSubmitFFPInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 国内航空公司二字码
	 */
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "", type = SerializeType.Code2)
	public String airlineCode = "";
	/**
	 * 常旅客卡号
	 */
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
	public String fFPNo = "";
	
	/**
	 * Sets this model's fixed realServiceCode on construction.
	 */
	public FlightSubmitFFPInformationModel(){
		super.realServiceCode = "10401002";
	}

	/**
	 * Returns a typed copy, or null when the superclass clone throws.
	 */
	@Override
	public FlightSubmitFFPInformationModel clone(){
		
		FlightSubmitFFPInformationModel outclone = null;
		try {
			
			outclone = (FlightSubmitFFPInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is logged and not rethrown.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}
