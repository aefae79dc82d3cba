/*
 * Groups one segment of an international list result. It holds a segment number and the
 * FlightModel flights in that segment. clone copies the list through BusinessListUtil.cloneList so
 * the copy owns a separate list.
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
public class FlightInfoInListModel extends CtripBusinessBean implements Cloneable{
	/**航段序号*/
	@SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int segmentInfoNo = 0;
	/**航班列表*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Flight", type = SerializeType.List)
	public ArrayList<FlightModel> flightList = new ArrayList<FlightModel>();
	
	/**
	 * The service code differs from the one used by the detail-side segment beans.
	 */
	public FlightInfoInListModel() {
		super.realServiceCode = "11000101";
	}
	
	@Override
	public FlightInfoInListModel clone() {
		FlightInfoInListModel target = null;
		try {
			target = (FlightInfoInListModel)super.clone();
			// If this throws after the superclass clone succeeded, the logged copy is still
			// returned with flightList shared.
			target.flightList = BusinessListUtil.cloneList(flightList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return target;
	}
}
