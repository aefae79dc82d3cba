/*
 * Reply to FlightStraightOrderIDGetRequest holding only the order id. It uses that request's
 * service code, and its clone returns null if super.clone throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightStraightOrderIDGetResponse extends CtripBusinessBean implements Cloneable{

	/**订单号*/
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderID = 0;

	public FlightStraightOrderIDGetResponse() {
		super();
		// Same code as the request, so the pair carry one value.
		realServiceCode = "10200201";
	}

	@Override
	public FlightStraightOrderIDGetResponse clone() {
		FlightStraightOrderIDGetResponse ret = null;
		try
		{
			ret = (FlightStraightOrderIDGetResponse) super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
