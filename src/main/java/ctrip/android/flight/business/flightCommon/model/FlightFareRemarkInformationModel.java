/*
 * Serializable bean that groups a list of remark entries under one segment number, written at
 * indexes 0 and 1. Unlike the flat beans, clone() rebuilds the list through
 * BusinessListUtil.cloneList after super.clone(), so the copy's list does not come from the
 * reference copied from the original. On any exception the error is logged and the result is
 * returned as it stood.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightFareRemarkInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			type = SerializeType.Int4,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public int segmentNo = 0;

	/**
	 * Initialised to an empty list rather than null, so callers can iterate without a null check;
	 * serverType names the element type.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.List,
			require = false,
			serverType = "FlightRemarkInformation",
			index = 1,
			length = 0)
	public ArrayList<FlightRemarkInformationModel> flightRemarkList = new ArrayList<>();


	public FlightFareRemarkInformationModel(){
		super.realServiceCode = "13001601";
	}

	@Override
	public FlightFareRemarkInformationModel clone() {
		FlightFareRemarkInformationModel result = null;
		try{
			// super.clone() carries over the list reference, so the next line must replace it.
			result = (FlightFareRemarkInformationModel)super.clone();
			// The helper is given this.flightRemarkList; changing the order of these two lines
			// would leave the copy holding the original's list.
			result.flightRemarkList = BusinessListUtil.cloneList(this.flightRemarkList);
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
