/*
 * Wraps a single optional 64-bit order ID, defaulting to 0, with the same realServiceCode as the
 * other order-check models; clone is a plain field copy that returns null only if Object.clone
 * throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**  
 * 预定订单号信息<br>
 */ 

public class FlightPublicExistOrderIdInfoModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 订单ID
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
	public long orderID = 0;
	
	
	public FlightPublicExistOrderIdInfoModel(){
		this.realServiceCode = "13001201";
		
	}
	
	@Override
	public FlightPublicExistOrderIdInfoModel clone() {
		FlightPublicExistOrderIdInfoModel _tempModel = null;
		try {
			_tempModel = (FlightPublicExistOrderIdInfoModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _tempModel;
	}

}
