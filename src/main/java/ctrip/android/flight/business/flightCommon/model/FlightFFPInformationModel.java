/*
 * Serializable bean that describes one card type by a short code plus two display names, all
 * optional at indexes 0 to 2. The constructor sets service code 13001601, which
 * FlightFareRemarkInformationModel and FlightGradeDetailInformationModel also set. clone() relies
 * on super.clone() and returns null if it throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.global.model.FlightGradeDetailInformationModel;

import ctrip.android.flight.business.common.model.FlightFareRemarkInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightFFPInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Code2 wire type; "" is the unset value.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Code2,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public String cardType = "";

	/**
	 * Free-length name; cardNameCHN below is a second name field with the same encoding.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 1,
			length = 0)
	public String cardName = "";

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 2,
			length = 0)
	public String cardNameCHN = "";


	public FlightFFPInformationModel(){
		super.realServiceCode = "13001601";
	}

	/**
	 * Only Strings are held, and those are immutable, so no field needs deep copying; returns null
	 * after logging on failure.
	 */
	@Override
	public FlightFFPInformationModel clone() {
		FlightFFPInformationModel result = null;
		try{
			result = (FlightFFPInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
