/*
 * Wraps a single order ID for the order-creation service and can copy itself.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandCreateDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The ID is held in a long, so values beyond the int range fit. 0 is the default when nothing
	 * has been set.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long orderID = 0l;
	public FlightInlandCreateDuplicateOrderIdInfoModel(){super.realServiceCode = "10401002";}
	/**
	 * The only field is a primitive, so super.clone needs no further steps. Returns null after
	 * logging if cloning fails.
	 */
	public FlightInlandCreateDuplicateOrderIdInfoModel clone(){
		FlightInlandCreateDuplicateOrderIdInfoModel tempModel = null;
		try{
			tempModel = (FlightInlandCreateDuplicateOrderIdInfoModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
