/*
 * Names which trip leg and which service, pick-up or drop-off, a coupon policy covers, as a bean
 * whose clone returns null on failure. Its constructor sets realServiceCode to 13006601, unlike
 * the 13011301 set by the other models in this package.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightXProductCouponPolicyInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * A required field: 1 is the outbound leg, 2 the return leg, and 3 and up the further legs of
	 * a multi-leg trip.
	 */
	@SerializeField(format = "1=表示第一程（去程）;2=表示第二程（返程）;3=第三程（多程情况一次类推）", index = 0, serverType = "", require = true, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
	public int segmentNo = 0;
	/**
	 * 1 is pick-up and 2 is drop-off; 0 is the unset default.
	 */
	@SerializeField(format = "1=接机;2=送机", index = 1, serverType = "", require = false, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 2)
	public int xproductItemType = 0;

	public FlightXProductCouponPolicyInformationModel() {
		super();
		super.realServiceCode = "13006601";
	}

	@Override
	public FlightXProductCouponPolicyInformationModel clone() {
		FlightXProductCouponPolicyInformationModel other = null;
		try {
			other = (FlightXProductCouponPolicyInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return other;
	}
}
