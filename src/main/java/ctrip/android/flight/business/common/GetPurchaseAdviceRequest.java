/*
 * Holds the protobuf-mapped query for service code 13205991. It carries departure and arrival city
 * ids as INT32 and departure and return dates as strings, all defaulting to 0 or empty.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetPurchaseAdviceRequest extends CtripBusinessBean implements
		Cloneable {

	public GetPurchaseAdviceRequest() {
		// This code is shared with GetPurchaseAdviceResponse; every other bean here uses 13011302.
		super.realServiceCode = "13205991";
	}

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int dCityId = 0;

	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int aCityId = 0;

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String departDate = "";

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String returnDate = "";

	@Override
	public GetPurchaseAdviceRequest clone() {
		// All fields are primitives or strings, so clone() does nothing beyond super.clone(). On
		// failure it prints the trace and returns null.
		GetPurchaseAdviceRequest other = null;
		try {
			other = (GetPurchaseAdviceRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return other;
	}
}
