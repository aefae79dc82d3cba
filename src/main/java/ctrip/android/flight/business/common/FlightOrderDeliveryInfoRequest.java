/*
 * Builds a one-field request that names an order by its 64-bit ID, annotated as required, and
 * stamps the service code that FlightOrderDeliveryInfoResponse also sets.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightOrderDeliveryInfoRequest extends CtripBusinessBean implements Cloneable{
/**订单ID  **/
@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
public long orderId = 0;


	/**
	 * Sets the inherited realServiceCode before any caller fills orderId.
	 */
	public FlightOrderDeliveryInfoRequest() {
		realServiceCode = "13008001";
	}

	@Override
	public FlightOrderDeliveryInfoRequest clone() {
		FlightOrderDeliveryInfoRequest request = null;
		try {
			// A shallow copy is enough for a single long; null comes back if cloning fails.
			request = (FlightOrderDeliveryInfoRequest)super.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return request;
	}
}
