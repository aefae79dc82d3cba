/*
 * Pairs an order type name with the order number of an order linked to this one, and both fields
 * are required. orderID is a long serialized as Int20 and starts at 0 alongside an empty type
 * name. clone returns the super.clone() copy, or null after logging an exception.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 关联订单类型 订单号
 */
public class FlightIntlRelatedOrderInformationModel extends CtripBusinessBean implements Cloneable{
	/**订单类型名称*/
	@SerializeField(index = 0, require = true, type = SerializeType.Dynamic)
	public String orderType;
	/**订单号*/
	@SerializeField(index = 1, require = true, type = SerializeType.Int20)
	public long orderID;
	

	public FlightIntlRelatedOrderInformationModel() {
		super();
		orderType="";
		orderID=0;
		super.realServiceCode = "11000701";
	}

	@Override
	public FlightIntlRelatedOrderInformationModel clone() {
		FlightIntlRelatedOrderInformationModel model = null;
		
		try {
			model = (FlightIntlRelatedOrderInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
