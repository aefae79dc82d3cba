/*
 * Serializable bean that pairs a type string with a number string for a lookup, both optional, at
 * indexes 0 and 1. The constructor sets service code 13001401, which FlightInforIDInformationModel
 * also uses. clone() relies on super.clone() and returns null on failure.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightFFPSearchInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Both fields are Dynamic strings that default to ""; names are kept with a lower-case f
	 * before FP.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public String fFPType = "";

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 1,
			length = 0)
	public String fFPNo = "";


	public FlightFFPSearchInformationModel(){
		super.realServiceCode = "13001401";
	}

	/**
	 * Strings are immutable, so a shallow copy suffices; callers get null if copying throws.
	 */
	@Override
	public FlightFFPSearchInformationModel clone() {
		FlightFFPSearchInformationModel result = null;
		try{
			result = (FlightFFPSearchInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
