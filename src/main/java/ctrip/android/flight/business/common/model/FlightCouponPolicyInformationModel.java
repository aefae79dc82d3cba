/*
 * Ties a coupon policy to one flight leg and an add-on type, both as plain ints. The constructor
 * sets the inherited realServiceCode. clone is a shallow copy that fully covers the two primitive
 * fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponPolicyInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * One-based leg number per the format: 1 is the first leg, 2 the second, and so on for
	 * multi-leg trips. 0 is the unset default.
	 */
	@SerializeField(format= "1=表示第一程（去程） 2=表示第二程（返程） 3=第三程（多程情况一次类推）",index = 0,length = 0,serverType = "Int32",type = SerializeType.Int4,require = true)
	@ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
	public int segmentNo = 0;
	
	/**
	 * Per the format, 1 and 2 are the two add-on kinds. Since require is false, 0 remains when it
	 * is not sent.
	 */
	@SerializeField(format= "1=接机 2=送机",index = 1,length = 0,serverType = "Int32",type = SerializeType.Int4,require = false)
	@ProtoBufferField(tag = 2,type = Datatype.INT32,label = Label.OPTIONAL)
	public int xproductItemType = 0;
	
	public FlightCouponPolicyInformationModel() {
		super();
		realServiceCode = "13006501";
	}
	
	@Override
	public FlightCouponPolicyInformationModel clone() {
		FlightCouponPolicyInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCouponPolicyInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if super.clone() threw; the trace is only printed.
		return cloneModel;
	}
	

}
