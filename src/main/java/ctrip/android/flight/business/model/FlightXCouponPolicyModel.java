/*
 * Holds an X coupon's product policy as three integer codes: flag, segmentNo and xProductType.
 * They are mapped by protobuf tags, and the object is embedded as couponPolicyInfoModel in
 * FlightXCouponInformationModel, which clones it when non-null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightXCouponPolicyModel extends CtripBusinessBean implements Cloneable{
				 	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flag = 0;

				 	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo = 0;

				 	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int xProductType = 0;
	
	public FlightXCouponPolicyModel () {
		super.realServiceCode = "13011301";
	}
	
	/**
	 * Only int fields, so super.clone alone yields the copy; null on failure.
	 */
	public FlightXCouponPolicyModel clone() {
		FlightXCouponPolicyModel model = null;
		try {
			model = (FlightXCouponPolicyModel) super.clone();
										} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
