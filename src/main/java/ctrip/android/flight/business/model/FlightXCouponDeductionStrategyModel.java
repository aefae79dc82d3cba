/*
 * Describes how an X coupon deducts, using a start amount, a deduction amount and a maximum
 * amount, all kept as strings. Fields are mapped only by protobuf tags, with no SerializeField
 * annotations. It is embedded in FlightXCouponInformationModel, whose clone calls this clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightXCouponDeductionStrategyModel extends CtripBusinessBean implements Cloneable{
	/**
	* 优惠券起始值 （可以为空）
	*/
 	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
 	public String startAmount = "";

	/**
	* 优惠券 抵扣值 （代表 类型 无门槛、1对1、x）
	*/	 	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String deductionAmount = "";

	/**
	* 优惠券 最大值
	*/	 	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String maxAmount = "";
	
	public FlightXCouponDeductionStrategyModel () {
		super.realServiceCode = "13011301";
	}
	
	/**
	 * All fields are strings, so nothing beyond super.clone is needed; a failure yields null.
	 */
	public FlightXCouponDeductionStrategyModel clone() {
		FlightXCouponDeductionStrategyModel model = null;
		try {
			model = (FlightXCouponDeductionStrategyModel) super.clone();
										} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
