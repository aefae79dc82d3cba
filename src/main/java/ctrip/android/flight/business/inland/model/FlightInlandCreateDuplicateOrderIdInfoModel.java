/*
 * Wraps a single 64-bit order ID as a business bean, tagged for the framework serializer and
 * protobuf. The constructor sets the inherited service code, and clone returns the base copy, or
 * null if it throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandCreateDuplicateOrderIdInfoModel extends CtripBusinessBean implements
        Cloneable {
	
	public FlightInlandCreateDuplicateOrderIdInfoModel()
	{
		super.realServiceCode = "10401002";
	}
				
	/**
	 * Per its comment, this is the main order ID used for the duplicate check. It defaults to 0
	 * when unset.
	 */
	@SerializeField(index = 0, require = false, length = 0, format = "", type = SerializeType.Int20, serverType = "Int64")
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL) /*判重的主订单ID*/
	public long orderID = 0;	

	public FlightInlandCreateDuplicateOrderIdInfoModel clone() {
		FlightInlandCreateDuplicateOrderIdInfoModel _object = null;
		try {
			_object = (FlightInlandCreateDuplicateOrderIdInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _object;
	}
}
