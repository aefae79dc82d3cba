/*
 * Holds one coupon applied to an airport car order: the coupon code and the amount it deducts,
 * kept as a PriceType. Its annotations and constructor follow the same pattern as the other models
 * here.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 送机外卡优惠券详情
 */
public class FlightIntlCarCouponInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 优惠券代码
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String couponCode = "";		 

	/**
	 * 使用用户券抵扣的金额
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 2 ,type=Datatype.Price ,label = Label.OPTIONAL)
	public PriceType amount = new PriceType();		 

	public FlightIntlCarCouponInformationModel()
	{
		super.realServiceCode = "11000502";
	}

	/**
	 * Unlike FlightIntlBasicPassengerModel.clone, this does not replace the PriceType field, so
	 * after cloning the copy and the original refer to one amount object and a change made through
	 * either shows in both.
	 */
	@Override
	public FlightIntlCarCouponInformationModel clone()
	{
		FlightIntlCarCouponInformationModel varCopy = null;
		try
		{
			varCopy = (FlightIntlCarCouponInformationModel)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Null when super.clone threw, since the exception is only printed.
		return varCopy;
	} 

}
