/*
 * Holds the order-list reply for service code 10200701: a total count and a list of
 * FlightOrderItemModel entries. orderTotal is a field of its own, and nothing here derives it from
 * the list's size.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightOrderItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class OrderListSearchResponse extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
	public int				orderTotal;
	@SerializeField(index = 1, type = SerializeType.List, serverType = "FlightOrderItem", length = 0, require = false, format = "")
	public ArrayList<FlightOrderItemModel>			flightOrderItemList;
	public OrderListSearchResponse() {
		realServiceCode = "10200701";
		orderTotal = 0;
		flightOrderItemList = new ArrayList<FlightOrderItemModel>();
	};

	@Override
	public OrderListSearchResponse clone() {
		// Null is the result when super.clone() or the list copy throws.
		OrderListSearchResponse ret = null;
		try {
			ret = (OrderListSearchResponse) super.clone();
			// Replaces the list reference copied by super.clone() with the result of
			// BusinessListUtil.cloneList.
			ret.flightOrderItemList = BusinessListUtil.cloneList(flightOrderItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
