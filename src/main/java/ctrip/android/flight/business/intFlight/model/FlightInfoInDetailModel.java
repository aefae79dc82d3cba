/*
 * Groups one segment of a multi-leg itinerary on the fare-detail side. It holds a segment number,
 * two description strings and the list of FlightInDetailModel legs flown in that segment. clone
 * replaces the list with a copy from BusinessListUtil.cloneList, so the copy does not share the
 * list object with the original.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际机票列表航班信息类，多程信息
 */
public class FlightInfoInDetailModel extends CtripBusinessBean implements Cloneable{
	/**航段序号*/
	@SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int segmentInfoNo = 0;
	/**中转描述(经停地)*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String flightTransit = "";
	/**过台说明*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String overTWTransit = "";
	/**航班列表*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInDetail", type = SerializeType.List)
	public ArrayList<FlightInDetailModel> flightsList = new ArrayList<FlightInDetailModel>();
	
	/**
	 * Uses the same realServiceCode as FlightInDetailModel, so a segment and its legs carry one
	 * code.
	 */
	public FlightInfoInDetailModel() {
		super.realServiceCode = "11000801";
	}
	
	@Override
	public FlightInfoInDetailModel clone() {
		FlightInfoInDetailModel target = null;
		try {
			target = (FlightInfoInDetailModel)super.clone();
			// Only the list needs replacing. The other fields are a primitive and Strings, which
			// the superclass copy already covers.
			target.flightsList = BusinessListUtil.cloneList(flightsList);
		} catch (Exception e) {
			// A failure after the superclass clone still returns the copy with flightsList shared.
			// A failure inside it returns null.
			BusinessLogUtil.d("Exception", e);
		}
		return target;
	}
}
