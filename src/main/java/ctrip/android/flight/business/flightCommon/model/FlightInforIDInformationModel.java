/*
 * Serializable bean that wraps a single required Int10 identifier at index 0; the constructor sets
 * service code 13001401, as FlightFFPSearchInformationModel does, and clone() returns null if
 * super.clone() throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInforIDInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The default 0 is still serialised, because the field is required and a primitive cannot be
	 * null.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Int10,
			require = true,
			serverType = "",
			index = 0,
			length = 0)
	public int inforID = 0;


	public FlightInforIDInformationModel(){
		super.realServiceCode = "13001401";
	}

	@Override
	public FlightInforIDInformationModel clone() {
		FlightInforIDInformationModel result = null;
		try{
			result = (FlightInforIDInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
