/*
 * Wraps a single order number, a long carried as protobuf INT64 under tag 1, that starts at 0.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

@SuppressWarnings("serial")
public class FlightCancelOrderIdInfoModel extends CtripBusinessBean implements Cloneable {
	//国内机票订单号
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
	public long orderID = 0;

	public FlightCancelOrderIdInfoModel() {
		// Sets a constant realServiceCode string.
		super.realServiceCode = "13001201";

	}

	/**
	 * 克隆
	 */
	public FlightCancelOrderIdInfoModel clone() {
		FlightCancelOrderIdInfoModel model = null;
		try {
			// Returns null if super.clone() throws.
			model = (FlightCancelOrderIdInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
