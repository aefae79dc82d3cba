/*
 * Wraps the reply to the search in FlightVarSearchRequest, under the shared service code 10200401,
 * as an optional list of FlightFullVarItemInformationModel items. The list starts empty rather
 * than null. In the copy, clone swaps the copied reference for the result of
 * BusinessListUtil.cloneList, and it returns null after logging if anything throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightVarSearchResponse extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.List, serverType = "FlightFullVarItemInformation", length = 0, require = false, format = "")
	public ArrayList<FlightFullVarItemInformationModel>			flightVarItemList;
	public FlightVarSearchResponse() {
		realServiceCode = "10200401";
		flightVarItemList = new ArrayList<FlightFullVarItemInformationModel>();
	};

	@Override
	public FlightVarSearchResponse clone() {
		FlightVarSearchResponse ret = null;
		try {
			ret = (FlightVarSearchResponse) super.clone();
			ret.flightVarItemList = BusinessListUtil.cloneList(flightVarItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
