/*
 * Pairs a coupon code string with a PriceType amount, both optional. Both are mapped for the
 * SerializeField and protobuf codecs, with tag equal to index plus one.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCarCouponInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlCarCouponInformationModel() {
		super.realServiceCode = "11000502";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String couponCode = "";

	/**
	 * Unlike the string fields, this starts as a new PriceType object, so it is never null by
	 * default. serverType is left empty, and the Price type drives both mappings.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType amount = new PriceType();

	@Override
	public FlightIntlCarCouponInformationModel clone() {
		// Whether amount is shared with the copy is up to super.clone(). On failure the trace is
		// printed and null comes back.
		FlightIntlCarCouponInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlCarCouponInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
