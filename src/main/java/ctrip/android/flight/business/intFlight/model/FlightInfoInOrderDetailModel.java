/*
 * Groups one segment of a multi-leg order. It holds a segment number, two description strings and
 * the list of FlightInOrderDetailModel legs, the bean defined above. clone replaces the list with
 * a copy from BusinessListUtil.cloneList, so a copied segment does not share its list object with
 * the original.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际机票订单列表航段信息类，多程信息
 */
public class FlightInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable{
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
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInOrderDetail", type = SerializeType.List)
	public ArrayList<FlightInOrderDetailModel> flightList = new ArrayList<FlightInOrderDetailModel>();
	
	/**
	 * Uses the same realServiceCode as FlightInOrderDetailModel, so an order segment and its legs
	 * carry one code.
	 */
	public FlightInfoInOrderDetailModel() {
		super.realServiceCode = "11000701";
	}
	
	@Override
	public FlightInfoInOrderDetailModel clone() {
		FlightInfoInOrderDetailModel target = null;
		try {
			target = (FlightInfoInOrderDetailModel)super.clone();
			// A throw here is only logged, and the copy returned keeps the original flightList. A
			// throw in the superclass clone returns null instead.
			target.flightList = BusinessListUtil.cloneList(flightList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return target;
	}
}
