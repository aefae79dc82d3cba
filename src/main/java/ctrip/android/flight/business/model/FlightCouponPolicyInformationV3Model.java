/*
 * Holds a protobuf-mapped pair of INT32 values, segmentNo and xproductItemType, for service code
 * 13011302, both defaulting to 0. With only primitive fields, clone() is just super.clone(); if
 * that throws, the trace is printed and null is returned.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponPolicyInformationV3Model extends CtripBusinessBean implements Cloneable {

	public FlightCouponPolicyInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo = 0;

	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int xproductItemType = 0;

	@Override
	public FlightCouponPolicyInformationV3Model clone() {
		FlightCouponPolicyInformationV3Model policyInformationV3Model = null;
		try {
			policyInformationV3Model = (FlightCouponPolicyInformationV3Model) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return policyInformationV3Model;
	}
}
