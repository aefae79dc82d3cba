/*
 * Wraps a single order id as a long. It is mapped as Int20 for the index-based format and as INT64
 * tag 1 for protobuf, with a fixed realServiceCode and a shallow clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCancelOrderIdInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Starts at 0 until a value is assigned. The long type holds ids beyond the int range.
	 */
	@SerializeField(format = "", type = SerializeType.Int20, index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderID = 0;
	public FlightCancelOrderIdInfoModel() {
		realServiceCode = "13001201";
	}
	/**
	 * There is nothing mutable to share, so the field copy is enough. Returns null if cloning
	 * throws.
	 */
	@Override
	public FlightCancelOrderIdInfoModel clone() {
		FlightCancelOrderIdInfoModel out = null;
		try {
			out = (FlightCancelOrderIdInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
