/*
 * Wraps a single order ID for order creation, serialized as its only field at index 0, and can
 * copy itself.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandCreateDuplicateOrderIdInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandCreateOrderDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The ID is kept as a long, so large IDs are not truncated. 0 stands for an ID that has not
	 * been set.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long orderID = 0l;
	public FlightInlandCreateOrderDuplicateOrderIdInfoModel(){super.realServiceCode = "10401002";}
	/**
	 * A plain super.clone is enough because the long is copied by value. A failure is logged and
	 * yields null, so callers must handle a null result.
	 */
	public FlightInlandCreateOrderDuplicateOrderIdInfoModel clone(){
		FlightInlandCreateOrderDuplicateOrderIdInfoModel tempModel = null;
		try{
			tempModel = (FlightInlandCreateOrderDuplicateOrderIdInfoModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
